/*
 * Exposes the LabelView headline and the LinearLayout that holds highlight rows in the financial
 * highlights card layout. Inflation flows from the three-argument inflate, with the default
 * component, to the four-argument form. That form loads view_stock_finanz_highlights_card.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewStockFinanzHighlightsCardBinding extends ViewDataBinding {
    public final LabelView headline;
    public final LinearLayout highlightsContainer;

    /**
     * headline is a LabelView and highlightsContainer a LinearLayout, and both are fixed once
     * assigned here. The other arguments go to ViewDataBinding.
     */
    protected ViewStockFinanzHighlightsCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LabelView headline, LinearLayout highlightsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headline = headline;
        this.highlightsContainer = highlightsContainer;
    }

    public static ViewStockFinanzHighlightsCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Hands DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewStockFinanzHighlightsCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the highlights card. attachToRoot decides whether it is added to root or root
        // only supplies layout parameters.
        return ViewDataBinding.<ViewStockFinanzHighlightsCardBinding>inflateInternal(inflater, R.layout.view_stock_finanz_highlights_card, root, attachToRoot, component);
    }
}
