/*
 * Holds references to the views of the view_card_mega_grid_loading layout, rooted in a
 * ConstraintLayout. inflate creates the layout and passes the root to bind. bind finds the card,
 * grid and header frame by id and wraps the included header card view in its own binding object.
 * Any absent view stops bind with an exception naming that id.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

public final class ViewCardMegaGridLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardLayout;

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final FrameLayout headerLayout;

    /**
     * A nested binding rather than a plain view, so the included layout's children are reached
     * through it.
     */
    @NonNull
    public final ViewTopNewsHeaderCardBinding inclViewTopNewsHeaderCard;

    private ViewCardMegaGridLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardLayout, @NonNull GridLayout gridLayout,
            @NonNull FrameLayout headerLayout,
            @NonNull ViewTopNewsHeaderCardBinding inclViewTopNewsHeaderCard) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.gridLayout = gridLayout;
        this.headerLayout = headerLayout;
        this.inclViewTopNewsHeaderCard = inclViewTopNewsHeaderCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCardMegaGridLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so parent has to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_card_mega_grid_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardMegaGridLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it pointing at the view that was not
        // found.
        missingId: {
            id = R.id.card_layout;
            MaterialCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.gridLayout;
            GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.header_layout;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.incl_view_top_news_header_card;
            // The include's root is first found as a plain View and is passed to the nested
            // binding's bind only after the null check.
            View inclViewTopNewsHeaderCard = ViewBindings.findChildViewById(rootView, id);
            if (inclViewTopNewsHeaderCard == null) {
                break missingId;
            }
            ViewTopNewsHeaderCardBinding binding_inclViewTopNewsHeaderCard = ViewTopNewsHeaderCardBinding.bind(inclViewTopNewsHeaderCard);

            // The root is cast here rather than searched for, so a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new ViewCardMegaGridLoadingBinding((ConstraintLayout) rootView, cardLayout,
                    gridLayout, headerLayout, binding_inclViewTopNewsHeaderCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
