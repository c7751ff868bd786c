/*
 * Abstract binding for the promo-teaser list item, exposing its LinearLayout container, paragraph
 * label and teaser image as public final fields. The constructor stores the views the subclass
 * looked up and passes the component, root and local field count to ViewDataBinding.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.pelreza.view.text.LabelView;

public abstract class ViewListItemPromoTeaserBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerItem;
    @NonNull
    public final LabelView paragraph;
    @NonNull
    public final ImageView promoTeaserImage;

    protected ViewListItemPromoTeaserBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerItem, LabelView paragraph, ImageView promoTeaserImage) {
        super(bindingComponent, root, localFieldCount);
        this.containerItem = containerItem;
        this.paragraph = paragraph;
        this.promoTeaserImage = promoTeaserImage;
    }
}
