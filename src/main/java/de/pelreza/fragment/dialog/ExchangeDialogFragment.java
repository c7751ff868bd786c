/*
 * Shows quotes in a list, one row per quote with its market name, price, performance, bid and ask,
 * and opens the screen for the tapped quote. create stores the Quote array in the arguments;
 * onCreateDialog copies it back into finalItems, which both the row adapter and the click listener
 * index by position. Tapping starts the quote's screen without animation and finishes the current
 * activity.
 */
package de.pelreza.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;

import de.pelreza.R;
import de.pelreza.enums.PriceQuality;
import de.pelreza.model.Quote;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;

public class ExchangeDialogFragment extends DialogFragment {


    /**
     * Quote must be Parcelable for this call; the array is stored under the same key
     * onCreateDialog reads.
     */
    public static ExchangeDialogFragment create(Quote[] quotes) {
        ExchangeDialogFragment fragment = new ExchangeDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArray("de.pelreza.dialog.ITEMS", quotes);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Stays empty when the arguments hold no array.
        Quote[] items = {};
        Parcelable[] parcelable = getArguments().getParcelableArray("de.pelreza.dialog.ITEMS");
        // A missing array or one holding other types leaves the list empty instead of throwing.
        if (parcelable != null) {
            try {
                items = Arrays.copyOf(parcelable, parcelable.length, Quote[].class);
            } catch (ArrayStoreException e) {
                items = new Quote[0];
            }
        }
        // Effectively final copy needed by the anonymous adapter and listener below.
        final Quote[] finalItems = items;

        ArrayAdapter<Quote> adapter = new ArrayAdapter<Quote>(getActivity(), R.layout.view_list_item_exchange, finalItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // The row reads finalItems directly rather than through getItem; both hold the
                // same order.
                final Quote item = finalItems[position];

                View view = convertView;
                // Inflates a new row only when no recycled view is offered; otherwise the recycled
                // row's texts are overwritten.
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.view_list_item_exchange, parent, false);
                }

                TextViewUtils.setText(view, R.id.MarketName, item.getExtributor(), R.string.string_hyphen);
                TextViewUtils.setText(view, R.id.Performance, item.getPerformanceAbs(), R.string.string_hyphen);
                TextViewUtils.setText(view, R.id.PerformancePct, item.getPerformancePct(), R.string.string_hyphen);

                // Both performance texts are colored from the same getPerformance value.
                ColorUtils.setTextColor(view, R.id.Performance, item.getPerformance());
                ColorUtils.setTextColor(view, R.id.PerformancePct, item.getPerformance());

                TextViewUtils.setText(view, R.id.Quote, item.getPrice(), R.string.string_hyphen);
                TextViewUtils.setText(view, R.id.QuoteDate, item.getDateTime(), R.string.string_hyphen);

                // the bid/ask labels are hidden when there is no value to show
                ViewUtils.setGone(view, R.id.LabelBid,TextViewUtils.setText(view,R.id.Bid,item.getBid(),R.string.string_hyphen));
                TextViewUtils.setText(view, R.id.BidDate, item.getBidDateTime(), R.string.string_hyphen);

                ViewUtils.setGone(view, R.id.LabelAsk, TextViewUtils.setText(view, R.id.Ask, item.getAsk(), R.string.string_hyphen));
                TextViewUtils.setText(view, R.id.AskDate, item.getBidDateTime(), R.string.string_hyphen);

                PriceQuality priceQuality = item.getPriceQuality();

                // When the quote has a price quality, its icon is drawn at the start of the market
                // name.
                if (priceQuality != null) {
                    TextView marketName = (TextView) ViewUtils.findViewById(view, R.id.MarketName);
                    marketName.setCompoundDrawablesWithIntrinsicBounds(priceQuality.getIconResId(), 0, 0, 0);
                }

                return view;
            }
        };

        // On tap the list's own array is used; which is the list position and
        // matches its index.
        builder.setTitle(R.string.exchange_dialog_title)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // IntentUtils builds the Intent from the tapped quote's identifier;
                        // FLAG_ACTIVITY_NO_ANIMATION and the zero transition after finish suppress
                        // the animations when switching screens.
                        Intent intent = IntentUtils.create(getActivity(), finalItems[which].getIdentifier());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        // finish runs after startActivity, and overridePendingTransition(0, 0)
                        // must follow finish to replace its exit animation.
                        getActivity().finish();
                        getActivity().overridePendingTransition(0, 0);
                    }
                }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // cancel action
            }
        });
        return builder.create();
    }

}
