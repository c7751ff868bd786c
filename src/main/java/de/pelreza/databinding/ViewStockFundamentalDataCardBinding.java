/*
 * Exposes the LinearLayout container and the LabelView headline of the fundamental data card
 * layout. The three-argument inflate supplies the default binding component to the four-argument
 * form. That form inflates view_stock_fundamental_data_card.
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

public abstract class ViewStockFundamentalDataCardBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final LabelView headline;

    /**
     * Stores both views in final fields. The binding component, root and field count go to
     * ViewDataBinding.
     */
    protected ViewStockFundamentalDataCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout container, LabelView headline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headline = headline;
    }

    public static ViewStockFundamentalDataCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewStockFundamentalDataCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The inflated card is attached to root only when attachToRoot is true. The return value
        // is typed by the explicit type argument.
        return ViewDataBinding.<ViewStockFundamentalDataCardBinding>inflateInternal(inflater, R.layout.view_stock_fundamental_data_card, root, attachToRoot, component);
    }
}
