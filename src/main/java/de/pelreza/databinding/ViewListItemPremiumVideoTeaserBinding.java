/*
 * Gives typed access to the views of the view_list_item_premium_video_teaser layout: headline and
 * text LabelViews, a thumbnail ImageView and an inner LinearLayout. Instances come from static
 * factories that either inflate the layout through ViewDataBinding.inflateInternal or bind an
 * existing view through ViewDataBinding.bind and cast the result. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass looks the views up
 * by id and passes them to the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_premium_video_teaser layout; the views are found by mapBindings in ViewListItemPremiumVideoTeaserBindingImpl.
 */
public abstract class ViewListItemPremiumVideoTeaserBinding extends ViewDataBinding {
  @NonNull
  public final LabelView headline;

  @NonNull
  public final LabelView text;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The subclass takes this from mapped slot 1, a different slot from the root LinearLayout, which
   * it keeps privately at slot 0.
   */
  @NonNull
  public final LinearLayout videoTeaserContainer;

  protected ViewListItemPremiumVideoTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView headline,
      LabelView text,
      ImageView thumbnail,
      LinearLayout videoTeaserContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
    this.text = text;
    this.thumbnail = thumbnail;
    this.videoTeaserContainer = videoTeaserContainer;
  }

  @NonNull
  public static ViewListItemPremiumVideoTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumVideoTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumVideoTeaserBinding>inflateInternal(inflater, R.layout.view_list_item_premium_video_teaser, root, attachToRoot, component);
  }

  public static ViewListItemPremiumVideoTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPremiumVideoTeaserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemPremiumVideoTeaserBinding) bind(component, view, R.layout.view_list_item_premium_video_teaser);
  }
}
