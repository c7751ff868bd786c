/*
 * Declares fifteen views of a card layout, namely containers, images, icons and label views, as a
 * data binding base type with public final fields so callers use them directly. Subclasses pass
 * each view to the protected constructor, which stores it unchanged.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.view.text.LabelView;

public abstract class ViewCardNativeAddContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView adChoices;

    @NonNull
    public final ConstraintLayout articleContainer;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView externalLinkIcon;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LabelView headline;

    /**
     * Written out in full because this is the project's own ImageView from de.pelreza.view.layout.
     * That name would clash with the imported android.widget.ImageView used by the other image
     * fields.
     */
    @NonNull
    public final de.pelreza.view.layout.ImageView image;

    @NonNull
    public final MaterialCardView imageContainer;

    /**
     * kicker, headline and sourceDate use the project's LabelView from de.pelreza.view.text.
     */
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
    public final ImageView sourceImage;

    /**
     * The image parameter likewise takes the project's ImageView, so an android.widget.ImageView
     * cannot be passed there. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ViewCardNativeAddContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView adChoices, ConstraintLayout articleContainer,
            LinearLayout content, ImageView externalLinkIcon, LinearLayout footer,
            LabelView headline, de.pelreza.view.layout.ImageView image,
            MaterialCardView imageContainer, LabelView kicker, ConstraintLayout kickerContainer,
            ImageView kickerImage, ImageView personalized, ImageView playIcon,
            LabelView sourceDate, ImageView sourceImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoices = adChoices;
        this.articleContainer = articleContainer;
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
        this.sourceImage = sourceImage;
    }
}
