/*
 * Gives typed access to the views of the activity_pin layout, either by inflating that layout or
 * by binding a view that has already been inflated. Both inflate overloads end in bind, which
 * walks a fixed list of thirteen ids, casts each found view to its expected type, and throws a
 * NullPointerException naming the first id that is not present. The root FrameLayout is stored
 * three times, as rootLayout, bgView and frameLayout, so all three refer to one view. Once built,
 * the instance only holds final references and does no further lookup.
 */
package app.binding;

public final class PinBinding  {
    /**
     * Declared before rootLayout, unlike the other fields, but set in the constructor like the
     * rest; declaration order has no effect on binding.
     */
    public final androidx.recyclerview.widget.RecyclerView numpad;
    private final android.widget.FrameLayout rootLayout;

    /** The root, by its id bgView. */
    public final android.widget.FrameLayout bgView;

    public final android.widget.Button btnAction;

    public final android.widget.Button btnCancel;

    public final androidx.recyclerview.widget.RecyclerView pinRecycler;

    public final android.widget.LinearLayout buttonsList;

    public final com.ixvivo.gallerypro.biomatric.view.Fingerprint fingerprint;

    public final android.widget.ImageView leftIcon;

    public final android.widget.ImageView backIcon;

    /**
     * Same object as the root and bgView: bind casts rootView for this argument instead of
     * searching for a child.
     */
    public final android.widget.FrameLayout frameLayout;

    public final android.widget.LinearLayout touchId;

    public final android.widget.TextView messageText;

    public final android.widget.ImageView imgSunMoon;

    public final android.widget.TextView titleText;

    public final android.widget.TextView useFinger;

    /**
     * Several parameters and fields have different names: actionButton, cancelButton, sunMoonIcon,
     * touchIdLayout and useFingerText go into btnAction, btnCancel, imgSunMoon, touchId and
     * useFinger. Values are matched only by position in bind.
     */
    private PinBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout frameLayout, android.widget.Button actionButton, android.widget.Button cancelButton, android.widget.LinearLayout buttonsList, com.ixvivo.gallerypro.biomatric.view.Fingerprint fingerprint,
                       android.widget.ImageView leftIcon, android.widget.ImageView backIcon, android.widget.ImageView sunMoonIcon, androidx.recyclerview.widget.RecyclerView numpad,
                       androidx.recyclerview.widget.RecyclerView pinRecycler, android.widget.LinearLayout touchIdLayout, android.widget.TextView messageText, android.widget.TextView titleText,
                       android.widget.TextView useFingerText) {
        this.rootLayout = rootView;
        this.bgView = rootView;
        this.frameLayout = frameLayout;
        this.btnAction = actionButton;
        this.btnCancel = cancelButton;
        this.buttonsList = buttonsList;
        this.fingerprint = fingerprint;
        this.leftIcon = leftIcon;
        this.backIcon = backIcon;
        this.imgSunMoon = sunMoonIcon;
        this.numpad = numpad;
        this.pinRecycler = pinRecycler;
        this.touchId = touchIdLayout;
        this.messageText = messageText;
        this.titleText = titleText;
        this.useFinger = useFingerText;
    }

    public android.widget.FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
     * and the view is left unattached for the caller to add.
     */
    public static app.binding.PinBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the call returns the layout's own
     * root and the parent, when given, only supplies LayoutParams. Attaching is done afterwards by
     * addView, so passing attachToParent true with a null parent throws a NullPointerException
     * there.
     */
    public static app.binding.PinBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(app.resources2.Layout.activity_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as that view is a FrameLayout holding all
     * thirteen ids below.
     */
    public static app.binding.PinBinding bind(android.view.View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException before any id is checked.
            android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) rootView;
            id = app.resources2.ViewIds.btnAction;
            android.widget.Button actionButton = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.btnCancel;
            android.widget.Button cancelButton = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.buttonsList;
            android.widget.LinearLayout buttonsList = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonsList == null) {
                break missingId;
            }
            // The found view must be of the Fingerprint type. A view of another class under this
            // id fails the cast rather than counting as missing.
            id = app.resources2.ViewIds.fingerprint;
            com.ixvivo.gallerypro.biomatric.view.Fingerprint fingerprint = (com.ixvivo.gallerypro.biomatric.view.Fingerprint) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fingerprint == null) {
                break missingId;
            }
            // The view under this id is kept as leftIcon; SplashBinding reads the same id into its
            // iconView.
            id = app.resources2.ViewIds.imageView8;
            android.widget.ImageView leftIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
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
            id = app.resources2.ViewIds.numpad;
            androidx.recyclerview.widget.RecyclerView numpad = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (numpad == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.pinRecycler;
            androidx.recyclerview.widget.RecyclerView pinRecycler = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pinRecycler == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.touchId;
            android.widget.LinearLayout touchIdLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (touchIdLayout == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.tvMsg;
            android.widget.TextView messageText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.tvTitle;
            android.widget.TextView titleText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.useFinger;
            android.widget.TextView useFingerText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (useFingerText == null) {
                break missingId;
            }
            // The cast root fills the first parameter, which the constructor stores as both
            // rootLayout and bgView. frameLayout, the same object, fills the second parameter.
            return new app.binding.PinBinding((android.widget.FrameLayout) rootView, frameLayout, actionButton, cancelButton, buttonsList, fingerprint, leftIcon, backIcon, sunMoonIcon, numpad, pinRecycler, touchIdLayout, messageText, titleText, useFingerText);
        }
        // Runs only after a break, when id holds the id whose lookup returned null.
        // getResourceName turns that id into the full resource name for the message, and throws
        // Resources.NotFoundException itself if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
