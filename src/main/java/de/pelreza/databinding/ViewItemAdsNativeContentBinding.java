/*
 * Wraps a FrameLayout-rooted layout that contains one child with the teaser id, and that child is
 * itself bound through data binding. inflate creates the view without attaching it, attaches it
 * only on request, and hands it to bind. bind locates the teaser and fails if it is absent.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;

/**
 * View binding for view_item_ads_native_content.xml.
 */
public final class ViewItemAdsNativeContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewCardNativeAddContentBinding teaser;

  private ViewItemAdsNativeContentBinding(@NonNull FrameLayout rootView, @NonNull ViewCardNativeAddContentBinding teaser) {
    this.rootView = rootView;
    this.teaser = teaser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemAdsNativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemAdsNativeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes the inflated view,
    // not the parent, the returned root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_ads_native_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemAdsNativeContentBinding bind(@NonNull View rootView) {
    int id;
    // A missing teaser breaks out of this labeled block to the code below, which throws a
    // NullPointerException naming the id's resource name.
    missingId: {
      id = R.id.teaser;
      View teaser = ViewBindings.findChildViewById(rootView, id);
      if (teaser == null) {
        break missingId;
      }
      ViewCardNativeAddContentBinding binding_teaser = DataBindingUtil.bind(teaser);

      return new ViewItemAdsNativeContentBinding((FrameLayout) rootView, binding_teaser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
