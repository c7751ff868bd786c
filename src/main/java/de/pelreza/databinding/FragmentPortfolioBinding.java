/*
 * Declares the views of the portfolio screen as final public fields that a concrete subclass fills
 * through the protected constructor. The views include select and sort controls with their images,
 * and total and today figures with percent, absolute and unit labels. There is also a ListView
 * inside a SwipeRefreshLayout, an options ScrollView and several further labels. No inflate or
 * bind helpers exist here, so instances come only from a subclass.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.view.text.LabelView;

public abstract class FragmentPortfolioBinding extends ViewDataBinding {
    /**
     * Fields are in alphabetical order rather than layout order. FragmentPortfolioBindingImpl
     * therefore maps each one from its own slot number.
     */
    @NonNull
    public final LabelView askbid;
    @NonNull
    public final RelativeLayout btnSelect;
    @NonNull
    public final LinearLayout btnSort;
    @NonNull
    public final RelativeLayout containerPortfolio;
    @NonNull
    public final LabelView dropDownLabel;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ImageView imgCollapse;
    @NonNull
    public final ImageView imgSort;
    @NonNull
    public final LabelView limits;
    @NonNull
    public final ListView list;
    @NonNull
    public final LabelView marketValue;
    @NonNull
    public final LabelView news;
    @NonNull
    public final ScrollView options;
    @NonNull
    public final LabelView performance;
    @NonNull
    public final SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final LabelView summary;
    @NonNull
    public final LabelView todayAbs;
    @NonNull
    public final LabelView todayAbsUnit;
    @NonNull
    public final LabelView todayPct;
    @NonNull
    public final LabelView total;
    @NonNull
    public final LabelView totalAbs;
    @NonNull
    public final LabelView totalAbsUnit;
    @NonNull
    public final LabelView totalPct;
    @NonNull
    public final LabelView totday;
    @NonNull
    public final LabelView transactions;

    /**
     * The twenty-five view parameters are positional, and most share the LabelView type. A caller
     * that swaps two of them still compiles but shows values in the wrong labels.
     * FragmentPortfolioBindingImpl passes them in this order from its mapped array.
     */
    protected FragmentPortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LabelView askbid, RelativeLayout btnSelect, LinearLayout btnSort,
            RelativeLayout containerPortfolio, LabelView dropDownLabel, LinearLayout header,
            ImageView imgCollapse, ImageView imgSort, LabelView limits, ListView list,
            LabelView marketValue, LabelView news, ScrollView options, LabelView performance,
            SwipeRefreshLayout pullToRefresh, LabelView summary, LabelView todayAbs,
            LabelView todayAbsUnit, LabelView todayPct, LabelView total, LabelView totalAbs,
            LabelView totalAbsUnit, LabelView totalPct, LabelView totday, LabelView transactions) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // in this document passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.askbid = askbid;
        this.btnSelect = btnSelect;
        this.btnSort = btnSort;
        this.containerPortfolio = containerPortfolio;
        this.dropDownLabel = dropDownLabel;
        this.header = header;
        this.imgCollapse = imgCollapse;
        this.imgSort = imgSort;
        this.limits = limits;
        this.list = list;
        this.marketValue = marketValue;
        this.news = news;
        this.options = options;
        this.performance = performance;
        this.pullToRefresh = pullToRefresh;
        this.summary = summary;
        this.todayAbs = todayAbs;
        this.todayAbsUnit = todayAbsUnit;
        this.todayPct = todayPct;
        this.total = total;
        this.totalAbs = totalAbs;
        this.totalAbsUnit = totalAbsUnit;
        this.totalPct = totalPct;
        this.totday = totday;
        this.transactions = transactions;
    }
}
