/*
 * Holds the six views of the recommendation card header as final public fields: the alert, menu,
 * newIndicator and recommendationTypeIcon images, plus the instrumentName and instrumentWkn texts.
 * inflate inflates the header layout and returns the bound instance. The fields are filled once,
 * by the constructor the subclass calls.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for component_recommendation_card_header.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ComponentRecommendationCardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alert;

  @NonNull
  public final TextView instrumentName;

  @NonNull
  public final TextView instrumentWkn;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView newIndicator;

  @NonNull
  public final ImageView recommendationTypeIcon;

  /**
   * Stores each view handed in by the subclass. The base class keeps the root and the local field
   * count.
   */
  protected ComponentRecommendationCardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alert,
      TextView instrumentName,
      TextView instrumentWkn,
      ImageView menu,
      ImageView newIndicator,
      ImageView recommendationTypeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.instrumentName = instrumentName;
    this.instrumentWkn = instrumentWkn;
    this.menu = menu;
    this.newIndicator = newIndicator;
    this.recommendationTypeIcon = recommendationTypeIcon;
  }

  @NonNull
  public static ComponentRecommendationCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that have none use the same path as
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentRecommendationCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout into root, attaching it only when attachToRoot is true, and casts
    // the result to this binding type.
    return ViewDataBinding.<ComponentRecommendationCardHeaderBinding>inflateInternal(inflater, R.layout.component_recommendation_card_header, root, attachToRoot, component);
  }
}
