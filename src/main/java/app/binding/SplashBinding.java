/*
 * Binds the activity_splash layout: a ConstraintLayout root holding three buttons, two images,
 * three texts and two nested ConstraintLayout panels. Callers get an instance through inflate,
 * which inflates the layout and then binds it, or directly through bind for an existing view. bind
 * resolves each id in a fixed order and casts the found view, and the first id with no match ends
 * binding with a NullPointerException naming its resource. The root is held twice, as rootLayout
 * and contentLayout.
 */
package app.binding;

public final class SplashBinding  {
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.Button accessButton;

    public final android.widget.Button exitButton;

    /**
     * Same object as the root, cast from rootView partway through bind rather than found by id.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final android.widget.ImageView iconView;

    public final android.widget.TextView secondText;

    public final android.widget.TextView firstText;

    public final android.widget.ImageView successIcon;

    public final android.widget.TextView thirdText;

    public final android.widget.Button tryButton;

    /**
     * Found by id under the root, so unlike contentLayout this is a child ConstraintLayout; the
     * same holds for viewPermissionFail.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout viewPermission;

    public final androidx.constraintlayout.widget.ConstraintLayout viewPermissionFail;

    /**
     * The parameters permissionLayout and permissionFailLayout fill viewPermission and
     * viewPermissionFail. All fields are set by position from the argument list in bind.
     */
    private SplashBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.Button accessButton, android.widget.Button exitButton, android.widget.Button tryButton,
                          android.widget.ImageView iconView, android.widget.ImageView successIcon, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                          android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText, androidx.constraintlayout.widget.ConstraintLayout permissionLayout,
                          androidx.constraintlayout.widget.ConstraintLayout permissionFailLayout) {
        this.rootLayout = rootView;
        this.accessButton = accessButton;
        this.exitButton = exitButton;
        this.tryButton = tryButton;
        this.iconView = iconView;
        this.successIcon = successIcon;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.viewPermission = permissionLayout;
        this.viewPermissionFail = permissionFailLayout;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent, so the root's layout attributes are not turned into LayoutParams and
     * the view is left unattached.
     */
    public static app.binding.SplashBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflate call never attaches. Attaching is done afterwards by addView, which needs a
     * non-null parent when attachToParent is true.
     */
    public static app.binding.SplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(app.resources2.Layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws with the root already
        // attached.
        return bind(root);
    }

    public static app.binding.SplashBinding bind(android.view.View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = app.resources2.ViewIds.btnAccess;
            android.widget.Button accessButton = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (accessButton == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.btnExit;
            android.widget.Button exitButton = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.btnTry;
            android.widget.Button tryButton = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tryButton == null) {
                break missingId;
            }
            // PinBinding reads this same id as leftIcon; here the view is held as iconView.
            id = app.resources2.ViewIds.imageView8;
            android.widget.ImageView iconView = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.imgSuccess;
            android.widget.ImageView successIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (successIcon == null) {
                break missingId;
            }
            // This cast sits between the image and text lookups. A root of the wrong type is
            // therefore reported only if the buttons and images before it were all found, and
            // before any text is checked.
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            // textView2, textView22 and textView3 are read in this order into firstText,
            // secondText and thirdText.
            id = app.resources2.ViewIds.textView2;
            android.widget.TextView firstText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.textView22;
            android.widget.TextView secondText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.textView3;
            android.widget.TextView thirdText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            // Checked next to last, just before viewPermissionFail, so the two panels are only
            // reported missing when every earlier id was found.
            id = app.resources2.ViewIds.viewPermission;
            androidx.constraintlayout.widget.ConstraintLayout permissionLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (permissionLayout == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.viewPermissionFail;
            androidx.constraintlayout.widget.ConstraintLayout permissionFailLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (permissionFailLayout == null) {
                break missingId;
            }
            return new app.binding.SplashBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, accessButton, exitButton, tryButton, iconView, successIcon, contentLayout, firstText, secondText, thirdText,
                    permissionLayout, permissionFailLayout);
        }
        // Reached only through a break from the block, with id holding the failed lookup.
        // getResourceName throws Resources.NotFoundException itself if that id has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
