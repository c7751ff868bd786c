/*
 * Declares the binding type for the instrument search layout, which exposes one list of results.
 * An instance comes only from inflate here: ViewDataBinding inflates the layout resource, creates
 * the concrete subclass and sets the list field through the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

/**
 * Data binding for fragment_instrument_search.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentInstrumentSearchBinding extends ViewDataBinding {
  /**
   * Final, so the same RecyclerView is reached through this binding for as long as it exists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the list found by id and 0 local fields, since the layout observes nothing.
   */
  protected FragmentInstrumentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentInstrumentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one is set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentInstrumentSearchBinding>inflateInternal(inflater, R.layout.fragment_instrument_search, root, attachToRoot, component);
  }
}
