/*
 * Declares the data-binding type for a card holding a single TextView label. The inflate methods
 * create the concrete binding for view_card_label through ViewDataBinding.inflateInternal; the
 * shorter one fills in the default binding component before delegating to the deprecated overload.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewCardLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * _localFieldCount is forwarded so ViewDataBinding can size its observed-field slots.
   */
  protected ViewCardLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static ViewCardLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardLabelBinding>inflateInternal(inflater, R.layout.view_card_label, root, attachToRoot, component);
  }
}
