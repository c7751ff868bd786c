/*
 * Abstract data-binding type for the sep_horizontal_gray layout. It declares no view fields, so it
 * offers only the root view. Both inflate overloads end in ViewDataBinding.inflateInternal, which
 * creates the concrete binding for this layout id; the shorter overload fills in the default
 * binding component.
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

public abstract class SepHorizontalGrayBinding extends ViewDataBinding {
  protected SepHorizontalGrayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SepHorizontalGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent, which may be null when no
    // default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static SepHorizontalGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object registered for it. Here
    // that is SepHorizontalGrayBindingImpl, since that class extends this one.
    return ViewDataBinding.<SepHorizontalGrayBinding>inflateInternal(inflater, de.pelreza.R.layout.sep_horizontal_gray, root, attachToRoot, component);
  }
}
