/*
 * Holds the key, value and defaultValue LabelViews of the view_list_item_remote_config_entry
 * layout and offers static factories to obtain them. A caller can inflate the layout through
 * ViewDataBinding.inflateInternal or bind a view already inflated from it through
 * ViewDataBinding.bind, with a cast to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields through the
 * protected constructor.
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
 * Data binding for the view_list_item_remote_config_entry layout; the views are found by mapBindings in ViewListItemRemoteConfigEntryBindingImpl.
 */
public abstract class ViewListItemRemoteConfigEntryBinding extends ViewDataBinding {
  @NonNull
  public final LabelView defaultValue;

  @NonNull
  public final LabelView key;

  @NonNull
  public final LabelView value;

  /**
   * Parameters are in alphabetical order with defaultValue first, while the layout ids run key,
   * value, default_value, so the subclass passes slots 3, 1 and 2.
   */
  protected ViewListItemRemoteConfigEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView defaultValue,
      LabelView key,
      LabelView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultValue = defaultValue;
    this.key = key;
    this.value = value;
  }

  @NonNull
  public static ViewListItemRemoteConfigEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemRemoteConfigEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemRemoteConfigEntryBinding>inflateInternal(inflater, R.layout.view_list_item_remote_config_entry, root, attachToRoot, component);
  }

  public static ViewListItemRemoteConfigEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemRemoteConfigEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemRemoteConfigEntryBinding) bind(component, view, R.layout.view_list_item_remote_config_entry);
  }
}
