/*
 * Declares the typed view fields for the portfolio transaction layout and the static entry points
 * that attach a binding to an already inflated view. The concrete subclass fills the fields and
 * drives rebinding. Both bind overloads end in ViewDataBinding's own bind with the layout id
 * fragment_portfolio_transaction, which selects the implementation registered for that layout.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.component.NestedScrollableHost;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;
import de.pelreza.view.text.LabelView;

public abstract class FragmentPortfolioTransactionBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup filterChips;

  @NonNull
  public final GenericNetworkErrorViewSwitcher genericErrorViewSwitcher;

  @NonNull
  public final LabelView noContent;

  @NonNull
  public final AppCompatSpinner order;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollableHost scroll;

  @NonNull
  public final HorizontalScrollView scrollableView;

  /**
   * Called only from the concrete subclass, which passes the views it mapped from the layout;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentPortfolioTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup filterChips,
      GenericNetworkErrorViewSwitcher genericErrorViewSwitcher, LabelView noContent,
      AppCompatSpinner order, SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView,
      NestedScrollableHost scroll, HorizontalScrollView scrollableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterChips = filterChips;
    this.genericErrorViewSwitcher = genericErrorViewSwitcher;
    this.noContent = noContent;
    this.order = order;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.scrollableView = scrollableView;
  }

  /**
   * Uses the process-wide default component set through DataBindingUtil, which is null when none
   * was set.
   */
  public static FragmentPortfolioTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that supply their own binding component, which is passed through unchanged.
   */
  @Deprecated
  public static FragmentPortfolioTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPortfolioTransactionBinding)bind(component, view, R.layout.fragment_portfolio_transaction);
  }
}
