/*
 * Gives a binding for the view_list_item_search_separator layout, which exposes no child views, so
 * only its root view is available, through getRoot. inflate creates the view tree from the layout,
 * and bind attaches to a tree already built from it. The short overloads pass the default binding
 * component on to the deprecated overloads, which call the ViewDataBinding helpers with the layout
 * id.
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
 * Data binding for the view_list_item_search_separator layout; the views are found by mapBindings in ViewListItemSearchSeparatorBindingImpl.
 */
public abstract class ViewListItemSearchSeparatorBinding extends ViewDataBinding {
  /**
   * Takes no view references because the layout maps none besides its root.
   */
  protected ViewListItemSearchSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewListItemSearchSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemSearchSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemSearchSeparatorBinding>inflateInternal(inflater, R.layout.view_list_item_search_separator, root, attachToRoot, component);
  }

  public static ViewListItemSearchSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSearchSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemSearchSeparatorBinding) bind(component, view, R.layout.view_list_item_search_separator);
  }
}
