/*
 * Shows a list of options as a popup next to an action view, using the RecyclerView's parent as a
 * full-area backdrop. showPopup clears and hides the list, reveals the backdrop, then defers
 * placement through two posted runnables (first on the backdrop, then on the action view) so sizes
 * are read after layout. positionPopup picks a side and direction from the anchor's window
 * position and attaches a PopupAdapter. Its ItemSelectionListener runs the chosen item's callback,
 * hides the backdrop and clears the busy flag.
 */
package app.fileops;

import com.simplemobiletools.commons.R;

import app.util.ViewUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.dialog3.OptionsDialog;
import app.adapter.OptionsAdapter;
import app.resources2.Layout;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvivo.gallerypro.ThemedActivity;
import com.ixvivo.gallerypro.home.MyApplication;

import java.util.ArrayList;
import java.util.List;

public final class PopupHelper {


    /**
     * Set while a popup is open: showPopup raises it, and a selection lowers it through setBusy.
     */
    private boolean busy;

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    public final void showPopup(List list, ThemedActivity themedActivity, View view, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(themedActivity, "themedActivity");
        Intrinsics.checkNotNullParameter(view, "actionView");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        busy = true;
        // Detaching the old adapter and making the list invisible keeps stale rows from flashing
        // at the old position before the new translation is applied.
        recyclerView.setAdapter(null);
        ViewParent parent = recyclerView.getParent();
        // The parent is used only when it is a View; otherwise no backdrop is shown, no click
        // handler is set and the popup is never positioned.
        View container = parent instanceof View ? (View) parent : null;
        if (container != null) {
            ViewUtils.show(container);
        }
        ViewUtils.invisible(recyclerView);
        if (container != null) {
            // A tap on the backdrop outside the list hides the whole popup without invoking any
            // item callback.
            container.setOnClickListener(clicked -> hideView(container, clicked));
        }
        if (container != null) {
            container.post(() -> positionPopupLater(view, container, recyclerView, list, this, themedActivity));
        }
    }

    /**
     * Reads the anchor's right and bottom edges in window coordinates, compares them with half the
     * backdrop's width and height, and then places the list by translation alone.
     */
    private static final void positionPopup(View view, View container, RecyclerView recyclerView, List list, PopupHelper popupHelper, ThemedActivity themedActivity) {
        Intrinsics.checkNotNullParameter(view, "$actionView");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(popupHelper, "this$0");
        Intrinsics.checkNotNullParameter(themedActivity, "$themedActivity");
        int measuredWidth;
        int measuredHeight;
        int measuredWidth2;
        int measuredHeight2;
        int right;
        int bottom;
        int toRight;
        boolean below = true;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        measuredWidth = view.getMeasuredWidth();
        measuredHeight = view.getMeasuredHeight();
        measuredWidth2 = container.getMeasuredWidth();
        measuredHeight2 = container.getMeasuredHeight();
        right = location[0] + measuredWidth;
        bottom = location[1] + measuredHeight;
        // Open the popup towards the half of the container the action view is not in
        if (right < measuredWidth2 / 2) {
            toRight = 1;
        } else {
            toRight = 0;
        }
        if (bottom >= measuredHeight2 / 2) {
            below = false;
        }
        // Example: a 1000x2000 backdrop and a 100x100 anchor at (800,1800) give right 900 and
        // bottom 1900. Since 900 is not below 500, the list's right edge is aligned to x 900.
        // Since 1900 is not below 1000, the list opens upward.
        if (toRight != 0) {
            recyclerView.setTranslationX(((float) right) + 0.0f);
        } else {
            recyclerView.setTranslationX((((float) right) + 0.0f) - ((float) recyclerView.getWidth()));
        }
        if (below) {
            recyclerView.setTranslationY((float) bottom);
        } else {
            MyApplication.Companion companion = MyApplication.Companion;
            // The upward offset is the anchor bottom minus the list's estimated height (one
            // widget_colorpicker_size per item plus one section_margin), minus three anchor
            // heights.
            recyclerView.setTranslationY((((float) bottom) - ((companion.getInstance().getResources().getDimension(R.dimen.widget_colorpicker_size) * ((float) list.size())) + companion.getInstance().getResources().getDimension(R.dimen.section_margin))) - (((float) measuredHeight) * 3.0f));
        }
        ViewUtils.show(recyclerView);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        PopupAdapter adapter = new PopupAdapter(themedActivity, Layout.row_simple_text_item, arrayList, new ItemSelectionListener(container, popupHelper));
        adapter.attachTo(recyclerView);
    }

    /**
     * Kotlin two-argument function given to the adapter as its click handler; anchorView holds the
     * backdrop container, not the action view.
     */
    static final class ItemSelectionListener extends Lambda implements Function2 {


        final PopupHelper popupHelper;

        final View anchorView;

        ItemSelectionListener(View view, PopupHelper popupHelper) {
            super(2);
            anchorView = view;
            this.popupHelper = popupHelper;
        }

        public final void onItemSelected(OptionsAdapter.Item item, boolean selected) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Every item is cast to SimpleTextItem, so any other item type fails here with
            // ClassCastException.
            OptionsDialog.SimpleTextItem textItem = (OptionsDialog.SimpleTextItem) item;
            textItem.getCallback().invoke(textItem.getValue());
            ViewUtils.hide(anchorView);
            this.popupHelper.setBusy(false);
        }


        /**
         * Bridges the untyped Function2 call to onItemSelected and returns Unit as Kotlin expects.
         */
        @Override
        public Object invoke(final Object t1, final Object t2) {
            onItemSelected((OptionsAdapter.Item) t1, ((Boolean) t2).booleanValue());
            return Unit.INSTANCE;
        }

    }

    private static final void hideView(View container, View clicked) {
        ViewUtils.hide(container);
    }

    /**
     * This second post, onto the action view's queue after the backdrop's, means the anchor and
     * the just-shown backdrop have been measured before positionPopup reads their sizes.
     */
    private static final void positionPopupLater(View view, View container, RecyclerView recyclerView, List list, PopupHelper popupHelper, ThemedActivity themedActivity) {
        Intrinsics.checkNotNullParameter(view, "$actionView");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(popupHelper, "this$0");
        Intrinsics.checkNotNullParameter(themedActivity, "$themedActivity");
        view.post(() -> positionPopup(view, container, recyclerView, list, popupHelper, themedActivity));
    }

    public static final class PopupAdapter extends OptionsAdapter {

        PopupAdapter(ThemedActivity themedActivity, int i, ArrayList arrayList, ItemSelectionListener itemSelectionListener) {
            super(i, arrayList, themedActivity, itemSelectionListener);
        }

        /**
         * Builds the stock OptionsDialog row holder, passing the adapter's click function through
         * so taps reach ItemSelectionListener.
         */
        @Override
        public OptionsDialog.ItemViewHolder createViewHolder(View view, int i, Function2 bindAction) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(bindAction, "onClick");
            return new OptionsDialog.ItemViewHolder(view, i, bindAction);
        }
    }
}
