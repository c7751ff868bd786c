/*
 * Binds the view_card_pf_no_limits layout, whose root is a MaterialCardView, to five final child
 * references: a chip, a chip group, a container, a label and a button. inflate builds the tree and
 * hands it to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first one that is missing, so any binding it returns has every field set.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class ViewCardPfNoLimitsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipWkn;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final LabelView name;

  /**
   * Typed as the framework Button, so any subclass of Button at this id passes the lookup.
   */
  @NonNull
  public final Button textButton;

  private ViewCardPfNoLimitsBinding(@NonNull MaterialCardView rootView, @NonNull Chip chipWkn,
      @NonNull ChipGroup chips, @NonNull ConstraintLayout containerItem, @NonNull LabelView name,
      @NonNull Button textButton) {
    this.rootView = rootView;
    this.chipWkn = chipWkn;
    this.chips = chips;
    this.containerItem = containerItem;
    this.name = name;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPfNoLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the card itself is returned. Attaching, when requested,
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_pf_no_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPfNoLimitsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id behind. When more
    // than one view is missing, only the first in this order is reported.
    missingId: {
      id = R.id.chip_wkn;
      Chip chipWkn = ViewBindings.findChildViewById(rootView, id);
      if (chipWkn == null) {
        break missingId;
      }

      id = R.id.chips;
      ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.container_item;
      ConstraintLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textButton;
      Button textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // The layout root must be a MaterialCardView; any other root throws ClassCastException here,
      // after all five lookups have passed.
      return new ViewCardPfNoLimitsBinding((MaterialCardView) rootView, chipWkn, chips,
          containerItem, name, textButton);
    }
    // Example: without R.id.textButton the four earlier lookups pass, and the message ends with
    // that id's resource name, id/textButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
