/*
 * Holds the typed handle to the one TextView of the view_list_item_label layout and the static
 * inflate and bind entry points. ViewDataBinding builds the concrete subclass, which finds the
 * view and passes it up through the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_label layout; the views are found by mapBindings in ViewListItemLabelBindingImpl.
 */
public abstract class ViewListItemLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected ViewListItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static ViewListItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ViewListItemLabelBinding>inflateInternal(inflater, R.layout.view_list_item_label, root, attachToRoot, component);
  }

  public static ViewListItemLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of view_list_item_label; the result is cast to this
    // type.
    return (ViewListItemLabelBinding) bind(component, view, R.layout.view_list_item_label);
  }
}
