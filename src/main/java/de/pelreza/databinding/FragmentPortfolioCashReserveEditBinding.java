/*
 * Declares the cash-reserve edit screen's views: a headline label and the binding of an included
 * card layout. It also offers bind, which wraps a view already inflated from that layout.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.view.text.LabelView;

public abstract class FragmentPortfolioCashReserveEditBinding extends ViewDataBinding {
    @NonNull
    public final LabelView cashReserveHeadline;
    /**
     * Holds the child binding of the included card layout rather than a view, so the card's own
     * views are reached through it.
     */
    @Nullable
    public final ViewCardPortfolioCashReserveEditBinding inputCardLayout;

    protected FragmentPortfolioCashReserveEditBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LabelView cashReserveHeadline,
            ViewCardPortfolioCashReserveEditBinding inputCardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashReserveHeadline = cashReserveHeadline;
        this.inputCardLayout = inputCardLayout;
    }

    @NonNull
    public static FragmentPortfolioCashReserveEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull()
    public static FragmentPortfolioCashReserveEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which concrete binding the library builds for view.
        return (FragmentPortfolioCashReserveEditBinding) bind(component, view, de.pelreza.R.layout.fragment_portfolio_cash_reserve_edit);
    }
}
