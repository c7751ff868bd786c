/*
 * Abstract binding for the SnippetCtaV2 list item, holding a LinearLayout container and an
 * included snippet binding in public final fields that the constructor sets once.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

public abstract class ViewListItemSnippetCtaV2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Nullable
    public final InclSnippetCtaV2Binding snippetContent;

    protected ViewListItemSnippetCtaV2Binding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, InclSnippetCtaV2Binding snippetContent) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.snippetContent = snippetContent;
        // Makes this binding the container of the included snippet binding.
        this.setContainedBinding(this.snippetContent);
    }
}
