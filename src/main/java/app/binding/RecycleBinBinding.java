/*
 * Binds the activity_recyclebin layout: a FrameLayout root holding action texts, a list, an
 * empty-state view, message texts and a nested action bar that has its own binding class. An
 * instance is created through inflate or bind. bind checks thirteen ids in order, casts each found
 * view, and builds the nested RestoreButtonsBinding from the view found under the included
 * layout's id. The root is held in both rootLayout and frameLayout, and any missing id ends
 * binding with a NullPointerException naming that id's resource.
 */
package app.binding;

public final class RecycleBinBinding  {
    private final android.widget.FrameLayout rootLayout;

    public final android.widget.TextView messageResText;

    /**
     * The view under btnClearAll is cast to TextView, so a Button there still binds, since Button
     * extends TextView.
     */
    public final android.widget.TextView clearAllButton;

    public final android.widget.TextView restoreAllButton;

    /**
     * A nested binding rather than a view. It wraps the included layout found under
     * layout_recyclebin_actions and is built by RestoreButtonsBinding.bind during this class's
     * bind.
     */
    public final app.binding.RestoreButtonsBinding recycleBinActions;

    public final android.widget.TextView titleText;

    public final android.widget.LinearLayout buttonsList;

    public final com.ixvivo.gallerypro.biomatric.view.Fingerprint fingerprint;

    public final android.widget.ImageView backIcon;

    /**
     * Same object as the root kept in rootLayout.
     */
    public final android.widget.FrameLayout frameLayout;

    /**
     * Distinct from the view behind recycleBinActions: this one is found under layoutActions,
     * while the nested binding comes from layout_recyclebin_actions.
     */
    public final android.widget.FrameLayout actionsLayout;

    public final android.widget.LinearLayout emptyView;

    public final androidx.recyclerview.widget.RecyclerView recycleView;

    public final android.widget.TextView messageText;

    public final android.widget.ImageView sunMoonIcon;

    /**
     * Arguments are stored by position, and several share a type: three FrameLayouts and five
     * TextViews. Reordering them in bind would still compile and would swap fields.
     */
    private RecycleBinBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout frameLayout, android.widget.TextView clearAllButton, android.widget.TextView restoreAllButton,
                              android.widget.LinearLayout buttonsList, android.widget.LinearLayout emptyView, com.ixvivo.gallerypro.biomatric.view.Fingerprint fingerprint, android.widget.ImageView backIcon,
                              android.widget.ImageView sunMoonIcon, android.widget.FrameLayout actionsLayout, app.binding.RestoreButtonsBinding recycleBinActions,
                              androidx.recyclerview.widget.RecyclerView recycleView, android.widget.TextView messageText, android.widget.TextView messageResText, android.widget.TextView titleText) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
        this.clearAllButton = clearAllButton;
        this.restoreAllButton = restoreAllButton;
        this.buttonsList = buttonsList;
        this.emptyView = emptyView;
        this.fingerprint = fingerprint;
        this.backIcon = backIcon;
        this.sunMoonIcon = sunMoonIcon;
        this.actionsLayout = actionsLayout;
        this.recycleBinActions = recycleBinActions;
        this.recycleView = recycleView;
        this.messageText = messageText;
        this.messageResText = messageResText;
        this.titleText = titleText;
    }

    public android.widget.FrameLayout getRoot() {
        return rootLayout;
    }

    public static app.binding.RecycleBinBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches with addView afterwards, so attachToParent
     * true needs a non-null parent or addView throws a NullPointerException.
     */
    public static app.binding.RecycleBinBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(app.resources2.Layout.activity_recyclebin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static app.binding.RecycleBinBinding bind(android.view.View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException ahead of any missing-view report.
            android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) rootView;
            id = app.resources2.ViewIds.btnClearAll;
            android.widget.TextView clearAllButton = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clearAllButton == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.btnRestoreAll;
            android.widget.TextView restoreAllButton = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (restoreAllButton == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.buttonsList;
            android.widget.LinearLayout buttonsList = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonsList == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.emptyView;
            android.widget.LinearLayout emptyView = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.fingerprint;
            com.ixvivo.gallerypro.biomatric.view.Fingerprint fingerprint = (com.ixvivo.gallerypro.biomatric.view.Fingerprint) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fingerprint == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.imgBack;
            android.widget.ImageView backIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.imgSunMoon;
            android.widget.ImageView sunMoonIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sunMoonIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.layoutActions;
            android.widget.FrameLayout actionsLayout = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            // Only presence is checked here. The view is kept untyped because it goes straight
            // into RestoreButtonsBinding.bind instead of into a field.
            id = app.resources2.ViewIds.layout_recyclebin_actions;
            android.view.View layout_recyclebin_actions = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layout_recyclebin_actions == null) {
                break missingId;
            }
            // This runs before recycleView is looked up, so if the nested bind throws, the
            // exception propagates from this line and the ids after it are not checked.
            app.binding.RestoreButtonsBinding recycleBinActions = app.binding.RestoreButtonsBinding.bind(layout_recyclebin_actions);
            id = app.resources2.ViewIds.recycleView;
            androidx.recyclerview.widget.RecyclerView recycleView = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.tvMsg;
            android.widget.TextView messageText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.tvMsgRes;
            android.widget.TextView messageResText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageResText == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.tvTitle;
            android.widget.TextView titleText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The cast root fills the first parameter (rootLayout), and frameLayout, the same
            // object, fills the second.
            return new app.binding.RecycleBinBinding((android.widget.FrameLayout) rootView, frameLayout, clearAllButton, restoreAllButton, buttonsList, emptyView, fingerprint, backIcon,
                    sunMoonIcon, actionsLayout, recycleBinActions, recycleView, messageText, messageResText, titleText);
        }
        // Reached only via break, with id set to the failing lookup. getResourceName throws
        // Resources.NotFoundException itself if that id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
