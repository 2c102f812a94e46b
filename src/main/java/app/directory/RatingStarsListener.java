package app.directory;

import T5.p_2;

import U5.l_2;
import U5.m_2;
import U5.s_2;

import android.widget.TextView;

/**
 * Records the star count from the dialog into the shared ref. The TextView is only null-checked.
 */
final class RatingStarsListener extends m_2 implements p_2 {
   final s_2 ratingRef;

   RatingStarsListener(s_2 intRef) {
      super(2);
      this.ratingRef = intRef;
   }

   public final void onStarSelected(int rating, TextView text) {
      l_2.f(text, "text");
      this.ratingRef.m = rating;
   }

   @Override
   public Object i(Object first, Object second) {
      // Unboxes the two arguments and forwards them to onStarSelected.
      this.onStarSelected(((Number) first).intValue(), (TextView) second);
      return H5.p_2.a;
   }
}
