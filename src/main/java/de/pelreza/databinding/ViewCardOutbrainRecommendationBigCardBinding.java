/*
 * Gives typed access to a recommendation card whose root is an Outbrain SDK OBFrameLayout and
 * whose single required child, teaser, holds a big article card. inflate builds
 * R.layout.view_card_outbrain_recommendation_big_card and passes the root to bind. bind finds
 * teaser and binds it with ViewCardHomeArticleBigCardBinding.bind, so a missing view inside the
 * teaser is reported by that nested bind, not here.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.outbrain.OBSDK.Viewability.OBFrameLayout;

import de.pelreza.R;

public final class ViewCardOutbrainRecommendationBigCardBinding implements ViewBinding {
  @NonNull
  private final OBFrameLayout rootView;

  /**
   * Same object as rootView, offered as a public field typed OBFrameLayout.
   */
  @NonNull
  public final OBFrameLayout root;

  @NonNull
  public final ViewCardHomeArticleBigCardBinding teaser;

  private ViewCardOutbrainRecommendationBigCardBinding(@NonNull OBFrameLayout rootView,
      @NonNull OBFrameLayout root, @NonNull ViewCardHomeArticleBigCardBinding teaser) {
    this.rootView = rootView;
    this.root = root;
    this.teaser = teaser;
  }

  @Override
  @NonNull
  public OBFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardOutbrainRecommendationBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_outbrain_recommendation_big_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardOutbrainRecommendationBigCardBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with a ClassCastException
    // even if teaser exists.
    OBFrameLayout root = (OBFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.teaser;
      View teaser = ViewBindings.findChildViewById(rootView, id);
      if (teaser == null) {
        break missingId;
      }
      ViewCardHomeArticleBigCardBinding binding_teaser = ViewCardHomeArticleBigCardBinding.bind(teaser);

      return new ViewCardOutbrainRecommendationBigCardBinding((OBFrameLayout) rootView, root,
          binding_teaser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
