/*
 * Binding base for a layout whose only view is its root: it exposes no view fields and inflates
 * layout_simple_recyclerview through the data binding library.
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
 * Data binding for layout_simple_recyclerview.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class LayoutSimpleRecyclerviewBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are passed, since no child views are kept.
   */
  protected LayoutSimpleRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSimpleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed on the layout resource id.
    return ViewDataBinding.<LayoutSimpleRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_simple_recyclerview, root, attachToRoot, component);
  }
}
