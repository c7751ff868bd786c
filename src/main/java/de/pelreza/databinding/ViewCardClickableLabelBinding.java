/*
 * Exposes the single LabelView of the view_card_clickable_label layout and the static inflate and
 * bind entry points. The label is set once by the constructor from the view the subclass finds.
 * Inflating and binding both return a binding whose label field is already filled.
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
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_clickable_label layout; the views are found by mapBindings in ViewCardClickableLabelBindingImpl.
 */
public abstract class ViewCardClickableLabelBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1], the slot the Impl gives R.id.label.
   */
  @NonNull
  public final LabelView label;

  /**
   * Receives the label after the subclass has cast it.
   */
  protected ViewCardClickableLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static ViewCardClickableLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardClickableLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds view_card_clickable_label in one call.
    return ViewDataBinding.<ViewCardClickableLabelBinding>inflateInternal(inflater, R.layout.view_card_clickable_label, root, attachToRoot, component);
  }

  public static ViewCardClickableLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardClickableLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view_card_clickable_label root can be bound; the base-class result is cast to this
    // type.
    return (ViewCardClickableLabelBinding) bind(component, view, R.layout.view_card_clickable_label);
  }
}
