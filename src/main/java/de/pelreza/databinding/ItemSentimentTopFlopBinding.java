/*
 * Holds direct references to the views of the sentiment top/flop item: name labels, progress
 * indicators, total-vote, percentage and remaining labels for the top and flop sides, their two
 * layouts and a guideline. inflate creates the layout and passes its root to bind. bind finds each
 * view by id beneath that root and builds the binding only if all thirteen are present. The first
 * missing id stops the search and is reported by resource name in a NullPointerException, so a
 * layout change that drops or renames one of these ids fails at bind time rather than later.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class ItemSentimentTopFlopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator flopIndicator;

  @NonNull
  public final ConstraintLayout flopLayout;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LabelView nameFlop;

  @NonNull
  public final LabelView nameTop;

  @NonNull
  public final LinearProgressIndicator topIndicator;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LabelView totalVotesFlop;

  @NonNull
  public final LabelView totalVotesTop;

  @NonNull
  public final LabelView votesFlopPerc;

  @NonNull
  public final LabelView votesFlopRem;

  @NonNull
  public final LabelView votesTopPerc;

  @NonNull
  public final LabelView votesTopRem;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemSentimentTopFlopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator flopIndicator, @NonNull ConstraintLayout flopLayout,
      @NonNull Guideline guideline3, @NonNull LabelView nameFlop, @NonNull LabelView nameTop,
      @NonNull LinearProgressIndicator topIndicator, @NonNull ConstraintLayout topLayout,
      @NonNull LabelView totalVotesFlop, @NonNull LabelView totalVotesTop,
      @NonNull LabelView votesFlopPerc, @NonNull LabelView votesFlopRem,
      @NonNull LabelView votesTopPerc, @NonNull LabelView votesTopRem) {
    this.rootView = rootView;
    this.flopIndicator = flopIndicator;
    this.flopLayout = flopLayout;
    this.guideline3 = guideline3;
    this.nameFlop = nameFlop;
    this.nameTop = nameTop;
    this.topIndicator = topIndicator;
    this.topLayout = topLayout;
    this.totalVotesFlop = totalVotesFlop;
    this.totalVotesTop = totalVotesTop;
    this.votesFlopPerc = votesFlopPerc;
    this.votesFlopRem = votesFlopRem;
    this.votesTopPerc = votesTopPerc;
    this.votesTopRem = votesTopRem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentimentTopFlopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params. The
    // view is added separately below so that bind always receives the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_sentiment_top_flop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentimentTopFlopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    // For example, if nameTop is absent, the block ends with id equal to R.id.nameTop and the
    // message names that resource. Lookups run in the listed order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.flopIndicator;
      LinearProgressIndicator flopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flopIndicator == null) {
        break missingId;
      }

      id = R.id.flopLayout;
      ConstraintLayout flopLayout = ViewBindings.findChildViewById(rootView, id);
      if (flopLayout == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.nameFlop;
      LabelView nameFlop = ViewBindings.findChildViewById(rootView, id);
      if (nameFlop == null) {
        break missingId;
      }

      id = R.id.nameTop;
      LabelView nameTop = ViewBindings.findChildViewById(rootView, id);
      if (nameTop == null) {
        break missingId;
      }

      id = R.id.topIndicator;
      LinearProgressIndicator topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.totalVotesFlop;
      LabelView totalVotesFlop = ViewBindings.findChildViewById(rootView, id);
      if (totalVotesFlop == null) {
        break missingId;
      }

      id = R.id.totalVotesTop;
      LabelView totalVotesTop = ViewBindings.findChildViewById(rootView, id);
      if (totalVotesTop == null) {
        break missingId;
      }

      id = R.id.votesFlopPerc;
      LabelView votesFlopPerc = ViewBindings.findChildViewById(rootView, id);
      if (votesFlopPerc == null) {
        break missingId;
      }

      id = R.id.votesFlopRem;
      LabelView votesFlopRem = ViewBindings.findChildViewById(rootView, id);
      if (votesFlopRem == null) {
        break missingId;
      }

      id = R.id.votesTopPerc;
      LabelView votesTopPerc = ViewBindings.findChildViewById(rootView, id);
      if (votesTopPerc == null) {
        break missingId;
      }

      id = R.id.votesTopRem;
      LabelView votesTopRem = ViewBindings.findChildViewById(rootView, id);
      if (votesTopRem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSentimentTopFlopBinding((ConstraintLayout) rootView, flopIndicator, flopLayout,
          guideline3, nameFlop, nameTop, topIndicator, topLayout, totalVotesFlop, totalVotesTop,
          votesFlopPerc, votesFlopRem, votesTopPerc, votesTopRem);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
