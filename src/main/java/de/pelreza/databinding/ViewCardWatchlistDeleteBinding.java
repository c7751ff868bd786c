/*
 * Declares a binding for the watchlist delete card that exposes no views of its own, only the root
 * held by the base class. It also offers static ways to create or attach it. Both inflate
 * overloads end in inflateInternal with this layout id, and both bind overloads end in the base
 * class's bind.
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
 * Data binding for the view_card_watchlist_delete layout; the views are found by mapBindings in ViewCardWatchlistDeleteBindingImpl.
 */
public abstract class ViewCardWatchlistDeleteBinding extends ViewDataBinding {
  protected ViewCardWatchlistDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCardWatchlistDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardWatchlistDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the card is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ViewCardWatchlistDeleteBinding>inflateInternal(inflater, R.layout.view_card_watchlist_delete, root, attachToRoot, component);
  }

  public static ViewCardWatchlistDeleteBinding bind(@NonNull View view) {
    // Shares the default component with inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardWatchlistDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for the view, and the cast narrows it to this
    // type.
    return (ViewCardWatchlistDeleteBinding) bind(component, view, R.layout.view_card_watchlist_delete);
  }
}
