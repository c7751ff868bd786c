/*
 * Holds the headline and text LabelViews and the ImageView of the
 * view_list_item_premium_testimonial layout, and lets callers reach them by inflating that layout
 * or by binding a view already inflated from it. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout's resource id, and binding goes through
 * ViewDataBinding.bind with a cast to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_premium_testimonial layout; the views are found by mapBindings in ViewListItemPremiumTestimonialBindingImpl.
 */
public abstract class ViewListItemPremiumTestimonialBinding extends ViewDataBinding {
  @NonNull
  public final LabelView headline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LabelView text;

  /**
   * The concrete subclass supplies the views by mapped index in this parameter order, so headline
   * comes from slot 2 and image from slot 1, even though the image is listed first among the
   * layout ids.
   */
  protected ViewListItemPremiumTestimonialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView headline,
      ImageView image,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static ViewListItemPremiumTestimonialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumTestimonialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumTestimonialBinding>inflateInternal(inflater, R.layout.view_list_item_premium_testimonial, root, attachToRoot, component);
  }

  public static ViewListItemPremiumTestimonialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPremiumTestimonialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemPremiumTestimonialBinding) bind(component, view, R.layout.view_list_item_premium_testimonial);
  }
}
