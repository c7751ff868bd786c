/*
 * Abstract binding for a filter list item that exposes a LinearLayout container, two text views
 * and a radio button. Each is assigned once in the constructor from views the subclass maps.
 * Instances come from the inflate methods, and the shorter one supplies the default component to
 * the deprecated one.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for view_item_filter.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ViewItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView isin;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radioButton;

  protected ViewItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      TextView isin,
      TextView name,
      RadioButton radioButton) {
    // The four view arguments are stored as given; the subclass decides which mapped slot fills
    // each one.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.isin = isin;
    this.name = name;
    this.radioButton = radioButton;
  }

  @NonNull
  public static ViewItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id and returns the binding created for it, attaching it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ViewItemFilterBinding>inflateInternal(inflater, R.layout.view_item_filter, root, attachToRoot, component);
  }
}
