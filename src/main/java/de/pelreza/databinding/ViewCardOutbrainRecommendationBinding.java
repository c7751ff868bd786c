/*
 * Same structure as the big-card variant but for the list-style teaser: the OBFrameLayout root
 * from the Outbrain SDK holds one required child, teaser, which bind wraps with
 * ViewCardHomeArticleListBinding.bind. inflate builds R.layout.view_card_outbrain_recommendation,
 * attaches it with addView only when attachToParent is true, and hands the root to bind.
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

public final class ViewCardOutbrainRecommendationBinding implements ViewBinding {
  @NonNull
  private final OBFrameLayout rootView;

  @NonNull
  public final OBFrameLayout root;

  @NonNull
  public final ViewCardHomeArticleListBinding teaser;

  private ViewCardOutbrainRecommendationBinding(@NonNull OBFrameLayout rootView,
      @NonNull OBFrameLayout root, @NonNull ViewCardHomeArticleListBinding teaser) {
    this.rootView = rootView;
    this.root = root;
    this.teaser = teaser;
  }

  @Override
  @NonNull
  public OBFrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewCardOutbrainRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_outbrain_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardOutbrainRecommendationBinding bind(@NonNull View rootView) {
    OBFrameLayout root = (OBFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.teaser;
      View teaser = ViewBindings.findChildViewById(rootView, id);
      if (teaser == null) {
        break missingId;
      }
      // A missing child inside the teaser surfaces from this nested bind as its own
      // NullPointerException.
      ViewCardHomeArticleListBinding binding_teaser = ViewCardHomeArticleListBinding.bind(teaser);

      return new ViewCardOutbrainRecommendationBinding((OBFrameLayout) rootView, root,
          binding_teaser);
    }
    // Only teaser can be missing at this point, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
