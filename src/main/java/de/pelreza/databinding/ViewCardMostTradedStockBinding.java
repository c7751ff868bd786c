/*
 * Declares the views of a stock card as a data binding base type: a header with text and an info
 * icon, a push switch with its text and container, three image views, three label views and a
 * content container. Subclasses supply each view through the protected constructor, which stores
 * it in a final public field so callers use it directly.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.view.text.LabelView;

public abstract class ViewCardMostTradedStockBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardLayout;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView imageViewFire;

    @NonNull
    public final ImageView imageViewIce;

    @NonNull
    public final ImageView infoIcon;

    /**
     * LabelView here is the project's own view type from de.pelreza.view.text, not an Android
     * widget.
     */
    @NonNull
    public final LabelView labelView;

    @NonNull
    public final LabelView labelView2;

    @NonNull
    public final LinearLayout mostTradedStockContainer;

    @NonNull
    public final ConstraintLayout mostTradedStockPushControlContainer;

    @NonNull
    public final SwitchCompat mostTradedStockPushSwitch;

    @NonNull
    public final TextView mostTradedStockPushText;

    @NonNull
    public final LabelView rankingLabel;

    protected ViewCardMostTradedStockBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialCardView cardLayout, FrameLayout headerLayout,
            TextView headerText, ImageView imageViewFire, ImageView imageViewIce,
            ImageView infoIcon, LabelView labelView, LabelView labelView2,
            LinearLayout mostTradedStockContainer,
            ConstraintLayout mostTradedStockPushControlContainer,
            SwitchCompat mostTradedStockPushSwitch, TextView mostTradedStockPushText,
            LabelView rankingLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.imageViewFire = imageViewFire;
        this.imageViewIce = imageViewIce;
        this.infoIcon = infoIcon;
        this.labelView = labelView;
        this.labelView2 = labelView2;
        this.mostTradedStockContainer = mostTradedStockContainer;
        this.mostTradedStockPushControlContainer = mostTradedStockPushControlContainer;
        this.mostTradedStockPushSwitch = mostTradedStockPushSwitch;
        this.mostTradedStockPushText = mostTradedStockPushText;
        this.rankingLabel = rankingLabel;
    }
}
