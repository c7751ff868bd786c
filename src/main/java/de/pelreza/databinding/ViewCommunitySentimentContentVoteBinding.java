/*
 * Abstract data-binding base for the community sentiment vote layout, exposing its two buttons and
 * the description label as public final fields set once by the constructor. Both inflate overloads
 * end in inflateInternal with this layout's id. The short form fills in DataBindingUtil's default
 * component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewCommunitySentimentContentVoteBinding extends ViewDataBinding {
  @NonNull
  public final Button bearButton;

  @NonNull
  public final Button bullButton;

  @NonNull
  public final LabelView description;

  /**
   * Hands the first three arguments to ViewDataBinding, then stores each view in the field of the
   * same name.
   */
  protected ViewCommunitySentimentContentVoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bearButton, Button bullButton, LabelView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bearButton = bearButton;
    this.bullButton = bullButton;
    this.description = description;
  }

  @NonNull
  public static ViewCommunitySentimentContentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so callers of this overload never pass one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommunitySentimentContentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload takes the component as a plain Object and passes it through
    // unchanged.
    return ViewDataBinding.<ViewCommunitySentimentContentVoteBinding>inflateInternal(inflater, R.layout.view_community_sentiment_content_vote, root, attachToRoot, component);
  }
}
