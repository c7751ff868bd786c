/*
 * Declares the binding type for the grid instrument search layout and the static ways to get one:
 * inflate builds a new view tree from the layout resource, and bind wraps a tree that already
 * exists. Both routes go through ViewDataBinding, which picks the concrete subclass and fills the
 * two final view fields through the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

/**
 * Data binding for fragment_grid_search_instrument.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentGridSearchInstrumentBinding extends ViewDataBinding {
  /**
   * Final, so it names the same RecyclerView for the whole life of the binding.
   */
  @NonNull
  public final RecyclerView results;

  @NonNull
  public final EditText searchText;

  /**
   * Takes views the subclass has already located; the subclass passes 0 as the local field count
   * because the layout observes no fields.
   */
  protected FragmentGridSearchInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView results,
      EditText searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.results = results;
    this.searchText = searchText;
  }

  @NonNull
  public static FragmentGridSearchInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default component, which stays null unless one is set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridSearchInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGridSearchInstrumentBinding>inflateInternal(inflater, R.layout.fragment_grid_search_instrument, root, attachToRoot, component);
  }

  /**
   * Wraps a tree of this layout that was inflated elsewhere, instead of inflating a new one.
   */
  public static FragmentGridSearchInstrumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGridSearchInstrumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes the library return this layout's binding.
    return (FragmentGridSearchInstrumentBinding)bind(component, view, R.layout.fragment_grid_search_instrument);
  }
}
