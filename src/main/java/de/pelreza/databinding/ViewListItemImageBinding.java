/*
 * Declares the data-binding type for the image row, which exposes no views or variables beyond its
 * root. inflate and bind go through ViewDataBinding for view_list_item_image and use the default
 * binding component when none is passed.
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
 * Data binding for the view_list_item_image layout; the views are found by mapBindings in ViewListItemImageBindingImpl.
 */
public abstract class ViewListItemImageBinding extends ViewDataBinding {
  /**
   * Keeps no child views; _localFieldCount is forwarded unchanged.
   */
  protected ViewListItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewListItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it.
    return ViewDataBinding.<ViewListItemImageBinding>inflateInternal(inflater, R.layout.view_list_item_image, root, attachToRoot, component);
  }

  public static ViewListItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_list_item_image; the result is cast to this type.
    return (ViewListItemImageBinding) bind(component, view, R.layout.view_list_item_image);
  }
}
