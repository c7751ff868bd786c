/*
 * Abstract binding for the favorite-article list item, exposing its container, kicker, headline,
 * date, source, photo, separator and message content views as public final fields. Subclasses pass
 * in the views they looked up, and the constructor stores them unchanged and forwards the
 * component, root and local field count to ViewDataBinding.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import de.pelreza.view.layout.ImageView;
import de.pelreza.view.text.LabelView;

public abstract class ViewListItemFavoriteArticleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerItem;
    @NonNull
    public final LabelView date;
    @NonNull
    public final LabelView headline;
    @NonNull
    public final LabelView kicker;
    @NonNull
    public final RelativeLayout messageContent;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatTextView source;

    /**
     * Parameters follow alphabetical field order rather than slot order, so a subclass must cast
     * each slot into the matching position.
     */
    protected ViewListItemFavoriteArticleBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerItem, LabelView date, LabelView headline, LabelView kicker, RelativeLayout messageContent, ImageView photo, View separator, AppCompatTextView source) {
        super(bindingComponent, root, localFieldCount);
        this.containerItem = containerItem;
        this.date = date;
        this.headline = headline;
        this.kicker = kicker;
        this.messageContent = messageContent;
        this.photo = photo;
        this.separator = separator;
        this.source = source;
    }
}
