/*
 * Holds typed references to the views of the native line-chart layout: a LineChart, the
 * LinearLayout that holds the period buttons, and eight period Buttons. The inflate overloads load
 * the layout resource and return its binding as this type. The protected constructor is the only
 * place the final fields are set, so a subclass must supply every view, in parameter order.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewNativeLineChartBinding extends ViewDataBinding {

    public final android.widget.Button buttonD1;
    public final android.widget.Button buttonM1;
    public final android.widget.Button buttonM3;
    public final android.widget.Button buttonM6;
    public final android.widget.Button buttonMax;
    public final android.widget.Button buttonW1;
    public final android.widget.Button buttonY1;
    public final android.widget.Button buttonY5;
    public final com.github.mikephil.charting.charts.LineChart chart;
    public final android.widget.LinearLayout containerPeriods;

    /**
    * Inflates the view hierarchy rooted at {@code root} and binds all necessary views.
    */
    public static ViewNativeLineChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy rooted at {@code root} and binds all necessary views.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ViewNativeLineChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates view_native_line_chart. The result is added to root only when attachToRoot is
        // true; otherwise root supplies only layout parameters. The binding comes back typed by
        // the explicit type argument.
        return ViewDataBinding.<ViewNativeLineChartBinding>inflateInternal(inflater, de.pelreza.R.layout.view_native_line_chart, root, attachToRoot, component);
    }

    /**
     * Parameters run alphabetically by field name, not in layout order. Two Button arguments
     * swapped by mistake still compile but reference the wrong views.
     */
    protected ViewNativeLineChartBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button buttonD1
        , android.widget.Button buttonM1
        , android.widget.Button buttonM3
        , android.widget.Button buttonM6
        , android.widget.Button buttonMax
        , android.widget.Button buttonW1
        , android.widget.Button buttonY1
        , android.widget.Button buttonY5
        , com.github.mikephil.charting.charts.LineChart chart
        , android.widget.LinearLayout containerPeriods
    ) {
        // localFieldCount is handed on to ViewDataBinding unchanged, and the views are assigned
        // after the base class is set up.
        super(bindingComponent, root, localFieldCount);
        this.buttonD1 = buttonD1;
        this.buttonM1 = buttonM1;
        this.buttonM3 = buttonM3;
        this.buttonM6 = buttonM6;
        this.buttonMax = buttonMax;
        this.buttonW1 = buttonW1;
        this.buttonY1 = buttonY1;
        this.buttonY5 = buttonY5;
        this.chart = chart;
        this.containerPeriods = containerPeriods;
    }

}
