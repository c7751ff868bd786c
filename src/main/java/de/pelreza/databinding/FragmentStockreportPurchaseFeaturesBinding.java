/*
 * Inflates the purchase features layout and wraps its single NestedScrollView, found by id,
 * together with the FrameLayout root. Both inflate overloads delegate to bind, which throws with
 * the resource name when content is absent.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;

/**
 * View binding for fragment_stockreport_purchase_features.xml.
 */
public final class FragmentStockreportPurchaseFeaturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView content;

  private FragmentStockreportPurchaseFeaturesBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockreportPurchaseFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockreportPurchaseFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false; the parent, if given, only supplies layout params until addView
    // below attaches the view.
    View root = inflater.inflate(R.layout.fragment_stockreport_purchase_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockreportPurchaseFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on a break id is always R.id.content.
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new FragmentStockreportPurchaseFeaturesBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
