/*
 * Binds the activity_player layout, whose RelativeLayout root holds a player view and a back icon,
 * either by inflating it or from an existing view. bind resolves the player first and the back
 * icon second, and throws a NullPointerException with the resource name of whichever is missing
 * first. The root is held both privately and in the public containerLayout.
 */
package app.binding;

public final class PlayerBinding  {
    /**
     * containerLayout refers to this same root view.
     */
    private final android.widget.RelativeLayout rootLayout;

    public final com.ixvivo.gallerypro.playerview.BetterVideoPlayerCustom bvp;

    public final android.widget.ImageView backIcon;

    public final android.widget.RelativeLayout containerLayout;

    private PlayerBinding(android.widget.RelativeLayout rootView, com.ixvivo.gallerypro.playerview.BetterVideoPlayerCustom player, android.widget.ImageView backIcon,
                          android.widget.RelativeLayout containerLayout) {
        this.rootLayout = rootView;
        this.bvp = player;
        this.backIcon = backIcon;
        this.containerLayout = containerLayout;
    }

    public static app.binding.PlayerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call, so the parent only supplies LayoutParams.
     * Attaching happens through addView, which needs a non-null parent whenever attachToParent is
     * true.
     */
    public static app.binding.PlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(app.resources2.Layout.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static app.binding.PlayerBinding bind(android.view.View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // Checked first, so if both views are missing the message names this id.
            id = app.resources2.ViewIds.bvp;
            com.ixvivo.gallerypro.playerview.BetterVideoPlayerCustom player = (com.ixvivo.gallerypro.playerview.BetterVideoPlayerCustom) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.imgBack;
            android.widget.ImageView backIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
            // Same view as the root. Because the cast comes after the lookups, a root that is not
            // a RelativeLayout only fails here once both children have been found.
            android.widget.RelativeLayout containerLayout = (android.widget.RelativeLayout) rootView;
            return new app.binding.PlayerBinding((android.widget.RelativeLayout) rootView, player, backIcon, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
