/*
 * Exposes the description, headline, image and inner content container of a product teaser card,
 * plus static factories that inflate its layout. The concrete subclass in the Impl file finds
 * these views in the inflated tree and passes them to the protected constructor. Callers reach the
 * views only through these final fields. The three-argument inflate uses DataBindingUtil's default
 * component before delegating.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.layout.ImageView;
import de.pelreza.view.text.LabelView;

public abstract class ViewListItemPremiumAvailableProductTeaserBinding extends ViewDataBinding {

  @NonNull
  public final LabelView description;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final ImageView image;

  /**
   * Inner container for the teaser views; the Impl fills it from binding slot 1, below the card
   * root in slot 0.
   */
  @NonNull
  public final ConstraintLayout teaserContent;

  /**
   * Argument order must match the casts in the Impl constructor: description, headline, image,
   * teaserContent.
   */
  protected ViewListItemPremiumAvailableProductTeaserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView description, LabelView headline, ImageView image,
      ConstraintLayout teaserContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.headline = headline;
    this.image = image;
    this.teaserContent = teaserContent;
  }

  @NonNull
  public static ViewListItemPremiumAvailableProductTeaserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object here and goes straight to inflateInternal; null is allowed
   * and then no custom component is used.
   */
  @Deprecated
  @NonNull
  public static ViewListItemPremiumAvailableProductTeaserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumAvailableProductTeaserBinding>inflateInternal(inflater, R.layout.view_list_item_premium_available_product_teaser, root, attachToRoot, component);
  }
}
