/*
 * Offset lambdas for an offset modifier. Each call asks the provider for a page number.
 * LayoutHelpers.parallaxPx then turns the pager state and that page into a horizontal pixel shift,
 * which is packed with a zero vertical component into an Offset. Index 0 uses a factor of 0.5F and
 * any other index uses 0.4F, so the two children shift by different amounts. SearchBarContent
 * gives index 0 to the title and index 1 to the subtitle.
 */
package app.ui.search;

import app.function.Function0;
import app.function.Function1;
import app.kotlin.Equality;
import app.pager.PagerState;
import app.ui.geometry.Offset;
import app.ui.unit.Density;
import app.ui.util.LayoutHelpers;

public final class ParallaxOffsetLambda implements Function1 {
   public final int index;
   public final Function0 offsetProvider;
   public final PagerState layoutInfo;

   public ParallaxOffsetLambda(Function0 offsetProvider, PagerState layoutInfo, int index) {
      this.index = index;
      this.offsetProvider = offsetProvider;
      this.layoutInfo = layoutInfo;
   }

   @Override
   public final Object invoke(Object p1) {
      Offset result;
      switch(this.index) {
      case 0:
         Equality.check((Density)p1, "$this$parallaxOffset");
         // The provider is invoked on every call, so the offset follows the current page without
         // this lambda being rebuilt.
         int page = ((Number)this.offsetProvider.invoke()).intValue();
         // The y component is always 0.0F, so only the horizontal position changes.
         long offset = LayoutHelpers.packOffset(LayoutHelpers.parallaxPx(this.layoutInfo, page, 0.5F), 0.0F);
         result = new Offset(offset);
         break;
      default:
         Equality.check((Density)p1, "$this$parallaxOffset");
         int currentPage = ((Number)this.offsetProvider.invoke()).intValue();
         long currentOffset = LayoutHelpers.packOffset(LayoutHelpers.parallaxPx(this.layoutInfo, currentPage, 0.4F), 0.0F);
         result = new Offset(currentOffset);
      }

      return result;
   }
}
