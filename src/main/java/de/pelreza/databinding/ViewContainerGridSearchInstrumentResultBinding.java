/*
 * Declares the binding for view_container_grid_search_instrument_result, which exposes one nested
 * binding for its included instrument list item. Callers create it through the static inflate
 * methods, and inflateInternal returns the binding that the data binding library builds for the
 * layout.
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
 * Data binding for view_container_grid_search_instrument_result.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ViewContainerGridSearchInstrumentResultBinding extends ViewDataBinding {
  /**
   * Binding of the included incl_list_item_instrument layout, not a View; reach that layout's
   * views through its own fields.
   */
  @NonNull
  public final InclListItemInstrumentBinding instrument;

  /**
   * The subclass passes 0 as _localFieldCount and the included binding taken from its slot 1.
   */
  protected ViewContainerGridSearchInstrumentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InclListItemInstrumentBinding instrument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instrument = instrument;
  }

  @NonNull
  public static ViewContainerGridSearchInstrumentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContainerGridSearchInstrumentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; a non-null root also supplies its
    // layout params.
    return ViewDataBinding.<ViewContainerGridSearchInstrumentResultBinding>inflateInternal(inflater, R.layout.view_container_grid_search_instrument_result, root, attachToRoot, component);
  }
}
