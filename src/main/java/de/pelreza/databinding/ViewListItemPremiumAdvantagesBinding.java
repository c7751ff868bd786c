/*
 * Abstract binding for the premium-advantages list item. It keeps its LinearLayout container and
 * the teaser, bullet list and post-text labels in public final fields, set once by the
 * constructor, which forwards the component, root and local field count to ViewDataBinding.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import de.pelreza.view.text.LabelView;

public abstract class ViewListItemPremiumAdvantagesBinding extends ViewDataBinding {
    @NonNull
    public final LabelView bulletContainerList;
    @NonNull
    public final LinearLayout containerItem;
    @NonNull
    public final LabelView postText;
    @NonNull
    public final LabelView teaser;

    protected ViewListItemPremiumAdvantagesBinding(Object bindingComponent, View root, int localFieldCount, LabelView bulletContainerList, LinearLayout containerItem, LabelView postText, LabelView teaser) {
        super(bindingComponent, root, localFieldCount);
        this.bulletContainerList = bulletContainerList;
        this.containerItem = containerItem;
        this.postText = postText;
        this.teaser = teaser;
    }
}
