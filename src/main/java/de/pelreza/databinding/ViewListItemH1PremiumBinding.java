/*
 * Declares the data-binding type for the premium h1 row, which exposes no views or variables
 * beyond its root. inflate and bind go through ViewDataBinding for view_list_item_h1_premium and
 * use the default binding component when none is passed.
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
 * Data binding for the view_list_item_h1_premium layout; the views are found by mapBindings in ViewListItemH1PremiumBindingImpl.
 */
public abstract class ViewListItemH1PremiumBinding extends ViewDataBinding {
  /**
   * No child views are stored; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ViewListItemH1PremiumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewListItemH1PremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemH1PremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it.
    return ViewDataBinding.<ViewListItemH1PremiumBinding>inflateInternal(inflater, R.layout.view_list_item_h1_premium, root, attachToRoot, component);
  }

  public static ViewListItemH1PremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemH1PremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_list_item_h1_premium; the result is cast to this type.
    return (ViewListItemH1PremiumBinding) bind(component, view, R.layout.view_list_item_h1_premium);
  }
}
