/*
 * Abstract binding for the ads list item whose only exposed view is a RelativeLayout container,
 * stored once alongside the local field count passed to ViewDataBinding.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class ViewListItemAdsDfpBannerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerItem;

    protected ViewListItemAdsDfpBannerBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout containerItem) {
        super(bindingComponent, root, localFieldCount);
        this.containerItem = containerItem;
    }
}
