/*
 * Holds the views of the portfolio screen: drawer, coordinator, toolbar, spinner, tabs, pager,
 * progress bar, speed-dial button and navigation view. It also holds two header blocks with two
 * guidelines and two groups of label views. These are today's and the overall absolute value, its
 * unit and a percentage. The concrete subclass fills every field once from its bindings array.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import de.pelreza.view.text.LabelView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import io.github.yavski.fabspeeddial.FabSpeedDial;

/**
 * All twenty fields are final and marked non-null, so a subclass must supply every view when it
 * constructs the binding.
 */
public abstract class ActivitySpinnerNdPager2PortfolioBinding extends ViewDataBinding {
  @NonNull
  public final SmoothProgressBar activityProgress;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawerLayout;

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
  public final NavigationView navView;

  /**
   * This is the overall group of labels; the today group below uses the same three names with a
   * different prefix.
   */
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
  public final LabelView todayAbs;

  @NonNull
  public final LabelView todayAbsUnit;

  @NonNull
  public final LabelView todayPerc;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The twenty view arguments follow the alphabetical order of the fields, not the slot order of
   * the subclass's bindings array. Each position must match its field type whenever this list
   * changes.
   */
  protected ActivitySpinnerNdPager2PortfolioBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull SmoothProgressBar activityProgress,
      @NonNull CoordinatorLayout coordinator, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout fromPurchase, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout headerToday, @NonNull NavigationView navView,
      @NonNull LabelView overallAbs, @NonNull LabelView overallAbsUnit,
      @NonNull LabelView overallPerc, @NonNull ViewPager2 pager, @NonNull TabLayout slidingTabs,
      @NonNull FabSpeedDial speedDial, @NonNull Spinner spinner, @NonNull LabelView todayAbs,
      @NonNull LabelView todayAbsUnit, @NonNull LabelView todayPerc, @NonNull Toolbar toolbar) {
    // ViewDataBinding receives the component, the root and the observed-field count before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProgress = activityProgress;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.fromPurchase = fromPurchase;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.header = header;
    this.headerToday = headerToday;
    this.navView = navView;
    this.overallAbs = overallAbs;
    this.overallAbsUnit = overallAbsUnit;
    this.overallPerc = overallPerc;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.speedDial = speedDial;
    this.spinner = spinner;
    this.todayAbs = todayAbs;
    this.todayAbsUnit = todayAbsUnit;
    this.todayPerc = todayPerc;
    this.toolbar = toolbar;
  }
}
