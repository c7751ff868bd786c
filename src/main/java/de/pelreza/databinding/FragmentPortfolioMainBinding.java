/*
 * Declares the abstract data-binding type for the portfolio main screen layout and exposes
 * twenty-one of its views as final public fields. These include the toolbar, a spinner, two header
 * ConstraintLayouts, a TabLayout, a ViewPager2, a FabSpeedDial and a sticky banner container. The
 * protected constructor receives those views already resolved and passes the binding component,
 * the root and the observed-field count on to ViewDataBinding. The static inflate methods inflate
 * R.layout.fragment_portfolio_main through the data binding library. The library creates the
 * binding class mapped to that layout, which fills these fields.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.pelreza.R;
import de.pelreza.view.ads.StickyBannerFragmentContainer;
import de.pelreza.view.text.LabelView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import io.github.yavski.fabspeeddial.FabSpeedDial;

/**
 * Abstract: the view fields live here, while the rebinding methods that ViewDataBinding requires
 * are left to a subclass.
 */
public abstract class FragmentPortfolioMainBinding extends ViewDataBinding {
  @NonNull
  public final SmoothProgressBar activityProgress;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final FrameLayout emptyPositions;

  @NonNull
  public final ConstraintLayout fromPurchase;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout headerToday;

  @NonNull
  public final LabelView overallAbs;

  @NonNull
  public final LabelView overallAbsUnit;

  @NonNull
  public final LabelView overallPerc;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final FabSpeedDial speedDial;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final StickyBannerFragmentContainer stickyBannerContainer;

  @NonNull
  public final FrameLayout success;

  @NonNull
  public final LabelView todayAbs;

  @NonNull
  public final LabelView todayAbsUnit;

  @NonNull
  public final LabelView todayPerc;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track. The view
   * arguments are stored exactly as given, without any checks.
   */
  protected FragmentPortfolioMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmoothProgressBar activityProgress, LinearLayout containerItem, FrameLayout emptyPositions,
      ConstraintLayout fromPurchase, Guideline guideline3, Guideline guideline4,
      ConstraintLayout header, ConstraintLayout headerToday, LabelView overallAbs,
      LabelView overallAbsUnit, LabelView overallPerc, ViewPager2 pager, TabLayout slidingTabs,
      FabSpeedDial speedDial, Spinner spinner, StickyBannerFragmentContainer stickyBannerContainer,
      FrameLayout success, LabelView todayAbs, LabelView todayAbsUnit, LabelView todayPerc,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProgress = activityProgress;
    this.containerItem = containerItem;
    this.emptyPositions = emptyPositions;
    this.fromPurchase = fromPurchase;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.header = header;
    this.headerToday = headerToday;
    this.overallAbs = overallAbs;
    this.overallAbsUnit = overallAbsUnit;
    this.overallPerc = overallPerc;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.speedDial = speedDial;
    this.spinner = spinner;
    this.stickyBannerContainer = stickyBannerContainer;
    this.success = success;
    this.todayAbs = todayAbs;
    this.todayAbsUnit = todayAbsUnit;
    this.todayPerc = todayPerc;
    this.toolbar = toolbar;
  }

  /**
   * Uses the library's default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent. attachToRoot behaves as in LayoutInflater: when it is
   * true, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentPortfolioMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass a specific binding component; the other overload
   * also ends up here.
   */
  @NonNull
  @Deprecated
  public static FragmentPortfolioMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the data binding mapper for the binding that
    // matches it, returned as this type.
    return ViewDataBinding.<FragmentPortfolioMainBinding>inflateInternal(inflater, R.layout.fragment_portfolio_main, root, attachToRoot, component);
  }
}
