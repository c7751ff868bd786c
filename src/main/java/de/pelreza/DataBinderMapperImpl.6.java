package de.pelreza;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.pelreza.databinding.ComponentCustomerReviewBindingImpl;
import de.pelreza.databinding.ComponentSeasonTeaserBindingImpl;
import de.pelreza.databinding.InclPremiumHeaderBindingImpl;
import de.pelreza.databinding.ViewStockSalesProfitCardBindingImpl;
import de.pelreza.databinding.ViewTopNewsHeaderCardBindingImpl;
import de.pelreza.databinding.ViewTopNewsSummaryHeaderCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(253);

  /**
   * This method handles localized ids 251 to 253. Any other id falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  251: {
        // The view's tag must equal this string exactly. A wrong tag throws instead of returning
        // null.
        if ("layout/view_stock_sales_profit_card_0".equals(tag)) {
          return new ViewStockSalesProfitCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_sales_profit_card is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/view_top_news_header_card_0".equals(tag)) {
          return new ViewTopNewsHeaderCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_news_header_card is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/view_top_news_summary_header_card_0".equals(tag)) {
          return new ViewTopNewsSummaryHeaderCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_news_summary_header_card is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key, so 0 means this mapper does not know the
    // layout and the method returns null. Localized ids therefore start at 1.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged view is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      int switchIndex = (localizedLayoutId - 1) / 50;
      // Example: localized id 251 gives (251 - 1) / 50 = 5, so internalGetViewDataBinding5 handles
      // it; id 50 gives group 0 and id 51 gives group 1.
      switch(switchIndex) {
        case  0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case  2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case  3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case  4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        case  5: {
          return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null and empty arrays are checked before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only these multi-root layouts are handled here. Any other known id returns null.
      switch(localizedLayoutId) {
        case  7: {
          if ("layout/component_customer_review_0".equals(tag)) {
            return new ComponentCustomerReviewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for component_customer_review is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/component_season_teaser_0".equals(tag)) {
            return new ComponentSeasonTeaserBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for component_season_teaser is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/incl_premium_header_0".equals(tag)) {
            return new InclPremiumHeaderBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for incl_premium_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the map in a nested class delays building it until sKeys is first read.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(256);
  }
}
