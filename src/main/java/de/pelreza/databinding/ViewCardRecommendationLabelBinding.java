/*
 * Gives typed access to the view_card_recommendation_label layout, whose one named view is a
 * LabelView. Both inflate overloads and both bind overloads end in the four-argument forms, which
 * pass the layout resource id to ViewDataBinding; the shorter forms just supply DataBindingUtil's
 * default component.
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
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_recommendation_label layout; the views are found by mapBindings in ViewCardRecommendationLabelBindingImpl.
 */
public abstract class ViewCardRecommendationLabelBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it names the same view for the binding's whole
   * lifetime.
   */
  @NonNull
  public final LabelView label;

  protected ViewCardRecommendationLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static ViewCardRecommendationLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardRecommendationLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding made for it.
    return ViewDataBinding.<ViewCardRecommendationLabelBinding>inflateInternal(inflater, R.layout.view_card_recommendation_label, root, attachToRoot, component);
  }

  public static ViewCardRecommendationLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardRecommendationLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this layout; the cast relies on that.
    return (ViewCardRecommendationLabelBinding) bind(component, view, R.layout.view_card_recommendation_label);
  }
}
