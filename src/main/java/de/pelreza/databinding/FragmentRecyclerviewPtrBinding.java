/*
 * Typed view fields for the fragment_recyclerview_ptr layout. Its screen combines a
 * pull-to-refresh list, a no-content label, a network error switcher, a sticky banner container
 * and an error screen held in a wrapper. Instances come either from inflate, which builds the view
 * tree, or from bind, which attaches to a tree already inflated. Both paths go through
 * ViewDataBinding with this layout's id, so the library's registered subclass does the view
 * mapping.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;
import de.pelreza.view.ads.StickyBannerFragmentContainer;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;
import de.pelreza.view.text.LabelView;

public abstract class FragmentRecyclerviewPtrBinding extends ViewDataBinding {
  /**
   * Nested binding for the included error layout, so its views are reached through this field
   * rather than by id lookups on the root.
   */
  @NonNull
  public final FragmentGenericErrorBinding errorScreen;

  @NonNull
  public final ConstraintLayout errorScreenWrapper;

  @NonNull
  public final GenericNetworkErrorViewSwitcher genericErrorViewSwitcher;

  @NonNull
  public final LabelView noContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StickyBannerFragmentContainer stickyBannerContainer;

  /**
   * Called by the subclass with the views it mapped; _localFieldCount tells the base class how
   * many observable fields to watch.
   */
  protected FragmentRecyclerviewPtrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentGenericErrorBinding errorScreen,
      ConstraintLayout errorScreenWrapper, GenericNetworkErrorViewSwitcher genericErrorViewSwitcher,
      LabelView noContent, SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView,
      StickyBannerFragmentContainer stickyBannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorScreen = errorScreen;
    this.errorScreenWrapper = errorScreenWrapper;
    this.genericErrorViewSwitcher = genericErrorViewSwitcher;
    this.noContent = noContent;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.stickyBannerContainer = stickyBannerContainer;
  }

  @NonNull
  public static FragmentRecyclerviewPtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewPtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecyclerviewPtrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recyclerview_ptr, root, attachToRoot, component);
  }

  /**
   * Uses the default component; the view is expected to be the root of an inflated
   * fragment_recyclerview_ptr tree, so that it matches the layout id passed below.
   */
  public static FragmentRecyclerviewPtrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is handed unchanged to the base class lookup.
   */
  @Deprecated
  public static FragmentRecyclerviewPtrBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecyclerviewPtrBinding)bind(component, view, R.layout.fragment_recyclerview_ptr);
  }
}
