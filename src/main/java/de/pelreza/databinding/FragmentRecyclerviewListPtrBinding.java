/*
 * Exposes the container, pull-to-refresh and recycler views of the fragment_recyclerview_list_ptr
 * layout. It inflates that layout through data binding and returns the subclass the library
 * registers for it.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;

public abstract class FragmentRecyclerviewListPtrBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses supply the three views from the inflated tree, and each field is assigned exactly
   * once.
   */
  protected FragmentRecyclerviewListPtrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, which is null
   * when none was set.
   */
  @NonNull
  public static FragmentRecyclerviewListPtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewListPtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    return (FragmentRecyclerviewListPtrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recyclerview_list_ptr, root, attachToRoot, component);
  }
}
