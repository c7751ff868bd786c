/*
 * Abstract holder for the text, image and card views of a snippet layout, kept in public final
 * fields that the protected constructor fills from a subclass.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InclSnippetCtaV1Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView advertismentLabel;
    @NonNull
    public final de.pelreza.view.text.LabelView headline;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.google.android.material.card.MaterialCardView imageContainer;
    @NonNull
    public final de.pelreza.view.text.LabelView text;

    /**
     * advertismentLabel is a plain TextView, while headline and text are both LabelViews, so those
     * two are matched only by position, with headline first.
     */
    protected InclSnippetCtaV1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView advertismentLabel, de.pelreza.view.text.LabelView headline, android.widget.ImageView image, com.google.android.material.card.MaterialCardView imageContainer, de.pelreza.view.text.LabelView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertismentLabel = advertismentLabel;
        this.headline = headline;
        this.image = image;
        this.imageContainer = imageContainer;
        this.text = text;
    }
}
