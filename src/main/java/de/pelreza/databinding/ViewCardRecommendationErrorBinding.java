/*
 * Declares the text handle of view_card_recommendation_error and the static inflate and bind entry
 * points that produce it. Both entry points go through the data binding library, which builds
 * ViewCardRecommendationErrorBindingImpl and sets text once through the protected constructor.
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
 * Data binding for the view_card_recommendation_error layout; the views are found by mapBindings in ViewCardRecommendationErrorBindingImpl.
 */
public abstract class ViewCardRecommendationErrorBinding extends ViewDataBinding {
  /**
   * The LabelView matched by R.id.text; it is filled from slot 1 of the implementation's binding
   * array.
   */
  @NonNull
  public final LabelView text;

  protected ViewCardRecommendationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView text) {
    // The local field count goes to ViewDataBinding unchanged; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ViewCardRecommendationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardRecommendationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_card_recommendation_error into root, attaching only when attachToRoot is true,
    // and binds the result.
    return ViewDataBinding.<ViewCardRecommendationErrorBinding>inflateInternal(inflater, R.layout.view_card_recommendation_error, root, attachToRoot, component);
  }

  public static ViewCardRecommendationErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardRecommendationErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_card_recommendation_error.
    return (ViewCardRecommendationErrorBinding) bind(component, view, R.layout.view_card_recommendation_error);
  }
}
