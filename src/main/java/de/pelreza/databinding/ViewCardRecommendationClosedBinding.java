/*
 * Declares the data-binding view of the closed recommendation card: a card holding a header
 * component, a separator, a bar and two included layouts exposed as their own bindings. The
 * inflate methods hand the layout resource to ViewDataBinding.inflateInternal, which builds the
 * concrete subclass. The constructor only stores the views it is given.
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

public abstract class ViewCardRecommendationClosedBinding extends ViewDataBinding {
  @NonNull
  public final View bar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecommendationCardHeaderComponent header;

  /**
   * Included layouts are exposed as their own binding objects, so their views are reached through
   * performanceRow and quoteRow.
   */
  @NonNull
  public final InclRecommendationPerformanceRowBinding performanceRow;

  @NonNull
  public final InclRecommendationQuoteBinding quoteRow;

  @NonNull
  public final View separator;

  protected ViewCardRecommendationClosedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bar, MaterialCardView card,
      RecommendationCardHeaderComponent header,
      InclRecommendationPerformanceRowBinding performanceRow,
      InclRecommendationQuoteBinding quoteRow, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.card = card;
    this.header = header;
    this.performanceRow = performanceRow;
    this.quoteRow = quoteRow;
    this.separator = separator;
  }

  @NonNull
  public static ViewCardRecommendationClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which the four-argument overload
    // otherwise needs passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCardRecommendationClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewCardRecommendationClosedBinding>inflateInternal(inflater, R.layout.view_card_recommendation_closed, root, attachToRoot, component);
  }
}
