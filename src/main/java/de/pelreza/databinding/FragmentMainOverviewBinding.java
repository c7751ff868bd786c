/*
 * Gives typed access to the views of the main overview layout and offers static factories that
 * inflate or bind that layout. Both inflate and bind hand this layout id to the library, which
 * builds a subclass, finds each view by its id and passes the views to the protected constructor.
 * Callers then read the public final fields. Each shorter overload delegates to its longer form
 * with the default binding component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;
import de.pelreza.view.ads.StickyBannerFragmentContainer;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for fragment_main_overview.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentMainOverviewBinding extends ViewDataBinding {
  @NonNull
  public final LabelView noContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout statusBar;

  /**
   * Unlike the other views, this one is marked nullable, so the constructor may receive null here
   * and callers must check the field before use.
   */
  @Nullable
  public final StickyBannerFragmentContainer stickyBannerContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarShadow;

  /**
   * Each found view is stored once in a final field, so a binding keeps the same view objects for
   * its whole life. _localFieldCount goes straight to the base class.
   */
  protected FragmentMainOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView noContent,
      SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView,
      CoordinatorLayout statusBar,
      StickyBannerFragmentContainer stickyBannerContainer,
      Toolbar toolbar,
      FrameLayout toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noContent = noContent;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stickyBannerContainer = stickyBannerContainer;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
  }

  @NonNull
  public static FragmentMainOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view tree itself.
    return ViewDataBinding.<FragmentMainOverviewBinding>inflateInternal(inflater, R.layout.fragment_main_overview, root, attachToRoot, component);
  }

  public static FragmentMainOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns a general binding for the given layout id, and the cast narrows it to
    // this type.
    return (FragmentMainOverviewBinding)bind(component, view, R.layout.fragment_main_overview);
  }
}
