/*
 * Declares the data-binding view of the current recommendation card, a card with a teaser image
 * and an included small article teaser exposed as its own binding. The inflate overloads pass the
 * layout resource to ViewDataBinding.inflateInternal, with the three-argument form supplying
 * DataBindingUtil's default component.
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

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

public abstract class ViewCardRecommendationCurrentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  /**
   * The included teaser layout is reached through this binding object rather than as plain views.
   */
  @NonNull
  public final InclArticleTeaserSmallBinding teaser;

  @NonNull
  public final ImageView teaserImage;

  protected ViewCardRecommendationCurrentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, InclArticleTeaserSmallBinding teaser,
      ImageView teaserImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.teaser = teaser;
    this.teaserImage = teaserImage;
  }

  @NonNull
  public static ViewCardRecommendationCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCardRecommendationCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Whether root receives the view follows attachToRoot; the returned object is the binding, not
    // the view.
    return ViewDataBinding.<ViewCardRecommendationCurrentBinding>inflateInternal(inflater, R.layout.view_card_recommendation_current, root, attachToRoot, component);
  }
}
