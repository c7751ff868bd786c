/*
 * Declares the data-binding type for the h1 row. It holds the row's container LinearLayout and
 * headline LabelView and has no variables. The static methods inflate or bind view_list_item_h1
 * through ViewDataBinding and fall back to the default binding component when none is passed.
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
 * Data binding for the view_list_item_h1 layout; the views are found by mapBindings in ViewListItemH1BindingImpl.
 */
public abstract class ViewListItemH1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final LabelView headline;

  /**
   * Stores the two views it is given. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ViewListItemH1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerItem,
      LabelView headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerItem = containerItem;
    this.headline = headline;
  }

  @NonNull
  public static ViewListItemH1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemH1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type registered for it.
    return ViewDataBinding.<ViewListItemH1Binding>inflateInternal(inflater, R.layout.view_list_item_h1, root, attachToRoot, component);
  }

  public static ViewListItemH1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemH1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_list_item_h1 layout; the result is cast to this type.
    return (ViewListItemH1Binding) bind(component, view, R.layout.view_list_item_h1);
  }
}
