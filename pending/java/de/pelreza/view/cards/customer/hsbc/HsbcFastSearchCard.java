/*
 * Shows a fast-search card that lets the user step through a list of gear choices and then start a
 * put or call derivative search for the bound identifier. The cocoon keeps the identifier and
 * passes it to handle on bind. When the data has changed, handle loads the parallel name and value
 * arrays, restores the gear index from the default shared preferences and wires all four buttons
 * to onClick. Gear clicks move the index with wrap-around and write it straight back to
 * preferences. Put and call clicks build an intent from the identifier, an exercise-right code and
 * the gear value at the current index.
 */
package de.pelreza.view.cards.customer.hsbc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.enums.DerivativeType;
import de.pelreza.model.Identifier;
import de.pelreza.resources.Constants;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;

public class HsbcFastSearchCard extends AbstractCard implements View.OnClickListener, Constants {

    /**
     * Index into both gearNames and gearValues. setAndStoreGearValueFromIndex keeps it in range
     * and stores it under the shared preference key.
     */
    private int gearIndex = 0;
    /**
     * Display labels, read at the same index as gearValues. Both arrays stay null until handle
     * first runs init().
     */
    private String[] gearNames;
    private String[] gearValues;

    /**
     * Set only when handle sees changed data. While it is null, startFastSearch starts nothing.
     */
    private Identifier identifier = null;

    //************************************************************************************************
    // Cocoon
    //************************************************************************************************
    public static class HsbcFastSearchCardCocoon extends RecyclerViewCocoon {

        private Identifier identifier;

        public HsbcFastSearchCardCocoon(int hashCode, Identifier identifier) {
            super(hashCode);
            this.identifier = identifier;
        }

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder cardViewHolder) {
            // The holder's item view is expected to be this card type; any other type makes the
            // cast throw.
            HsbcFastSearchCard cardView = (HsbcFastSearchCard) cardViewHolder.itemView;
            cardView.handle(identifier);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_HSBC_FAST_SEARCH_TEASER;
        }
    }


    public HsbcFastSearchCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The layout is inflated without attaching it and then added by addView, so it becomes
        // this card's child.
        View cardView = inflater.inflate(R.layout.hsbc_card_fast_search, this, false);

        addView(cardView);
    }

    public boolean handle(Identifier identifier) {
        // When the base class reports no change, the arrays, listeners and stored identifier from
        // the last bind stay in place.
        Boolean hasChanged = this.setHashIfDataNotNullAndNew(identifier);

        if (hasChanged) {
            // init() runs first so the gear arrays and the saved index are ready before any button
            // can be clicked.
            init();

            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.ButtonPut), 2131231155, this);
            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.ButtonCall), 2131231155, this);

            this.identifier = identifier;
        }

        // Returns false on every path, whether or not the data changed.
        return false;
    }

    @SuppressLint("Assert")
    private void init() {
        // The two arrays are read in parallel: one index picks both the shown label and the value
        // sent to the search.
        this.gearNames = this.getResources().getStringArray(R.array.derivative_search_results_gear_display);
        this.gearValues = this.getResources().getStringArray(R.array.derivative_search_results_gear_list);

        // initialize the gear value index by the value, stored in the users shared preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        String prefsKey = this.getResources().getString(R.string.key_share_prefs_derivative_search_gear);
        // Falls back to index 2 when nothing is stored. A stored index that no longer fits the
        // array is corrected by the next call.
        this.gearIndex = prefs.getInt(prefsKey, 2); //index 2 by default
        // Also writes the restored or default index back, so the preference always holds a value
        // in range after this.
        this.setAndStoreGearValueFromIndex();

        ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.BtnGearUp), 2131231154, this);
        ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.BtnGearDown), 2131231154, this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through the switch and are ignored.
        switch (view.getId()) {
            case R.id.BtnGearUp:
                this.gearIndex++;
                this.setAndStoreGearValueFromIndex();
                break;
            case R.id.BtnGearDown:
                this.gearIndex--;
                this.setAndStoreGearValueFromIndex();
                break;
            case R.id.ButtonPut:
                this.startFastSearch(DerivativeType.PUT);
                break;
            case R.id.ButtonCall:
                this.startFastSearch(DerivativeType.CALL);
                break;
        }
    }

    @SuppressLint("Assert")
    private void setAndStoreGearValueFromIndex() {

        // Wraps by one step in either direction. With 5 names, index 5 becomes 0 and index -1
        // becomes 4. One step is enough because each click moves the index by exactly 1.
        if (this.gearIndex >= this.gearNames.length) {
            this.gearIndex = 0;
        } else if (this.gearIndex < 0) {
            this.gearIndex = this.gearNames.length - 1;
        }
        TextViewUtils.setText(this, R.id.TextViewGearName, this.gearNames[this.gearIndex]);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        String prefsKey = this.getResources().getString(R.string.key_share_prefs_derivative_search_gear);
        editor.putInt(prefsKey, this.gearIndex);
        // commit writes synchronously, so the next card's init reads the new index.
        editor.commit();

        editor.clear();
    }

    private void startFastSearch(DerivativeType didDerivativeType) {
        final String DID_EXERCISE_CALL = "2";
        final String DID_EXERCISE_PUT = "1";

        if (didDerivativeType != null) {
            String idExerciseRight = null;
            // Any derivative type other than CALL or PUT leaves idExerciseRight null, and no
            // search is started.
            switch (didDerivativeType) {
                case CALL:
                    idExerciseRight = DID_EXERCISE_CALL;
                    break;

                case PUT:
                    idExerciseRight = DID_EXERCISE_PUT;
                    break;
            }

            // The length check reads gearValues, not gearNames, so a value array shorter than the
            // name array skips the search instead of throwing.
            if ((idExerciseRight != null) && (this.identifier != null) && (gearValues != null) && (gearIndex < gearValues.length)) {
                String gearValue = this.gearValues[this.gearIndex];
                // The identifier goes into the intent, and the exercise code and gear value are
                // added as string extras.
                Intent intent = IntentUtils.create(this.getContext(), R.string.navi_to_derivative_search_ask, identifier);
                intent.putExtra("de.pelreza.key.extra.parameter.ID_EXERCISE_RIGHT", idExerciseRight);
                intent.putExtra("de.pelreza.key.extra.parameter.GEARING_ASK", gearValue);
                this.getContext().startActivity(intent);
            }

        }
    }
}
