/*
 * Value providers over a pager and a results list, chosen by index. Index 0 derives a float from
 * the number of results that LayoutHelpers counts as visible. Indices 1 and 2 compute a result
 * ratio using two different state selectors. Index 3 looks up the result at the pager's current
 * page and reports whether it is missing or flagged empty. Any higher index makes the same lookup
 * and reports whether the result is missing or flagged with an error.
 */
package app.ui.search;

import app.function.Function0;
import app.kotlin.Equality;
import app.pager.PagerState;
import app.select.StateSelector;
import app.ui.search.state.ResultsState;
import app.ui.search.state.SearchState;
import app.ui.util.LayoutHelpers;
import app.util.collections.CollectionsUtilKt;

import java.util.ArrayList;

public final class ResultFilterLambda implements Function0 {
   public final int index;
   public final ResultsState results;
   public final PagerState layoutInfo;

   /**
    * This constructor and the next take the same two objects in opposite order and set identical
    * fields, so callers may pass them either way.
    */
   public ResultFilterLambda(ResultsState results, PagerState layoutInfo, int index) {
      this.index = index;
      this.results = results;
      this.layoutInfo = layoutInfo;
   }

   public ResultFilterLambda(PagerState layoutInfo, ResultsState results, int index) {
      this.index = index;
      this.layoutInfo = layoutInfo;
      this.results = results;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0: {
         PagerState layoutInfo = this.layoutInfo;
         Equality.check(layoutInfo, "<this>");
         ArrayList items = this.results.items;
         // The two booleans tell countVisible whether the first and last results were not found. A
         // count of 0 yields 1.5F, a count of 1 yields 0.0F, and a count of 2 yields -1.5F.
         return (1 - LayoutHelpers.countVisible(layoutInfo, (SearchState)LayoutHelpers.findFirst(layoutInfo, items) == null, (SearchState)LayoutHelpers.findLast(layoutInfo, items) == null)) * 1.5F;
      }
      case 1: {
         StateSelector selector = new StateSelector(19);
         return LayoutHelpers.resultRatio(this.layoutInfo, this.results, selector);
      }
      case 2: {
         StateSelector selector = new StateSelector(20);
         return LayoutHelpers.resultRatio(this.layoutInfo, this.results, selector);
      }
      case 3: {
         ArrayList items = this.results.items;
         SearchState current = (SearchState)CollectionsUtilKt.findItem(this.layoutInfo.currentPage(), items);
         // Returns true when no result exists at the current page or when that result's empty flag
         // is set. It returns false only for a present, non-empty result.
         return !(current != null && !(Boolean)current.empty.getValue());
      }
      default: {
         ArrayList items = this.results.items;
         SearchState current = (SearchState)CollectionsUtilKt.findItem(this.layoutInfo.currentPage(), items);
         // Follows the same rule as index 3 but reads the error flag: true when no result exists
         // or it has an error, false otherwise.
         return !(current != null && !(Boolean)current.error.getValue());
      }
      }
   }
}
