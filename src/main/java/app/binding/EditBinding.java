/*
 * Gathers typed references to the views of the Layout.activity_edit layout. These are the root,
 * several editing views (a crop view, image views, a draw canvas and a photo editor view), and
 * seven bottom panels that are each wrapped in their own nested binding. inflate inflates the
 * layout and hands the root to bind. bind casts the root, looks up each child id in a fixed order
 * while binding the nested panels, and builds the instance. The first id not found ends the
 * lookups, and bind throws a NullPointerException carrying that id's resource name.
 */
package app.binding;

import app.resources2.Layout;
import app.resources2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.ixvivo.gallerypro.custom.EditorDrawCanvas;
import com.ixvivo.gallerypro.photoeditor.PhotoEditorView;

/**
 * Only bind constructs this class. All fields are final and set once.
 */
public final class EditBinding {
    /**
     * This is the same object as rootLayout, because both come from the one view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * This field is filled from the view with id bottom_aspect_ratios. The nested bindings are
     * named differently from their ids, so search by id when editing the layout.
     */
    @NonNull
    public final BottomAspectRatioBinding aspectRatios;

    @NonNull
    public final RelativeLayout actionsBackground;

    /**
     * This field is filled from the view with id bottom_editor_crop_rotate_actions and is bound
     * with BottomAspectRatioBinding2, not BottomAspectRatioBinding.
     */
    @NonNull
    public final BottomAspectRatioBinding2 cropRotateActions;

    @NonNull
    public final BottomDrawBinding drawActions;

    @NonNull
    public final FilterListBinding filterActions;

    @NonNull
    public final BottomPrimaryBinding primaryActions;

    /**
     * This field comes from id bottom_editor_stickers, and textActions comes from
     * bottom_editor_text.
     */
    @NonNull
    public final BottomActionsStickersBinding stickerActions;

    @NonNull
    public final BottomActionsFontsBinding textActions;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final ImageView defaultImageView;

    @NonNull
    public final EditorDrawCanvas drawCanvas;

    /**
     * This field is filled from id editor_frame_view. The constructor takes it as frameView.
     */
    @NonNull
    public final PhotoEditorView editorFrameView;

    @NonNull
    public final RelativeLayout editorLayout;

    /**
     * This field is filled from the view with id imgViewStickers.
     */
    @NonNull
    public final ImageView stickersImage;

    @NonNull
    public final FrameLayout mainFrame;

    @NonNull
    public final LinearLayout progressView;

