/*
 * Declares the typed binding for a tooltip list item. Its headline, text, button, icon, container
 * and bottom views are final fields that are set once in the constructor. The static inflate and
 * bind methods resolve the layout id to its concrete binding through the ViewDataBinding helpers
 * and cast the result to this type. The shorter overloads supply the default binding component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_tooltip layout; the views are found by mapBindings in ViewListItemTooltipBindingImpl.
 */
public abstract class ViewListItemTooltipBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView infoIcon;

  /**
   * A ConstraintLayout, unlike container, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView text;

  /**
   * The views arrive already found and cast by the subclass. This constructor only stores them,
   * after the base class has recorded the root and the field count.
   */
  protected ViewListItemTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottom,
      Button button,
      ImageView close,
      LinearLayout container,
      TextView headline,
      ImageView infoIcon,
      ConstraintLayout layout,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.button = button;
    this.close = close;
    this.container = container;
    this.headline = headline;
    this.infoIcon = infoIcon;
    this.layout = layout;
    this.text = text;
  }

  @NonNull
  public static ViewListItemTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate delegates here, so both overloads share this path.
    return ViewDataBinding.<ViewListItemTooltipBinding>inflateInternal(inflater, R.layout.view_list_item_tooltip, root, attachToRoot, component);
  }

  public static ViewListItemTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // Which binding class is built depends on the layout id passed here, not on the view; the
    // result is then cast to this type.
    return (ViewListItemTooltipBinding) bind(component, view, R.layout.view_list_item_tooltip);
  }
}
