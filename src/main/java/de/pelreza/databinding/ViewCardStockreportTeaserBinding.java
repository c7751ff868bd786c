/*
 * Gives typed access to the views of a stock report teaser card: a LinearLayout root, two
 * LabelView views, two further LinearLayout containers and a ProgressBar. inflate builds the view
 * tree and hands its root to bind. bind looks up each child by id in field order and builds an
 * instance only when all five are found. After that, callers reach the views through the final
 * fields and getRoot, and the object holds no other state.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * View binding for the view_card_stockreport_teaser layout.
 */
public final class ViewCardStockreportTeaserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView badge;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LabelView label;

  @NonNull
  public final ProgressBar progress;

  private ViewCardStockreportTeaserBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView badge,
      @NonNull LinearLayout container,
      @NonNull LinearLayout content,
      @NonNull LabelView label,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.badge = badge;
    this.container = container;
    this.content = content;
    this.label = label;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardStockreportTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // stays false so the call returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_card_stockreport_teaser, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardStockreportTeaserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves id naming the first view
    // that was not found, and later lookups never run. Example: badge is found but container is
    // missing, so the block exits with id equal to R.id.container.
    missingId: {
      id = R.id.badge;
      LabelView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.label;
      LabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ViewCardStockreportTeaserBinding((LinearLayout) rootView,
          badge,
          container,
          content,
          label,
          progress);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
