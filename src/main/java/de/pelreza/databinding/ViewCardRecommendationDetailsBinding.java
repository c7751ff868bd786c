/*
 * Declares the typed handles for view_card_recommendation_details and the static entry points that
 * produce them. inflate creates the layout and bind wraps an existing view. Both routes go through
 * the data binding library, which builds ViewCardRecommendationDetailsBindingImpl and sets every
 * final field once through the protected constructor. Four rows are included layouts and arrive as
 * bindings of their own, the header is a custom component, and bar and separator are plain views.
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
import de.pelreza.view.component.RecommendationCardHeaderComponent;

/**
 * Data binding for the view_card_recommendation_details layout; the views are found by mapBindings in ViewCardRecommendationDetailsBindingImpl.
 */
public abstract class ViewCardRecommendationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View bar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecommendationCardHeaderComponent header;

  /**
   * Binding of the included limits row, not a view; reach that row's views through its fields.
   */
  @NonNull
  public final InclRecommendationLimitsBinding limitsRow;

  @NonNull
  public final InclRecommendationPerformanceRowBinding performanceRow;

  @NonNull
  public final InclRecommendationQuoteBinding quoteRow;

  @NonNull
  public final InclRecommendationRecommendationBinding recommendationRow;

  @NonNull
  public final View separator;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its per-field listener storage
   * from it; the implementation passes 4.
   */
  protected ViewCardRecommendationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bar,
      MaterialCardView card,
      RecommendationCardHeaderComponent header,
      InclRecommendationLimitsBinding limitsRow,
      InclRecommendationPerformanceRowBinding performanceRow,
      InclRecommendationQuoteBinding quoteRow,
      InclRecommendationRecommendationBinding recommendationRow,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.card = card;
    this.header = header;
    this.limitsRow = limitsRow;
    this.performanceRow = performanceRow;
    this.quoteRow = quoteRow;
    this.recommendationRow = recommendationRow;
    this.separator = separator;
  }

  @NonNull
  public static ViewCardRecommendationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component currently set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardRecommendationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and binds the
    // result so the returned fields already point at the new views.
    return ViewDataBinding.<ViewCardRecommendationDetailsBinding>inflateInternal(inflater, R.layout.view_card_recommendation_details, root, attachToRoot, component);
  }

  public static ViewCardRecommendationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardRecommendationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes that view came from
    // view_card_recommendation_details.
    return (ViewCardRecommendationDetailsBinding) bind(component, view, R.layout.view_card_recommendation_details);
  }
}
