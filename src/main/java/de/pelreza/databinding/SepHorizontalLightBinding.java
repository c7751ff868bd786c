/*
 * Abstract data-binding type for the sep_horizontal_light layout. It exposes only the root view.
 * Its bind overloads attach a binding to an already inflated view, with the shorter one supplying
 * DataBindingUtil's default component.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class SepHorizontalLightBinding extends ViewDataBinding {
  protected SepHorizontalLightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SepHorizontalLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static SepHorizontalLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding.bind can pick the matching concrete binding. The
    // result is then cast to this type.
    return (SepHorizontalLightBinding)bind(component, view, de.pelreza.R.layout.sep_horizontal_light);
  }
}
