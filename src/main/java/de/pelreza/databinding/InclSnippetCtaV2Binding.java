/*
 * Abstract holder for the text, button, image and card views of a snippet layout. The protected
 * constructor stores them in public final fields once a subclass has located them, and no data or
 * listeners are kept.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InclSnippetCtaV2Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView advertismentLabel;
    @NonNull
    public final android.widget.TextView ctaButton;
    @NonNull
    public final de.pelreza.view.text.LabelView headline;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.google.android.material.card.MaterialCardView imageContainer;
    @NonNull
    public final de.pelreza.view.text.LabelView text;

    /**
     * advertismentLabel and ctaButton share the TextView type, and headline and text share
     * LabelView, so each pair is matched only by position.
     */
    protected InclSnippetCtaV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView advertismentLabel, android.widget.TextView ctaButton, de.pelreza.view.text.LabelView headline, android.widget.ImageView image, com.google.android.material.card.MaterialCardView imageContainer, de.pelreza.view.text.LabelView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertismentLabel = advertismentLabel;
        this.ctaButton = ctaButton;
        this.headline = headline;
        this.image = image;
        this.imageContainer = imageContainer;
        this.text = text;
    }
}
