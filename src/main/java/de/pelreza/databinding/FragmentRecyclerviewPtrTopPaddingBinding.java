/*
 * Wraps the top-padding pull-to-refresh layout and exposes no view fields, so callers reach its
 * views only through the root. The shorter inflate supplies the default binding component and
 * delegates to the longer one, which has the library inflate this layout id.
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
 * Data binding for fragment_recyclerview_ptr_top_padding.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentRecyclerviewPtrTopPaddingBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to the base class, and nothing else is stored.
   */
  protected FragmentRecyclerviewPtrTopPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecyclerviewPtrTopPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewPtrTopPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerviewPtrTopPaddingBinding>inflateInternal(inflater, R.layout.fragment_recyclerview_ptr_top_padding, root, attachToRoot, component);
  }
}
