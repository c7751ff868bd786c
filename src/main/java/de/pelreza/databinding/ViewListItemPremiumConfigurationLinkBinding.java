/*
 * Exposes the arrow, icon, label and separator views of a configuration link row and provides
 * factories that inflate its layout. Both image views are the platform ImageView, unlike the app's
 * own ImageView type used by other bindings in this package. The short inflate uses the default
 * component before delegating to inflateInternal.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewListItemPremiumConfigurationLinkBinding extends ViewDataBinding {

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Typed only as View, so only generic View methods such as visibility can be used on it without
   * a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Argument order arrow, icon, label, separator must match whatever subclass builds this binding.
   */
  protected ViewListItemPremiumConfigurationLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView icon, TextView label, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.icon = icon;
    this.label = label;
    this.separator = separator;
  }

  @NonNull
  public static ViewListItemPremiumConfigurationLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component reaches inflateInternal as an Object; null means no custom component.
   */
  @Deprecated
  @NonNull
  public static ViewListItemPremiumConfigurationLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumConfigurationLinkBinding>inflateInternal(inflater, R.layout.view_list_item_premium_configuration_link, root, attachToRoot, component);
  }
}
