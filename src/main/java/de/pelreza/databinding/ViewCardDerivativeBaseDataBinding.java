/*
 * Declares the binding for view_card_derivative_base_data, whose single exposed view is a
 * LinearLayout named container. The inflate and bind factories pass the layout id to the
 * ViewDataBinding helpers and cast the result to this type. The overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent(); the ones taking a component are deprecated.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_card_derivative_base_data layout; the views are found by mapBindings in ViewCardDerivativeBaseDataBindingImpl.
 */
public abstract class ViewCardDerivativeBaseDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected ViewCardDerivativeBaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    // Passes the root, the component and the count of tracked fields to ViewDataBinding; the
    // implementation tracks 0 fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ViewCardDerivativeBaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardDerivativeBaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardDerivativeBaseDataBinding>inflateInternal(inflater, R.layout.view_card_derivative_base_data, root, attachToRoot, component);
  }

  public static ViewCardDerivativeBaseDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardDerivativeBaseDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_card_derivative_base_data; bind resolves
    // the binding from that layout id.
    return (ViewCardDerivativeBaseDataBinding) bind(component, view, R.layout.view_card_derivative_base_data);
  }
}
