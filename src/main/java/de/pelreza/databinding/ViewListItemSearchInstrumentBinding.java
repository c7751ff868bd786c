/*
 * Holds typed references to the name, price and pct text views of the
 * view_list_item_search_instrument layout and offers static ways to get its binding. inflate
 * creates the views from the layout, and bind attaches to views that already exist. The short
 * overloads supply DataBindingUtil's default component and pass on to the deprecated overloads,
 * which hand the layout id to the ViewDataBinding helpers.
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
 * Data binding for the view_list_item_search_instrument layout; the views are found by mapBindings in ViewListItemSearchInstrumentBindingImpl.
 */
public abstract class ViewListItemSearchInstrumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pct;

  /**
   * Takes the three text views in the order name, price, pct, which the subclass fills from
   * binding slots 1, 2 and 3.
   */
  protected ViewListItemSearchInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name,
      TextView price,
      TextView pct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.price = price;
    this.pct = pct;
  }

  @NonNull
  public static ViewListItemSearchInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemSearchInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view tree is
    // not added to it.
    return ViewDataBinding.<ViewListItemSearchInstrumentBinding>inflateInternal(inflater, R.layout.view_list_item_search_instrument, root, attachToRoot, component);
  }

  public static ViewListItemSearchInstrumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSearchInstrumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemSearchInstrumentBinding) bind(component, view, R.layout.view_list_item_search_instrument);
  }
}
