/*
 * Declares the typed binding for view_card_derivative_underlyings and exposes its container
 * LinearLayout as a public field. inflate inflates the layout by id and returns the binding the
 * base class creates for it. bind wraps a view that is already inflated. Each short overload fills
 * in the default component and calls the deprecated overload that does the work.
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
 * Data binding for the view_card_derivative_underlyings layout; the views are found by mapBindings in ViewCardDerivativeUnderlyingsBindingImpl.
 */
public abstract class ViewCardDerivativeUnderlyingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected ViewCardDerivativeUnderlyingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    // The local field count is passed on unchanged; the underlyings implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ViewCardDerivativeUnderlyingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both inflate paths end in inflateInternal, with the default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardDerivativeUnderlyingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<ViewCardDerivativeUnderlyingsBinding>inflateInternal(inflater, R.layout.view_card_derivative_underlyings, root, attachToRoot, component);
  }

  public static ViewCardDerivativeUnderlyingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardDerivativeUnderlyingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_card_derivative_underlyings.
    return (ViewCardDerivativeUnderlyingsBinding) bind(component, view, R.layout.view_card_derivative_underlyings);
  }
}
