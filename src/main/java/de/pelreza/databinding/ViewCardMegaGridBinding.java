/*
 * Holds direct references to the views of the view_card_mega_grid layout, whose root is a
 * MaterialCardView. inflate builds the layout from the resource and hands the root to bind. bind
 * looks up each required child by id and stops at the first absent one with an exception naming
 * its id. Callers then read the public fields instead of searching the tree, and getRoot gives
 * back the card for adding to a hierarchy.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

public final class ViewCardMegaGridBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardLayout;

    @NonNull
    public final ImageButton edit;

    @NonNull
    public final LinearLayout editButtons;

    @NonNull
    public final Button editCancel;

    @NonNull
    public final Button editReset;

    @NonNull
    public final Button editSave;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public final RecyclerView tiles;

    /**
     * Only bind calls this, and only after every lookup succeeded, so each field holds a view that
     * was actually found.
     */
    private ViewCardMegaGridBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardLayout, @NonNull ImageButton edit,
            @NonNull LinearLayout editButtons, @NonNull Button editCancel,
            @NonNull Button editReset, @NonNull Button editSave, @NonNull LinearLayout header,
            @NonNull TextView headerText, @NonNull ImageButton settingsButton,
            @NonNull RecyclerView tiles) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.edit = edit;
        this.editButtons = editButtons;
        this.editCancel = editCancel;
        this.editReset = editReset;
        this.editSave = editSave;
        this.header = header;
        this.headerText = headerText;
        this.settingsButton = settingsButton;
        this.tiles = tiles;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCardMegaGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the inflated root is returned and its layout params
        // are still taken from parent; attaching is then done by addView. When attachToParent is
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.view_card_mega_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardMegaGridBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a failed check can break out with id still naming
        // the missing view. A full pass returns from inside the block and never reaches the throw
        // below.
        missingId: {
            // The card itself is the root, so cardLayout and rootView refer to the same object. A
            // root of any other type makes this cast throw ClassCastException.
            MaterialCardView cardLayout = (MaterialCardView) rootView;

            id = R.id.edit;
            // findChildViewById searches the root's descendants, not the root itself, which is why
            // the card's own id is never looked up here.
            ImageButton edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.edit_buttons;
            LinearLayout editButtons = ViewBindings.findChildViewById(rootView, id);
            if (editButtons == null) {
                break missingId;
            }

            id = R.id.edit_cancel;
            Button editCancel = ViewBindings.findChildViewById(rootView, id);
            if (editCancel == null) {
                break missingId;
            }

            id = R.id.edit_reset;
            Button editReset = ViewBindings.findChildViewById(rootView, id);
            if (editReset == null) {
                break missingId;
            }

            id = R.id.edit_save;
            Button editSave = ViewBindings.findChildViewById(rootView, id);
            if (editSave == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.settingsButton;
            ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.tiles;
            RecyclerView tiles = ViewBindings.findChildViewById(rootView, id);
            if (tiles == null) {
                break missingId;
            }

            // Reached only when all nine child lookups found a view. The checks run in order from
            // edit down to tiles, and the first missing one decides which id the exception names.
            return new ViewCardMegaGridBinding((MaterialCardView) rootView, cardLayout, edit,
                    editButtons, editCancel, editReset, editSave, header, headerText,
                    settingsButton, tiles);
        }
        // getResourceName gives the full name, e.g. "de.pelreza:id/tiles", so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // If both edit and tiles were absent, only edit is reported, because the checks stop at
        // the first gap.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
