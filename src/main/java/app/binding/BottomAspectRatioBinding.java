/*
 * Holds typed references to the five aspect-ratio text views of a layout whose root is a
 * ConstraintLayout, and the static bind method resolves them once. bind looks up each child by id
 * in a fixed order and casts it. Only when all five are found does it build the instance through
 * the private constructor; otherwise it throws with the resource name of the first id not found.
 * The fields are final and public, so a caller reads them directly after bind returns.
 */
package app.binding;

public final class BottomAspectRatioBinding  {
    /**
     * The root passed to bind; getRoot hands it back.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.TextView fourThreeText;

    public final android.widget.TextView freeText;

    public final android.widget.TextView sixteenNineText;

    /**
     * Same object as the root: bind casts rootView itself for this argument rather than looking up
     * a child.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final android.widget.TextView oneOneText;

    public final android.widget.TextView otherText;

    private BottomAspectRatioBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView fourThreeText, android.widget.TextView freeText,
                                     android.widget.TextView oneOneText, android.widget.TextView otherText, android.widget.TextView sixteenNineText,
                                     androidx.constraintlayout.widget.ConstraintLayout contentLayout) {
        this.rootLayout = rootView;
        this.fourThreeText = fourThreeText;
        this.freeText = freeText;
        this.oneOneText = oneOneText;
        this.otherText = otherText;
        this.sixteenNineText = sixteenNineText;
        this.contentLayout = contentLayout;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static app.binding.BottomAspectRatioBinding bind(android.view.View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // id is reassigned before each lookup. When a lookup returns null and control leaves the
        // block, id still holds the id that failed, and the lines after the block turn it into a
        // readable resource name.
        missingId: {
            id = app.resources2.ViewIds.bottom_aspect_ratio_four_three;
            android.widget.TextView fourThreeText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fourThreeText == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_aspect_ratio_free;
            android.widget.TextView freeText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (freeText == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_aspect_ratio_one_one;
            android.widget.TextView oneOneText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (oneOneText == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_aspect_ratio_other;
            android.widget.TextView otherText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (otherText == null) {
                break missingId;
            }
            id = app.resources2.ViewIds.bottom_aspect_ratio_sixteen_nine;
            android.widget.TextView sixteenNineText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sixteenNineText == null) {
                break missingId;
            }
            // The root is cast only after all five children are found, so a root of the wrong type
            // surfaces here as a ClassCastException rather than as a missing-view error.
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            return new app.binding.BottomAspectRatioBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, fourThreeText, freeText, oneOneText, otherText, sixteenNineText, contentLayout);
        }
        // If the id has no resource entry, getResourceName throws Resources.NotFoundException
        // instead of reaching the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
