/*
 * Exposes the instrument list item's icon and its isin and name text views as public final fields,
 * and inflates the layout through the data binding library. A concrete subclass supplies the views
 * through the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for incl_list_item_instrument.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class InclListItemInstrumentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView isin;

  @NonNull
  public final TextView name;

  /**
   * Views arrive in the order icon, isin, name, and subclasses must keep that order.
   */
  protected InclListItemInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView isin,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.isin = isin;
    this.name = name;
  }

  @NonNull
  public static InclListItemInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InclListItemInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout resource id and returns the binding the library registers
    // for that layout.
    return ViewDataBinding.<InclListItemInstrumentBinding>inflateInternal(inflater, R.layout.incl_list_item_instrument, root, attachToRoot, component);
  }
}
