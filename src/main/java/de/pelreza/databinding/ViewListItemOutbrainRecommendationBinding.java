/*
 * Holds the binding of an included small article teaser layout as the one field of this list item
 * layout, plus the static inflate and bind entry points. ViewDataBinding builds the concrete
 * subclass, which creates the included binding and passes it up through the protected constructor.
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

/**
 * Data binding for the view_list_item_outbrain_recommendation layout; the views are found by mapBindings in ViewListItemOutbrainRecommendationBindingImpl.
 */
public abstract class ViewListItemOutbrainRecommendationBinding extends ViewDataBinding {
  /**
   * Is a full binding of its own rather than a view, so the teaser's views are reached through its
   * fields.
   */
  @NonNull
  public final InclArticleTeaserSmallBinding teaser;

  protected ViewListItemOutbrainRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InclArticleTeaserSmallBinding teaser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teaser = teaser;
  }

  @NonNull
  public static ViewListItemOutbrainRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which is null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemOutbrainRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only gives layout parameters and may be null.
    return ViewDataBinding.<ViewListItemOutbrainRecommendationBinding>inflateInternal(inflater, R.layout.view_list_item_outbrain_recommendation, root, attachToRoot, component);
  }

  public static ViewListItemOutbrainRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemOutbrainRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemOutbrainRecommendationBinding) bind(component, view, R.layout.view_list_item_outbrain_recommendation);
  }
}
