/*
 * Binds one welcome-screen feature row. The item Pair's first value is a drawable resource id, set
 * on the start image, and its second is the text for the content view. A single stateless INSTANCE
 * is shared by all rows.
 */
package app.dialog2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageView;
import android.widget.TextView;
import app.adapter.BindingAdapter;
import app.resources2.ViewIds;

final class FeatureItemBinder extends Lambda implements Function2 {

    public static final FeatureItemBinder INSTANCE = new FeatureItemBinder();

    FeatureItemBinder() {
        super(2);
    }

    /**
     * The casts are unchecked: an item whose first value is not a Number, or whose second is not a
     * CharSequence, fails with ClassCastException.
     */
    public final void bindItem(Pair item, BindingAdapter.ItemViewHolder vh) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(vh, "vh");
        ((ImageView) vh.getItemView().findViewById(ViewIds.imgStart)).setImageResource(((Number) item.getFirst()).intValue());
        ((TextView) vh.getItemView().findViewById(ViewIds.layoutContent)).setText((CharSequence) item.getSecond());
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        bindItem((Pair) p0, (BindingAdapter.ItemViewHolder) p1);
        return Unit.INSTANCE;
    }
}
