/*
 * Holds typed references to the header TextView and info ImageView of a news summary header card.
 * It has only a protected constructor, so a subclass must build it from views it has already
 * resolved.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTopNewsSummaryHeaderCardBinding extends ViewDataBinding {
    public final TextView headerText;
    public final ImageView infoButton;

    protected ViewTopNewsSummaryHeaderCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView headerText, ImageView infoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.infoButton = infoButton;
    }
}
