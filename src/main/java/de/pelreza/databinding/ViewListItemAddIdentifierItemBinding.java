/*
 * Abstract binding for a list item holding two LabelView fields, meta and name, set once in the
 * constructor. Instances come either from inflate, which inflates the layout, or from bind, which
 * wraps a view already inflated from it. Each short form passes the default component to its
 * deprecated form.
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
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_add_identifier_item layout; the views are found by mapBindings in ViewListItemAddIdentifierItemBindingImpl.
 */
public abstract class ViewListItemAddIdentifierItemBinding extends ViewDataBinding {
  @NonNull
  public final LabelView meta;

  @NonNull
  public final LabelView name;

  protected ViewListItemAddIdentifierItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView meta,
      LabelView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meta = meta;
    this.name = name;
  }

  @NonNull
  public static ViewListItemAddIdentifierItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemAddIdentifierItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemAddIdentifierItemBinding>inflateInternal(inflater, R.layout.view_list_item_add_identifier_item, root, attachToRoot, component);
  }

  /**
   * The view should come from this layout, because the layout id is passed along to find the
   * matching binding class.
   */
  public static ViewListItemAddIdentifierItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemAddIdentifierItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The call resolves to ViewDataBinding's three-argument bind, and its result is cast to this
    // type.
    return (ViewListItemAddIdentifierItemBinding) bind(component, view, R.layout.view_list_item_add_identifier_item);
  }
}
