/*
 * Exposes the BarChart and the LabelView headline of the stock sales and profit card layout. The
 * three-argument inflate passes the default binding component to the four-argument form. That form
 * inflates view_stock_sales_profit_card and returns its binding.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewStockSalesProfitCardBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final LabelView headline;

    /**
     * Same field shape as the dividend card binding, but this one is tied to a different layout
     * resource.
     */
    protected ViewStockSalesProfitCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BarChart barChart, LabelView headline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.headline = headline;
    }

    public static ViewStockSalesProfitCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewStockSalesProfitCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the sales and profit card. It is added to root only when attachToRoot is true.
        return ViewDataBinding.<ViewStockSalesProfitCardBinding>inflateInternal(inflater, R.layout.view_stock_sales_profit_card, root, attachToRoot, component);
    }
}
