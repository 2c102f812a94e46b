/*
 * Pairs a filter with its preview bitmap and a shared editor that holds the full-size original.
 * Items and the editor keep plain references and copy nothing, so every item of the strip sees the
 * same original once setOriginal is called. processFilter draws the matrix result into a new ARGB
 * bitmap.
 */
package gallery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * One entry of the editor's filter strip: a filter, the preview bitmap the strip shows for it, and
 * the editor whose original image the filter is applied to.
 */
public final class FilterItem {
    /**
     * The only mutable field, replaced through setBitmap, while the filter and editor are fixed at
     * construction.
     */
    private Bitmap bitmap;
    private final Filter filter;
    private final Editor editor;

    public FilterItem(Bitmap bitmap, Filter filter, Editor editor) {
        this.bitmap = bitmap;
        this.filter = filter;
        this.editor = editor;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Filter getFilter() {
        return filter;
    }

    public Editor editor() {
        return editor;
    }

    /** The image the filters start from (the photo at full size), shared by the strip's items. */
    public static final class Editor {
        private Bitmap original;

        public Bitmap getOriginal() {
            return original;
        }

        public void setOriginal(Bitmap original) {
            this.original = original;
        }
    }

    /** A named colour filter; a null matrix leaves the picture as it is. */
    public static final class Filter {
        private final String name;
        private final ColorMatrix matrix;

        public Filter(String name, ColorMatrix matrix) {
            this.name = name;
            this.matrix = matrix;
        }

        public String getName() {
            return name;
        }

        /** A new bitmap of the same size: the given one drawn through the colour matrix. */
        public Bitmap processFilter(Bitmap bitmap) {
            if (matrix == null) {
                // The same bitmap instance comes back, not a copy, so recycling the result also
                // recycles the input.
                return bitmap;
            }
            // The output is always ARGB_8888 whatever the input's config, and the input bitmap is
            // left unchanged.
            Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // FILTER_BITMAP_FLAG only affects scaled drawing; here the bitmap is drawn at 0,0 at
            // its own size.
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
            return out;
        }
    }
}
