/*
 * Reorders a spinner's items so the chosen one comes first and is selected at position 0, and sets
 * a spinner's width. Both reordering methods refill the view's existing adapter from a copy of the
 * caller's list, leaving that list unchanged. That adapter must be an ArrayAdapter of
 * CharSequence.
 */
package de.pelreza.utils;

import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import de.pelreza.resources.Configuration;

import java.util.ArrayList;
import java.util.List;

public class SpinnerUtils{

    public static void initSpinner(Spinner spinner, List<CharSequence> initalList, int selectedIndex){

        try {
            // Any failure, such as an index outside the list or an adapter of another type, is
            // caught and only logged.
            final CharSequence auswahl = initalList.get(selectedIndex);

            final List<CharSequence> dropDownItems = new ArrayList<CharSequence>(initalList);
            // remove drops only the first equal item, so with list [A, B, C] and index 2 the
            // adapter gets [C, A, B].
            dropDownItems.remove(auswahl);
            dropDownItems.add(0, auswahl);

            final ArrayAdapter<CharSequence> dataAdapter = (ArrayAdapter<CharSequence>) spinner.getAdapter();
            dataAdapter.clear();
            dataAdapter.addAll(dropDownItems.toArray(new CharSequence[dropDownItems.size()]));

            spinner.setAdapter(dataAdapter);
            spinner.setSelection(0);
        } catch (Exception e){
            LogUtils.logE("WL/PF Spinner" , "Something went wrong during Spinner initalazation");
        }

    }

    public static void handleSpinnerWidth(Spinner spinner){
        if(spinner == null){
            return;
        }
        ViewGroup.LayoutParams params = spinner.getLayoutParams();
        if(Configuration.isGeekEnabled()){
            // Fixed 160dp width, converted to pixels, when the configuration flag is on; otherwise
            // the spinner sizes to its content.
            params.width = DisplayUtils.convertDip2Px(spinner.getContext(),160);
        }else{
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        spinner.setLayoutParams(params);
    }
    public static void resortAdapterItems(final List<CharSequence> initialList, final AdapterView<?> adapterView) {
        if (initialList != null && adapterView != null) {

            final CharSequence auswahl = (CharSequence) adapterView.getSelectedItem();
            final List<CharSequence> dropDownItems = new ArrayList<CharSequence>(initialList);
            dropDownItems.remove(auswahl);
            dropDownItems.add(0, auswahl);

            final ArrayAdapter<CharSequence> dataAdapter = (ArrayAdapter<CharSequence>) adapterView.getAdapter();
            dataAdapter.clear();
            dataAdapter.addAll(dropDownItems.toArray(new CharSequence[dropDownItems.size()]));
            dataAdapter.notifyDataSetChanged();

            adapterView.setSelection(0);
        }
    }

}
