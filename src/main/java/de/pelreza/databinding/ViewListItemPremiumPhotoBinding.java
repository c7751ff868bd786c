/*
 * Holds typed references to the two views of the view_list_item_premium_photo layout, a credit
 * LabelView and the photo view, which a subclass assigns once through the constructor. The static
 * inflate methods create the binding from that layout resource through the data binding runtime.
 * The three-argument form supplies the default binding component.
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

/**
 * Binding for view_list_item_premium_photo. photo is de.pelreza.view.layout.ImageView, not
 * android.widget.ImageView.
 */
public abstract class ViewListItemPremiumPhotoBinding extends ViewDataBinding {
  @NonNull
  public final LabelView credit;

  @NonNull
  public final ImageView photo;

  protected ViewListItemPremiumPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView credit, ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.credit = credit;
    this.photo = photo;
  }

  @NonNull
  public static ViewListItemPremiumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the runtime builds for the inflated tree, adding the tree to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ViewListItemPremiumPhotoBinding>inflateInternal(inflater, R.layout.view_list_item_premium_photo, root, attachToRoot, component);
  }
}
