/*
 * Creates the binding for the view_card_bison_buy_sell layout, which has no views with ids, so it
 * exposes only what ViewDataBinding gives, such as getRoot. The inflate overloads build a new tree
 * from the layout; the bind overloads wrap a tree that already exists.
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
 * Data binding for the view_card_bison_buy_sell layout; the views are found by mapBindings in ViewCardBisonBuySellBindingImpl.
 */
public abstract class ViewCardBisonBuySellBinding extends ViewDataBinding {
  /**
   * Takes no view parameters because no view in the layout is handed over.
   */
  protected ViewCardBisonBuySellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCardBisonBuySellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardBisonBuySellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call.
    return ViewDataBinding.<ViewCardBisonBuySellBinding>inflateInternal(inflater, R.layout.view_card_bison_buy_sell, root, attachToRoot, component);
  }

  public static ViewCardBisonBuySellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardBisonBuySellBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from view_card_bison_buy_sell can be bound; the base-class result is
    // cast to this type.
    return (ViewCardBisonBuySellBinding) bind(component, view, R.layout.view_card_bison_buy_sell);
  }
}
