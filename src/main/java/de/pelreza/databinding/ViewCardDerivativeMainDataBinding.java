/*
 * Declares the typed binding for view_card_derivative_main_data and exposes two views: a container
 * LinearLayout and a sectionTitle LabelView. inflate creates the layout and its concrete binding
 * from the layout id. bind attaches a binding to a view that is already inflated. The overloads
 * without a component look up the default one and delegate to the deprecated variants.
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
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_derivative_main_data layout; the views are found by mapBindings in ViewCardDerivativeMainDataBindingImpl.
 */
public abstract class ViewCardDerivativeMainDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LabelView sectionTitle;

  protected ViewCardDerivativeMainDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      LabelView sectionTitle) {
    // The count is passed on unchanged; the main-data implementation uses 0 because nothing in the
    // layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static ViewCardDerivativeMainDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, and the deprecated overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardDerivativeMainDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the view is then returned unattached, whatever attachToRoot is.
    return ViewDataBinding.<ViewCardDerivativeMainDataBinding>inflateInternal(inflater, R.layout.view_card_derivative_main_data, root, attachToRoot, component);
  }

  public static ViewCardDerivativeMainDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardDerivativeMainDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast assumes view really has
    // that layout.
    return (ViewCardDerivativeMainDataBinding) bind(component, view, R.layout.view_card_derivative_main_data);
  }
}
