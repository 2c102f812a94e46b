/*
 * Two-argument callback for the star bar that stores each chosen rating in a shared integer
 * reference, which the Submit and Not now buttons later read.
 */
package app.directory;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.widget.TextView;

final class RatingStarsListener extends Lambda<Unit> implements Function2<Object, Object, Unit> {
   final Ref.IntRef ratingRef;

   RatingStarsListener(Ref.IntRef intRef) {
      super(2);
      this.ratingRef = intRef;
   }

   public final void onStarSelected(int rating, TextView text) {
      Intrinsics.checkNotNullParameter(text, "text");
      // Overwrites any earlier pick, so the last star tapped wins.
      this.ratingRef.element = rating;
   }

   @Override
   public Unit invoke(Object first, Object second) {
      // A first argument that is not a Number, or a second that is not a TextView, throws
      // ClassCastException.
      this.onStarSelected(((Number) first).intValue(), (TextView) second);
      return Unit.INSTANCE;
   }
}
