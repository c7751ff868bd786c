/*
 * Gives typed access to the view_card_search_asset_type layout: a LabelView headline and a
 * LinearLayout container. The inflate and bind overloads without a component delegate to the
 * deprecated overloads with DataBindingUtil's default component, which in turn pass the layout
 * resource id to ViewDataBinding.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_search_asset_type layout; the views are found by mapBindings in ViewCardSearchAssetTypeBindingImpl.
 */
public abstract class ViewCardSearchAssetTypeBinding extends ViewDataBinding {
  /**
   * Final; bound to the view with id container, a different view from the layout's root
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LabelView headline;

  /**
   * Parameters follow field order, container before headline, which differs from their slot order
   * in the subclass.
   */
  protected ViewCardSearchAssetTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      LabelView headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headline = headline;
  }

  @NonNull
  public static ViewCardSearchAssetTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardSearchAssetTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ViewCardSearchAssetTypeBinding>inflateInternal(inflater, R.layout.view_card_search_asset_type, root, attachToRoot, component);
  }

  public static ViewCardSearchAssetTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardSearchAssetTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root.
    return (ViewCardSearchAssetTypeBinding) bind(component, view, R.layout.view_card_search_asset_type);
  }
}
