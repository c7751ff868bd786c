/*
 * Base type for the container layout binding. It exposes the one RecyclerView and offers static
 * ways to create a binding, either by inflating the layout or by binding an already inflated view.
 * Both paths hand the layout id to the data binding library and use the default component when
 * none is given.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_premium_owned_products_container layout; the views are found by mapBindings in ViewListItemPremiumOwnedProductsContainerBindingImpl.
 */
public abstract class ViewListItemPremiumOwnedProductsContainerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected ViewListItemPremiumOwnedProductsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static ViewListItemPremiumOwnedProductsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component was registered as the default with DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumOwnedProductsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the result is typed back to this
    // class.
    return ViewDataBinding.<ViewListItemPremiumOwnedProductsContainerBinding>inflateInternal(inflater, R.layout.view_list_item_premium_owned_products_container, root, attachToRoot, component);
  }

  public static ViewListItemPremiumOwnedProductsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPremiumOwnedProductsContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemPremiumOwnedProductsContainerBinding) bind(component, view, R.layout.view_list_item_premium_owned_products_container);
  }
}
