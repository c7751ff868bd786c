/*
 * Abstract holder for a recommendation layout's date text, type icon and type label, stored in
 * public final fields by the protected constructor.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InclRecommendationRecommendationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView recommendationDate;
    @NonNull
    public final android.widget.ImageView recommendationTypeIcon;
    @NonNull
    public final android.widget.TextView recommendationTypeLabel;

    /**
     * The two TextViews are matched by position: the date comes first and the type label last,
     * with the icon between them.
     */
    protected InclRecommendationRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView recommendationDate, android.widget.ImageView recommendationTypeIcon, android.widget.TextView recommendationTypeLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendationDate = recommendationDate;
        this.recommendationTypeIcon = recommendationTypeIcon;
        this.recommendationTypeLabel = recommendationTypeLabel;
    }
}
