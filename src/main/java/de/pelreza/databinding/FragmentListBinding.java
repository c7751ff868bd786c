/*
 * Declares the binding type for a plain list layout that exposes one ListView. Callers can create
 * the view tree with inflate or wrap an existing one with bind; both go through ViewDataBinding
 * with the fragment_list resource, which produces the concrete subclass and sets the field through
 * the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for fragment_list.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  /**
   * Final, so the binding always hands back the same ListView.
   */
  @NonNull
  public final ListView list;

  /**
   * The subclass passes the ListView found by id and 0 local fields, as nothing is observed.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  /**
   * Wraps a fragment_list tree inflated without data binding rather than creating a new one.
   */
  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the fragment_list id makes the library return this layout's binding.
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