    /**
     * Only bind calls this, after every lookup has passed its null check, so each argument is a
     * found view or a nested binding built from one.
     */
    private EditBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
                        @NonNull BottomAspectRatioBinding aspectRatios, @NonNull RelativeLayout actionsBackground,
                        @NonNull BottomAspectRatioBinding2 cropRotateActions,
                        @NonNull BottomDrawBinding drawActions, @NonNull FilterListBinding filterActions,
                        @NonNull BottomPrimaryBinding primaryActions,
                        @NonNull BottomActionsStickersBinding stickerActions,
                        @NonNull BottomActionsFontsBinding textActions, @NonNull CropImageView cropImageView,
                        @NonNull ImageView defaultImageView, @NonNull EditorDrawCanvas drawCanvas,
                        @NonNull PhotoEditorView frameView, @NonNull RelativeLayout editorLayout,
                        @NonNull ImageView stickersImage, @NonNull FrameLayout mainFrame,
                        @NonNull LinearLayout progressView) {
        this.rootView = rootView;
        // rootLayout and rootView hold the same object.
        this.rootLayout = rootLayout;
        this.aspectRatios = aspectRatios;
        this.actionsBackground = actionsBackground;
        this.cropRotateActions = cropRotateActions;
        this.drawActions = drawActions;
        this.filterActions = filterActions;
        this.primaryActions = primaryActions;
        this.stickerActions = stickerActions;
        this.textActions = textActions;
        this.cropImageView = cropImageView;
        this.defaultImageView = defaultImageView;
        this.drawCanvas = drawCanvas;
        this.editorFrameView = frameView;
        this.editorLayout = editorLayout;
        this.stickersImage = stickersImage;
        this.mainFrame = mainFrame;
        this.progressView = progressView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately, and
        // attachToParent set to true needs a non-null parent for addView.
        View root = inflater.inflate(Layout.activity_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it names the absent view.
        int id;
        missingId:
        {
            // The root is cast rather than looked up, because findChildViewById never matches the
            // view it starts from. A root that is not a RelativeLayout throws ClassCastException
            // here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // Lookups run in this order and stop at the first miss. For example, if
            // bottom_aspect_ratios is found but bottom_editor_actions_background is not, id holds
            // ViewIds.bottom_editor_actions_background at the break, and that name appears in the
            // exception.
            id = ViewIds.bottom_aspect_ratios;
            View bottomAspectRatios = ViewBindings.findChildViewById(rootView, id);
            if (bottomAspectRatios == null) {
                break missingId;
            }
            // The nested bind checks the panel's own children and may throw its own missing-id
            // error before the remaining lookups here run.
            BottomAspectRatioBinding bindingBottomAspectRatios = BottomAspectRatioBinding.bind(bottomAspectRatios);

            id = ViewIds.bottom_editor_actions_background;
            RelativeLayout actionsBackground = ViewBindings.findChildViewById(rootView, id);
            if (actionsBackground == null) {
                break missingId;
            }

            id = ViewIds.bottom_editor_crop_rotate_actions;
            View bottomEditorCropRotateActions = ViewBindings.findChildViewById(rootView, id);
            if (bottomEditorCropRotateActions == null) {
                break missingId;
            }
            BottomAspectRatioBinding2 bindingBottomEditorCropRotateActions = BottomAspectRatioBinding2.bind(bottomEditorCropRotateActions);

            id = ViewIds.bottom_editor_draw_actions;
            View bottomEditorDrawActions = ViewBindings.findChildViewById(rootView, id);
            if (bottomEditorDrawActions == null) {
                break missingId;
            }
            BottomDrawBinding bindingBottomEditorDrawActions = BottomDrawBinding.bind(bottomEditorDrawActions);

            id = ViewIds.bottom_editor_filter_actions;
            View bottomEditorFilterActions = ViewBindings.findChildViewById(rootView, id);
            if (bottomEditorFilterActions == null) {
                break missingId;
            }
            FilterListBinding bindingBottomEditorFilterActions = FilterListBinding.bind(bottomEditorFilterActions);

            id = ViewIds.bottom_editor_primary_actions;
            View bottomEditorPrimaryActions = ViewBindings.findChildViewById(rootView, id);
            if (bottomEditorPrimaryActions == null) {
                break missingId;
            }
            BottomPrimaryBinding bindingBottomEditorPrimaryActions = BottomPrimaryBinding.bind(bottomEditorPrimaryActions);

            id = ViewIds.bottom_editor_stickers;
            View bottomEditorStickers = ViewBindings.findChildViewById(rootView, id);
            if (bottomEditorStickers == null) {
                break missingId;
            }
            BottomActionsStickersBinding bindingBottomEditorStickers = BottomActionsStickersBinding.bind(bottomEditorStickers);

            id = ViewIds.bottom_editor_text;
            View bottomEditorText = ViewBindings.findChildViewById(rootView, id);
            if (bottomEditorText == null) {
                break missingId;
            }
            BottomActionsFontsBinding bindingBottomEditorText = BottomActionsFontsBinding.bind(bottomEditorText);

            id = ViewIds.crop_image_view;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = ViewIds.default_image_view;
            ImageView defaultImageView = ViewBindings.findChildViewById(rootView, id);
            if (defaultImageView == null) {
                break missingId;
            }

            id = ViewIds.editor_draw_canvas;
            EditorDrawCanvas editorDrawCanvas = ViewBindings.findChildViewById(rootView, id);
            if (editorDrawCanvas == null) {
                break missingId;
            }

            id = ViewIds.editor_frame_view;
            PhotoEditorView editorFrameView = ViewBindings.findChildViewById(rootView, id);
            if (editorFrameView == null) {
                break missingId;
            }

            id = ViewIds.editor_layout;
            RelativeLayout editorLayout = ViewBindings.findChildViewById(rootView, id);
            if (editorLayout == null) {
                break missingId;
            }

            id = ViewIds.imgViewStickers;
            ImageView imgViewStickers = ViewBindings.findChildViewById(rootView, id);
            if (imgViewStickers == null) {
                break missingId;
            }

            id = ViewIds.mainFrame;
            FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
            if (mainFrame == null) {
                break missingId;
            }

            id = ViewIds.progressView;
            LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The second cast yields the same object
            // as rootLayout.
            return new EditBinding((RelativeLayout) rootView, rootLayout, bindingBottomAspectRatios,
                    actionsBackground, bindingBottomEditorCropRotateActions, bindingBottomEditorDrawActions,
                    bindingBottomEditorFilterActions, bindingBottomEditorPrimaryActions,
                    bindingBottomEditorStickers, bindingBottomEditorText, cropImageView, defaultImageView,
                    editorDrawCanvas, editorFrameView, editorLayout, imgViewStickers, mainFrame,
                    progressView);
        }
        // getResourceName converts the id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here stops a layout without a required view at bind time, instead of leaving a
        // null in a @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
