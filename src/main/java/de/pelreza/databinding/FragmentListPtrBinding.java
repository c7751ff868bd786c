/*
 * Declares the binding type for a pull-to-refresh list layout, which exposes a ListView and the
 * SwipeRefreshLayout around it. Callers can inflate a new tree or bind an existing one; both go
 * through ViewDataBinding with the fragment_list_ptr resource, which creates the concrete subclass
 * and fills the two final fields through the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;

/**
 * Data binding for fragment_list_ptr.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentListPtrBinding extends ViewDataBinding {
  /**
   * Final, as is pullToRefresh, so both keep naming the same views for the binding's whole life.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Gets the list and the refresh container the subclass found by id, plus 0 local fields since
   * nothing is observed.
   */
  protected FragmentListPtrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView list,
      SwipeRefreshLayout pullToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.pullToRefresh = pullToRefresh;
  }

  @NonNull
  public static FragmentListPtrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListPtrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListPtrBinding>inflateInternal(inflater, R.layout.fragment_list_ptr, root, attachToRoot, component);
  }

  /**
   * Wraps a fragment_list_ptr tree already inflated elsewhere instead of inflating again.
   */
  public static FragmentListPtrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListPtrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the fragment_list_ptr id makes the library return this layout's
    // binding.
    return (FragmentListPtrBinding)bind(component, view, R.layout.fragment_list_ptr);
  }
}
