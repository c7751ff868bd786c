/*
 * Wraps the news feedback layout: two image buttons and a label, under a ConstraintLayout root.
 * ViewCardArticleListBinding holds one of these in its newsFeedbackContainer field. bind is the
 * only entry point; it takes an existing root view, resolves the three child ids in a fixed order,
 * and either returns an instance with all of them or throws for the first absent id.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class NewsFeedbackContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton newsKoButton;

  @NonNull
  public final ImageButton newsOkButton;

  @NonNull
  public final LabelView reportNewsHelpfulLabel;

  private NewsFeedbackContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton newsKoButton, @NonNull ImageButton newsOkButton,
      @NonNull LabelView reportNewsHelpfulLabel) {
    this.rootView = rootView;
    this.newsKoButton = newsKoButton;
    this.newsOkButton = newsOkButton;
    this.reportNewsHelpfulLabel = reportNewsHelpfulLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedbackContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Breaking out of this labeled block is the single failure path. The id variable carries the
    // id of the view that was not found to the code after the block.
    missingId: {
      id = R.id.newsKoButton;
      ImageButton newsKoButton = ViewBindings.findChildViewById(rootView, id);
      if (newsKoButton == null) {
        break missingId;
      }

      id = R.id.newsOkButton;
      ImageButton newsOkButton = ViewBindings.findChildViewById(rootView, id);
      if (newsOkButton == null) {
        break missingId;
      }

      // This lookup runs only after both buttons were found. A layout missing a button and this
      // label therefore reports the button, since the first gap in order wins.
      id = R.id.reportNewsHelpfulLabel;
      LabelView reportNewsHelpfulLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportNewsHelpfulLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point. If a different root type was
      // passed, the error is a ClassCastException even when all children exist.
      return new NewsFeedbackContainerBinding((ConstraintLayout) rootView, newsKoButton,
          newsOkButton, reportNewsHelpfulLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
