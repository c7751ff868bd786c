/*
 * Binding for a layout that holds a recycler view next to an error screen kept in a wrapper. The
 * error screen is itself a FragmentGenericErrorBinding, so its views are reached through
 * errorScreen. inflate builds the tree from fragment_recyclerview, while bind attaches to a tree
 * that is already inflated.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

public abstract class FragmentRecyclerviewBinding extends ViewDataBinding {
  /**
   * A nested binding for the included error layout, not a plain view.
   */
  @NonNull
  public final FragmentGenericErrorBinding errorScreen;

  @NonNull
  public final ConstraintLayout errorScreenWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentGenericErrorBinding errorScreen,
      ConstraintLayout errorScreenWrapper, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorScreen = errorScreen;
    this.errorScreenWrapper = errorScreenWrapper;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recyclerview, root, attachToRoot, component);
  }

  /**
   * Works on an already inflated view; the binding is resolved through ViewDataBinding's bind
   * using the default component and the fragment_recyclerview layout id.
   */
  public static FragmentRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a caller-supplied component through in place of the default one.
   */
  @Deprecated
  public static FragmentRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecyclerviewBinding)bind(component, view, R.layout.fragment_recyclerview);
  }
}
