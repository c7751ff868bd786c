/*
 * Gives typed access to a navigation-drawer screen: a toolbar, a tab strip, a progress bar, a
 * ViewPager2 pager, a banner container and a navigation view. All seven references are final and
 * marked non-null, and the concrete subclass fills them.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import de.pelreza.view.ads.StickyBannerFragmentContainer;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Each field is set once in the constructor and never reassigned, so callers can keep references
 * for the life of the binding.
 */
public abstract class ActivityNdPager2Binding
  extends ViewDataBinding {
  @NonNull
  public final SmoothProgressBar activityProgress;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final StickyBannerFragmentContainer stickyBannerContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow the alphabetical order of the fields; the subclass takes each one from its
   * bindings array.
   */
  protected ActivityNdPager2Binding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final SmoothProgressBar activityProgress,
      @NonNull final DrawerLayout drawerLayout, @NonNull final NavigationView navView,
      @NonNull final ViewPager2 pager, @NonNull final TabLayout slidingTabs,
      @NonNull final StickyBannerFragmentContainer stickyBannerContainer,
      @NonNull final Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProgress = activityProgress;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.stickyBannerContainer = stickyBannerContainer;
    this.toolbar = toolbar;
  }
}
