/*
 * Binds a menu layout whose root is a ConstraintLayout to fifteen ImageView action icons plus the
 * root itself, through the static bind method. bind casts the root first, then resolves the icons
 * one at a time in a fixed order, each through ViewBindings.findChildViewById and a cast to
 * ImageView. Only when every icon is found does it call the private constructor, which copies each
 * argument into a matching public final field. A missing icon ends the search at once and raises a
 * NullPointerException naming that icon's resource.
 */
package app.binding;

public final class BottomMenuBinding  {
    /**
     * Kept private and exposed through getRoot; it refers to the same ConstraintLayout as
     * contentLayout.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Not a separate child: bind passes the cast root for both this field and rootLayout, so
     * changes made through either reference affect the same view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final android.widget.ImageView changeOrientationIcon;

    public final android.widget.ImageView copyIcon;

    public final android.widget.ImageView deleteIcon;

    public final android.widget.ImageView editIcon;

    public final android.widget.ImageView favoriteIcon;

    public final android.widget.ImageView moveIcon;

    public final android.widget.ImageView propertiesIcon;

    public final android.widget.ImageView renameIcon;

    public final android.widget.ImageView resizeIcon;

    public final android.widget.ImageView rotateIcon;

    public final android.widget.ImageView setAsIcon;

    public final android.widget.ImageView shareIcon;

    public final android.widget.ImageView showOnMapIcon;

    public final android.widget.ImageView slideshowIcon;

    public final android.widget.ImageView toggleFileVisibilityIcon;

    /**
     * Parameter order must match the argument list at the end of bind. Fifteen of the seventeen
     * arguments are ImageViews, so swapping two of them would still compile and would wire an icon
     * to the wrong field.
     */
    private BottomMenuBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.ImageView changeOrientationIcon,
                              android.widget.ImageView copyIcon, android.widget.ImageView deleteIcon, android.widget.ImageView editIcon, android.widget.ImageView favoriteIcon,
                              android.widget.ImageView moveIcon, android.widget.ImageView propertiesIcon, android.widget.ImageView renameIcon, android.widget.ImageView resizeIcon,
                              android.widget.ImageView rotateIcon, android.widget.ImageView setAsIcon, android.widget.ImageView shareIcon, android.widget.ImageView showOnMapIcon,
                              android.widget.ImageView slideshowIcon, android.widget.ImageView toggleFileVisibilityIcon) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.changeOrientationIcon = changeOrientationIcon;
        this.copyIcon = copyIcon;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.favoriteIcon = favoriteIcon;
        this.moveIcon = moveIcon;
        this.propertiesIcon = propertiesIcon;
        this.renameIcon = renameIcon;
        this.resizeIcon = resizeIcon;
        this.rotateIcon = rotateIcon;
        this.setAsIcon = setAsIcon;
        this.shareIcon = shareIcon;
        this.showOnMapIcon = showOnMapIcon;
        this.slideshowIcon = slideshowIcon;
        this.toggleFileVisibilityIcon = toggleFileVisibilityIcon;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Requires rootView to be a ConstraintLayout that contains every icon id below. The result
     * holds no other state, so binding the same view twice gives two instances that point at the
     * same views.
     */
    public static app.binding.BottomMenuBinding bind(android.view.View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Leaving this block with break skips the return. Control reaches the exception lines
        // after the block only when a lookup failed, and at that point id holds the failing id.
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // with a ClassCastException before any missing icon can be reported.
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            // Each lookup searches the views under rootView for this id. If the id belongs to a
            // view that is not an ImageView, the cast throws ClassCastException rather than taking
            // the missing-view path.
            id = app.resources2.ViewIds.bottom_change_orientation;
            android.widget.ImageView changeOrientationIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (changeOrientationIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_copy;
            android.widget.ImageView copyIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (copyIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_delete;
            android.widget.ImageView deleteIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_edit;
            android.widget.ImageView editIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_favorite;
            android.widget.ImageView favoriteIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_move;
            android.widget.ImageView moveIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (moveIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_properties;
            android.widget.ImageView propertiesIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (propertiesIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_rename;
            android.widget.ImageView renameIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (renameIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_resize;
            android.widget.ImageView resizeIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (resizeIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_rotate;
            android.widget.ImageView rotateIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rotateIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_set_as;
            android.widget.ImageView setAsIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (setAsIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_share;
            android.widget.ImageView shareIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_show_on_map;
            android.widget.ImageView showOnMapIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (showOnMapIcon == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_slideshow;
            android.widget.ImageView slideshowIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (slideshowIcon == null) {
                break missingId;
            }
            // This is the last of the fifteen checks. The order of the checks only decides which
            // id gets reported when several icons are missing; for example, with both copy and
            // delete absent, the message names bottom_copy.
            id = app.resources2.ViewIds.bottom_toggle_file_visibility;
            android.widget.ImageView toggleFileVisibilityIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toggleFileVisibilityIcon == null) {
                break missingId;
            }
            // The cast root is passed twice, once as the private root and once as contentLayout;
            // every other argument is matched to its field by position alone.
            return new app.binding.BottomMenuBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentLayout, changeOrientationIcon, copyIcon, deleteIcon, editIcon, favoriteIcon, moveIcon,
                    propertiesIcon, renameIcon, resizeIcon, rotateIcon, setAsIcon, shareIcon, showOnMapIcon, slideshowIcon, toggleFileVisibilityIcon);
        }
        // Turns the numeric id into its full resource name for the message. If the id has no name,
        // getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Because this is thrown as a NullPointerException, a layout that lacks one of the icons
        // is caught by any handler for that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
