/*
 * Abstract binding for the favorite-price list item. It holds the name, price, unit, abs and pct
 * labels, the arrow image, the menu button, the separator and the LinearLayout container as public
 * final fields. The constructor stores whatever views the subclass passes and hands the component,
 * root and local field count to ViewDataBinding.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.pelreza.view.layout.MenuButton;
import de.pelreza.view.text.LabelView;

public abstract class ViewListItemFavoritePriceBinding extends ViewDataBinding {
    @NonNull
    public final LabelView abs;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final MenuButton btnMenu;
    @NonNull
    public final LinearLayout containerItem;
    @NonNull
    public final LabelView name;
    @NonNull
    public final LabelView pct;
    @NonNull
    public final LabelView price;
    @NonNull
    public final View separator;
    @NonNull
    public final LabelView unit;

    /**
     * Views arrive in alphabetical field order, so callers must map slot indices onto these
     * positions.
     */
    protected ViewListItemFavoritePriceBinding(Object bindingComponent, View root, int localFieldCount, LabelView abs, ImageView arrow, MenuButton btnMenu, LinearLayout containerItem, LabelView name, LabelView pct, LabelView price, View separator, LabelView unit) {
        super(bindingComponent, root, localFieldCount);
        this.abs = abs;
        this.arrow = arrow;
        this.btnMenu = btnMenu;
        this.containerItem = containerItem;
        this.name = name;
        this.pct = pct;
        this.price = price;
        this.separator = separator;
        this.unit = unit;
    }
}
