/*
 * Declares the typed view fields of the portfolio info screen as a data-binding class rather than
 * a plain view binding. The abstract base extends ViewDataBinding, and a concrete subclass
 * supplies the views and the rebinding logic. Its twelve fields cover a coordinator layout, a
 * toolbar and a spinner, a progress bar, list, refresh and empty-state views, a floating action
 * button and a banner container. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with the fragment_portfolio_info layout, which returns the binding for the inflated views.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.pelreza.R;
import de.pelreza.view.ads.StickyBannerFragmentContainer;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;
import de.pelreza.view.text.LabelView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Abstract so that callers depend only on these fields, while the subclass handles dirty tracking
 * and the execution of bindings.
 */
public abstract class FragmentPortfolioInfoBinding extends ViewDataBinding {
  @NonNull
  public final SmoothProgressBar activityProgress;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final GenericNetworkErrorViewSwitcher genericErrorViewSwitcher;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LabelView noContent;

  @NonNull
  public final AppCompatSpinner order;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton singleFab;

  /**
   * Declared as a plain Spinner, unlike order, which is an AppCompatSpinner, so only the Spinner
   * API is available through this field.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final StickyBannerFragmentContainer stickyBannerContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected and called by a subclass. _localFieldCount tells the base class how many observable
   * fields the subclass tracks, and each view argument is stored unchanged in its field.
   */
  protected FragmentPortfolioInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmoothProgressBar activityProgress, CoordinatorLayout coordinator,
      GenericNetworkErrorViewSwitcher genericErrorViewSwitcher, TextView headerText,
      LabelView noContent, AppCompatSpinner order, SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView, FloatingActionButton singleFab, Spinner spinner,
      StickyBannerFragmentContainer stickyBannerContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProgress = activityProgress;
    this.coordinator = coordinator;
    this.genericErrorViewSwitcher = genericErrorViewSwitcher;
    this.headerText = headerText;
    this.noContent = noContent;
    this.order = order;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.singleFab = singleFab;
    this.spinner = spinner;
    this.stickyBannerContainer = stickyBannerContainer;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component from DataBindingUtil. attachToRoot follows LayoutInflater
   * semantics: when true, the inflated layout is added to root.
   */
  @NonNull
  public static FragmentPortfolioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that pass an explicit binding component; component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentPortfolioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. inflateInternal inflates the layout and
    // returns the binding object created for it.
    return ViewDataBinding.<FragmentPortfolioInfoBinding>inflateInternal(inflater, R.layout.fragment_portfolio_info, root, attachToRoot, component);
  }
}
