package com.ixvivo.gallerypro.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The editor's frame: an image (getSource()) that fills the view, under whatever the editor adds
 * on top.
 */
public class PhotoEditorView extends RelativeLayout {
    private final ImageView source;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.source = new ImageView(context);
        this.source.setAdjustViewBounds(true);
        this.source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT, TRUE);
        addView(this.source, 0, params);
    }

    public ImageView getSource() {
        return this.source;
    }
}
