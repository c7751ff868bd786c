/*
 * Abstract data-binding base for the community sentiment summary layout, exposing nine views as
 * public final fields. Both inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout's id. The three-argument form supplies the default binding component from
 * DataBindingUtil, and the deprecated four-argument form lets the caller pass its own component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewCommunitySentimentContentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bear;

  @NonNull
  public final TextView bearVotesPercent;

  @NonNull
  public final ImageView bull;

  @NonNull
  public final TextView bullVotesPercent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Button voteAgain;

  @NonNull
  public final LabelView votes;

  /**
   * Stores each view argument in the field of the same name after handing the first three
   * arguments to ViewDataBinding.
   */
  protected ViewCommunitySentimentContentSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bear, TextView bearVotesPercent, ImageView bull,
      TextView bullVotesPercent, ProgressBar progress, ConstraintLayout progressLayout,
      TabLayout tabs, Button voteAgain, LabelView votes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bear = bear;
    this.bearVotesPercent = bearVotesPercent;
    this.bull = bull;
    this.bullVotesPercent = bullVotesPercent;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.tabs = tabs;
    this.voteAgain = voteAgain;
    this.votes = votes;
  }

  @NonNull
  public static ViewCommunitySentimentContentSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommunitySentimentContentSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates view_community_sentiment_content_summary into root. The result is typed by the
    // explicit type argument, so the generic call needs no cast.
    return ViewDataBinding.<ViewCommunitySentimentContentSummaryBinding>inflateInternal(
        inflater, R.layout.view_community_sentiment_content_summary, root, attachToRoot, component);
  }
}
