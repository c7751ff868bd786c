/*
 * Abstract data binding for the watchlist info layout, exposing no views; callers obtain an
 * instance through inflate.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for fragment_watchlist_info.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentWatchlistInfoBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable fields it may watch.
   */
  protected FragmentWatchlistInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWatchlistInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchlistInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentWatchlistInfoBinding>inflateInternal(inflater, R.layout.fragment_watchlist_info, root, attachToRoot, component);
  }
}
