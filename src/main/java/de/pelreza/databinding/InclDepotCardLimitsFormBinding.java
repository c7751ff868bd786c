/*
 * Abstract data binding for the depot card limits form include, exposing no views; callers obtain
 * an instance through inflate.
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
 * Data binding for incl_depot_card_limits_form.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class InclDepotCardLimitsFormBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded to the base class, which uses it for observed-field
   * tracking.
   */
  protected InclDepotCardLimitsFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InclDepotCardLimitsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InclDepotCardLimitsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the form layout and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<InclDepotCardLimitsFormBinding>inflateInternal(inflater, R.layout.incl_depot_card_limits_form, root, attachToRoot, component);
  }
}
