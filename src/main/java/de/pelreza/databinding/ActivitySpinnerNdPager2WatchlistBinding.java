/*
 * Exposes the ten views of the watchlist screen as final non-null fields. These are the
 * coordinator, drawer, toolbar, spinner, header, tabs, pager, progress bar, speed-dial button and
 * navigation view. The concrete subclass fills them once from its bindings array. Unlike the
 * portfolio binding, it has a single header and no value labels or guidelines.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public abstract class ActivitySpinnerNdPager2WatchlistBinding extends ViewDataBinding {
  @NonNull
  public final SmoothProgressBar activityProgress;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final FabSpeedDial speedDial;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments come in alphabetical field order, and the subclass supplies each view already cast
   * from the slot its id maps to.
   */
  protected ActivitySpinnerNdPager2WatchlistBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull SmoothProgressBar activityProgress,
      @NonNull CoordinatorLayout coordinator, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout header, @NonNull NavigationView navView,
      @NonNull ViewPager2 pager, @NonNull TabLayout slidingTabs, @NonNull FabSpeedDial speedDial,
      @NonNull Spinner spinner, @NonNull Toolbar toolbar) {
    // The super call registers the root and the observed-field count before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProgress = activityProgress;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.header = header;
    this.navView = navView;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.speedDial = speedDial;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }
}
