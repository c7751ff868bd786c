/*
 * Abstract binding for a tag item layout with no child fields; it gives callers typed inflate
 * methods for that layout.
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
 * Data binding for view_item_tag.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ViewItemTagBinding extends ViewDataBinding {
  /**
   * The local field count is passed through to ViewDataBinding; the subclass passes zero.
   */
  protected ViewItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding for the inflated view, not for root.
    return ViewDataBinding.<ViewItemTagBinding>inflateInternal(inflater, R.layout.view_item_tag, root, attachToRoot, component);
  }
}
