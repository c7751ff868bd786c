/*
 * Holds typed references to the views of the inbox item card layout, so callers can reach each
 * view without looking it up by id. A caller gets an instance through one of the inflate methods.
 * The concrete subclass chosen by the data binding library fills the final fields once, through
 * the protected constructor. The fields can't be reassigned afterwards; only the state of the
 * views they point to can change.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewCardInboxItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adChoices;

  @NonNull
  public final ConstraintLayout articleContainer;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView externalLinkIcon;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final de.pelreza.view.layout.ImageView image;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final LabelView kicker;

  @NonNull
  public final ConstraintLayout kickerContainer;

  @NonNull
  public final ImageView kickerImage;

  @NonNull
  public final ImageView personalized;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LabelView sourceDate;

  @NonNull
  public final View spreader;

  /**
   * Receives views the subclass has already located and stores them. The binding component, the
   * root and the count of observed local fields go to ViewDataBinding unchanged.
   */
  protected ViewCardInboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adChoices, ConstraintLayout articleContainer, MaterialCardView cardContainer,
      LinearLayout content, ImageView externalLinkIcon, LinearLayout footer, LabelView headline,
      de.pelreza.view.layout.ImageView image, MaterialCardView imageContainer, LabelView kicker,
      ConstraintLayout kickerContainer, ImageView kickerImage, ImageView personalized,
      ImageView playIcon, LabelView sourceDate, View spreader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adChoices = adChoices;
    this.articleContainer = articleContainer;
    this.cardContainer = cardContainer;
    this.content = content;
    this.externalLinkIcon = externalLinkIcon;
    this.footer = footer;
    this.headline = headline;
    this.image = image;
    this.imageContainer = imageContainer;
    this.kicker = kicker;
    this.kickerContainer = kickerContainer;
    this.kickerImage = kickerImage;
    this.personalized = personalized;
    this.playIcon = playIcon;
    this.sourceDate = sourceDate;
    this.spreader = spreader;
  }

  @NonNull
  public static ViewCardInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component registered on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCardInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_card_inbox_item through the data binding library, which builds the
    // matching concrete binding and hands component to it.
    return ViewDataBinding.<ViewCardInboxItemBinding>inflateInternal(inflater, R.layout.view_card_inbox_item, root, attachToRoot, component);
  }
}
