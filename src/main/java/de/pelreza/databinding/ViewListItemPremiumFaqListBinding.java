/*
 * Abstract binding for the premium FAQ list item, whose only exposed view is its LinearLayout
 * container, stored once by the constructor alongside the local field count passed to
 * ViewDataBinding.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class ViewListItemPremiumFaqListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerItem;

    protected ViewListItemPremiumFaqListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerItem) {
        super(bindingComponent, root, localFieldCount);
        this.containerItem = containerItem;
    }
}
