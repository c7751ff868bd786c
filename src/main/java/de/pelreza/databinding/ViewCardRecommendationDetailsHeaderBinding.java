/*
 * Declares the handles for view_card_recommendation_details_header, a MaterialCardView that
 * includes incl_premium_header, and the static inflate and bind entry points. Both entry points go
 * through the data binding library, which creates ViewCardRecommendationDetailsHeaderBindingImpl
 * and fills the two final fields once.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

/**
 * Data binding for the view_card_recommendation_details_header layout; the views are found by mapBindings in ViewCardRecommendationDetailsHeaderBindingImpl.
 */
public abstract class ViewCardRecommendationDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  /**
   * Binding of the included premium header; reach that layout's views through its fields.
   */
  @NonNull
  public final InclPremiumHeaderBinding inclPremiumHeader;

  /**
   * The local field count goes to ViewDataBinding unchanged; the implementation passes 1.
   */
  protected ViewCardRecommendationDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card,
      InclPremiumHeaderBinding inclPremiumHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.inclPremiumHeader = inclPremiumHeader;
  }

  @NonNull
  public static ViewCardRecommendationDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardRecommendationDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and binds the new
    // views before returning.
    return ViewDataBinding.<ViewCardRecommendationDetailsHeaderBinding>inflateInternal(inflater, R.layout.view_card_recommendation_details_header, root, attachToRoot, component);
  }

  public static ViewCardRecommendationDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardRecommendationDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_card_recommendation_details_header.
    return (ViewCardRecommendationDetailsHeaderBinding) bind(component, view, R.layout.view_card_recommendation_details_header);
  }
}
