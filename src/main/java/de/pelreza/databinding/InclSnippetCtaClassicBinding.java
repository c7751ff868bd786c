/*
 * Abstract holder for the views of a call-to-action snippet layout, mostly LabelViews plus an
 * image and its card container, exposed as public final fields. A subclass locates the views and
 * passes them to the protected constructor, which stores each one and keeps no data.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InclSnippetCtaClassicBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final de.pelreza.view.text.LabelView advertismentLabel;
    @NonNull
    public final de.pelreza.view.text.LabelView buttonCta;
    @NonNull
    public final de.pelreza.view.text.LabelView buttonDismiss;
    @NonNull
    public final de.pelreza.view.text.LabelView headline;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.google.android.material.card.MaterialCardView imageContainer;
    @NonNull
    public final de.pelreza.view.text.LabelView kicker;
    @NonNull
    public final de.pelreza.view.text.LabelView text;

    /**
     * The six LabelView parameters are told apart only by position: advertismentLabel, buttonCta,
     * buttonDismiss, headline, kicker, text. Swapping two still compiles but puts views in the
     * wrong fields.
     */
    protected InclSnippetCtaClassicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.pelreza.view.text.LabelView advertismentLabel, de.pelreza.view.text.LabelView buttonCta, de.pelreza.view.text.LabelView buttonDismiss, de.pelreza.view.text.LabelView headline, android.widget.ImageView image, com.google.android.material.card.MaterialCardView imageContainer, de.pelreza.view.text.LabelView kicker, de.pelreza.view.text.LabelView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertismentLabel = advertismentLabel;
        this.buttonCta = buttonCta;
        this.buttonDismiss = buttonDismiss;
        this.headline = headline;
        this.image = image;
        this.imageContainer = imageContainer;
        this.kicker = kicker;
        this.text = text;
    }
}
