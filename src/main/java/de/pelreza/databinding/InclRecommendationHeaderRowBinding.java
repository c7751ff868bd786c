/*
 * Declares the binding base for a header row layout, holding its container and six child views as
 * public final fields. The constructor passes the binding component, root view and local field
 * count on to ViewDataBinding and then stores each view. The concrete subclass finds those views
 * in the inflated layout and hands them in.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class InclRecommendationHeaderRowBinding extends ViewDataBinding {
    public final ImageView alert;
    public final LinearLayout headerContainer;
    public final TextView instrumentName;
    public final TextView instrumentWkn;
    public final ImageView menu;
    public final ImageView newIndicator;
    public final ImageView recommendationTypeIcon;

    /**
     * Performs no lookup or null check; each field holds exactly the view the caller supplies.
     */
    protected InclRecommendationHeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ImageView alert, LinearLayout headerContainer,
                                                 TextView instrumentName, TextView instrumentWkn, ImageView menu,
                                                 ImageView newIndicator, ImageView recommendationTypeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alert = alert;
        this.headerContainer = headerContainer;
        this.instrumentName = instrumentName;
        this.instrumentWkn = instrumentWkn;
        this.menu = menu;
        this.newIndicator = newIndicator;
        this.recommendationTypeIcon = recommendationTypeIcon;
    }

}
