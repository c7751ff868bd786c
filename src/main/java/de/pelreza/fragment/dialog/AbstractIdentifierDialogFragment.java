/*
 * Base for a dialog that lists choices passed in as an Item array in its arguments and hands the
 * Identifier of the tapped row to onItemSelected, which subclasses implement. Item is Parcelable
 * so the array can be stored in the arguments Bundle, and its toString supplies the text the
 * ArrayAdapter shows for each row.
 */
package de.pelreza.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ArrayAdapter;

import java.util.Arrays;

import de.pelreza.R;
import de.pelreza.model.Identifier;

public abstract class AbstractIdentifierDialogFragment extends DialogFragment {


    public interface IdentifierDialogCallback {
        void setIdentifier(Identifier identifier);
    }


    protected AbstractIdentifierDialogFragment() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Bundle arguments = getArguments();
        // The adapter shows items in array order, so a row position is also the array index.
        Item[] items = getItems(arguments);

        ArrayAdapter<Item> adapter = new ArrayAdapter<Item>(getActivity(), android.R.layout.select_dialog_item, android.R.id.text1, items);

        builder.setTitle(R.string.dialog_title_choose)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle arguments = getArguments();
                        // The array is read again from the arguments instead of being captured; it
                        // has the same order, so which still indexes the tapped row.
                        Item[] items = getItems(arguments);
                        onItemSelected(items[which].identifier);
                        dismiss();
                    }
                }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // cancel action
            }
        });
        return builder.create();
    }


    /**
     * Returns null when the key is absent; Arrays.copyOf throws ArrayStoreException if any element
     * is not an Item.
     */
    private static Item[] getItems(Bundle arguments) {
        Parcelable[] parcelables = arguments.getParcelableArray("de.pelreza.dialog.ITEMS");
        if (parcelables == null) {
            return null;
        }
        return Arrays.copyOf(parcelables, parcelables.length, Item[].class);
    }


    protected abstract void onItemSelected(Identifier identifier);


    public static class Item implements Parcelable {

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                // Fields are read in the order writeToParcel writes them, identifier first and
                // then name; changing one side alone breaks unparcelling.
                Identifier identifier = in.readParcelable(Item.class.getClassLoader());
                String name = in.readString();
                return new Item(identifier, name);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };



        private final String name;
        private final Identifier identifier;

        public Item(Identifier identifier, String name) {
            this.name = name;
            this.identifier = identifier;
        }

        @Override
        public String toString() {
            // ArrayAdapter displays this text for each row.
            return this.name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.identifier, flags);
            dest.writeString(this.name);
        }

    }

}
