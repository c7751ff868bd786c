/*
 * Gives typed access to a rating bar and two text views of an average-rating list item, along with
 * factories that inflate its layout. Both inflate paths end in ViewDataBinding.inflateInternal,
 * and the short one supplies the default component. The rating widgets are plain platform
 * RatingBar and TextView, not the app's own label views.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewListItemPremiumAverageRatingBinding extends ViewDataBinding {

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView ratingInfo;

  @NonNull
  public final TextView ratingNumeric;

  /**
   * Receives the found views in the order rating, ratingInfo, ratingNumeric and stores them; a
   * subclass must pass them in this order.
   */
  protected ViewListItemPremiumAverageRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatingBar rating, TextView ratingInfo, TextView ratingNumeric) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rating = rating;
    this.ratingInfo = ratingInfo;
    this.ratingNumeric = ratingNumeric;
  }

  @NonNull
  public static ViewListItemPremiumAverageRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemPremiumAverageRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the freshly inflated layout; when attachToRoot is false the caller
    // must add its root view itself.
    return ViewDataBinding.<ViewListItemPremiumAverageRatingBinding>inflateInternal(inflater, R.layout.view_list_item_premium_average_rating, root, attachToRoot, component);
  }
}
