/*
 * Holds typed references to the image, name and text views of an author list item, and offers
 * static factories that inflate the matching layout. The three-argument inflate fills in
 * DataBindingUtil's default component and passes control to the four-argument form. That form asks
 * ViewDataBinding to inflate the layout resource and return the binding attached to the new view
 * tree.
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
import de.pelreza.view.layout.ImageView;
import de.pelreza.view.text.LabelView;

public abstract class ViewListItemPremiumAuthorBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView text;

  /**
   * Receives views that were already located in the inflated tree and only stores them; the first
   * three arguments go to ViewDataBinding unchanged.
   */
  protected ViewListItemPremiumAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LabelView name, LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.text = text;
  }

  @NonNull
  public static ViewListItemPremiumAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemPremiumAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type; the layout resource decides which concrete
    // binding class is created.
    return ViewDataBinding.<ViewListItemPremiumAuthorBinding>inflateInternal(inflater, R.layout.view_list_item_premium_author, root, attachToRoot, component);
  }
}
