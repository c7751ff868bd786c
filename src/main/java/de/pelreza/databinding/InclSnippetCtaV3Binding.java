/*
 * Abstract holder for the views of a snippet layout with a dismiss icon, two button labels and
 * separate layouts for the buttons and for the image and text, exposed as public final fields. A
 * subclass finds the views and passes them to the protected constructor, which only stores them;
 * no data or listeners are kept.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InclSnippetCtaV3Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final de.pelreza.view.text.LabelView advertismentLabel;
    @NonNull
    public final de.pelreza.view.text.LabelView buttonCta;
    @NonNull
    public final de.pelreza.view.text.LabelView buttonDismiss;
    @NonNull
    public final android.widget.LinearLayout buttonsContainerLayout;
    @NonNull
    public final de.pelreza.view.text.LabelView headline;
    @NonNull
    public final android.widget.ImageButton iconDismiss;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageAndTextContainerLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView imageContainer;
    @NonNull
    public final de.pelreza.view.text.LabelView text;

    /**
     * The five LabelView parameters are matched only by position, in the order advertismentLabel,
     * buttonCta, buttonDismiss, headline, text. Swapping two still compiles but puts views in the
     * wrong fields.
     */
    protected InclSnippetCtaV3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , de.pelreza.view.text.LabelView advertismentLabel, de.pelreza.view.text.LabelView buttonCta, de.pelreza.view.text.LabelView buttonDismiss, android.widget.LinearLayout buttonsContainerLayout, de.pelreza.view.text.LabelView headline, android.widget.ImageButton iconDismiss, android.widget.ImageView image, androidx.constraintlayout.widget.ConstraintLayout imageAndTextContainerLayout, com.google.android.material.card.MaterialCardView imageContainer, de.pelreza.view.text.LabelView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertismentLabel = advertismentLabel;
        this.buttonCta = buttonCta;
        this.buttonDismiss = buttonDismiss;
        this.buttonsContainerLayout = buttonsContainerLayout;
        this.headline = headline;
        this.iconDismiss = iconDismiss;
        this.image = image;
        this.imageAndTextContainerLayout = imageAndTextContainerLayout;
        this.imageContainer = imageContainer;
        this.text = text;
    }
}
