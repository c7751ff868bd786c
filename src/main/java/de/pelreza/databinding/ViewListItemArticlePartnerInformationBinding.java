/*
 * Gives typed access to the partner ImageView and LabelView in
 * view_list_item_article_partner_information. The constructor receives both views from the
 * subclass that mapped them. The static inflate and bind overloads create or attach a binding for
 * this layout; the shorter forms add the default component from DataBindingUtil and pass it to the
 * deprecated ones.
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
 * Data binding for the view_list_item_article_partner_information layout; the views are found by mapBindings in ViewListItemArticlePartnerInformationBindingImpl.
 */
public abstract class ViewListItemArticlePartnerInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView partnerImage;

  @NonNull
  public final LabelView partnerLabel;

  /**
   * The parameters are partnerImage then partnerLabel, which the Impl takes from slots 1 and 2.
   */
  protected ViewListItemArticlePartnerInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView partnerImage,
      LabelView partnerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerImage = partnerImage;
    this.partnerLabel = partnerLabel;
  }

  @NonNull
  public static ViewListItemArticlePartnerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticlePartnerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root.
    return ViewDataBinding.<ViewListItemArticlePartnerInformationBinding>inflateInternal(inflater, R.layout.view_list_item_article_partner_information, root, attachToRoot, component);
  }

  public static ViewListItemArticlePartnerInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticlePartnerInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ViewListItemArticlePartnerInformationBinding) bind(component, view, R.layout.view_list_item_article_partner_information);
  }
}
