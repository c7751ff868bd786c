/*
 * Abstract data-binding type for the view_card_article_list layout. It exposes the card's menu
 * button, content container, text labels, image views and a nested NewsFeedbackContainerBinding
 * for the feedback row. A subclass supplies all of them once through the protected constructor.
 * Both inflate overloads go through ViewDataBinding.inflateInternal, which picks the concrete
 * binding registered for this layout id; the shorter overload supplies DataBindingUtil's default
 * component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewCardArticleListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final LabelView footer;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final LabelView kicker;

  /**
   * This field is a binding, not a view. Its buttons and label are reached through its own fields,
   * and its root through getRoot.
   */
  @NonNull
  public final NewsFeedbackContainerBinding newsFeedbackContainer;

  @NonNull
  public final ImageView personalized;

  @NonNull
  public final ImageView playIcon;

  protected ViewCardArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnMenu, ConstraintLayout cardContent, LabelView footer, LabelView headline,
      ImageView image, MaterialCardView imageContainer, LabelView kicker,
      NewsFeedbackContainerBinding newsFeedbackContainer, ImageView personalized,
      ImageView playIcon) {
    // The super call comes first, as Java requires. After that, each view and the nested binding
    // are assigned once and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenu = btnMenu;
    this.cardContent = cardContent;
    this.footer = footer;
    this.headline = headline;
    this.image = image;
    this.imageContainer = imageContainer;
    this.kicker = kicker;
    this.newsFeedbackContainer = newsFeedbackContainer;
    this.personalized = personalized;
    this.playIcon = playIcon;
  }

  @NonNull
  public static ViewCardArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set. The longer overload then gets null
    // for its component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewCardArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the bar chart binding, this passes the caller's root and attach flag through. It can
    // therefore inflate straight into a list container or create a detached card.
    return ViewDataBinding.<ViewCardArticleListBinding>inflateInternal(inflater, de.pelreza.R.layout.view_card_article_list, root, attachToRoot, component);
  }
}
