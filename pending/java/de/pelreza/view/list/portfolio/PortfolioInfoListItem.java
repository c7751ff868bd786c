/*
 * Shows a portfolio summary row: name, profit/loss potential as percentage and absolute value,
 * unit, and a comma-separated list of instrument names. The cocoon holds the PortfolioInfo, and
 * createListItem reuses or builds the row and calls setData. Tapping the row first records the
 * portfolio's identifier in the local history on the RxJava io scheduler. Only after that succeeds
 * does it start the screen given by the internal portfolio URI resource.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.Instrument;
import de.pelreza.model.portfolio.PortfolioInfo;
import de.pelreza.sqlite.HistoryHelper;
import de.pelreza.sqlite.model.LocalHistoryEntry;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PortfolioInfoListItem extends AbstractListItem {

    public PortfolioInfoListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.list_item_portfolio_info, this, false));
    }

    public void setData(final PortfolioInfo info) {
        // With null info nothing is written and no listener is set, so a recycled row keeps its
        // earlier content.
        if (info != null) {
            TextViewUtils.setText(this, R.id.tv_name, info.getName(), R.string.default_text);
            TextViewUtils.setText(this, R.id.tv_profit_loss_potential_pct, info.getProfitLossPotentialPct(), R.string.default_text);
            TextViewUtils.setText(this, R.id.tv_profit_loss_potential_abs, info.getProfitLossPotentialAbs(), R.string.default_text);
            TextViewUtils.setText(this, R.id.tv_unit, info.getUnit(), R.string.default_text);

            // Both potential fields are coloured from the same getProfitLossPotential value.
            ColorUtils.setTextColor(this, R.id.tv_profit_loss_potential_abs, info.getProfitLossPotential());
            ColorUtils.setTextColor(this, R.id.tv_profit_loss_potential_pct, info.getProfitLossPotential());

            // Builds the instrument line. Names rejected by StringUtils.isFilled are skipped. The
            // separator starts empty and becomes ", " only after the first appended name, so there
            // is no leading comma. For display names "A", "", "B" the result is "A, B"; a null or
            // empty list gives an empty string.
            List<Instrument> instruments = info.getInstruments();
            StringBuilder builder = new StringBuilder();
            if (instruments != null) {
                String del = "";
                for (Instrument instrument : instruments) {
                    String displayName = StringUtils.getDisplayName(instrument);
                    if (StringUtils.isFilled(displayName)) {
                        builder.append(del).append(displayName);
                        del = ", ";
                    }
                }
            }
            TextViewUtils.setText(this, R.id.tv_instruments, builder.toString());
            // Visibility of the instrument line is toggled by whether at least one name was
            // appended, and this is recomputed on every binding.
            ViewUtils.setGone(this, R.id.tv_instruments, builder.length() > 0);

            // The context comes from the tapped view. The activity starts only in the success
            // callback, so a failed history write opens nothing and is just logged. subscribeOn
            // moves the history work onto the io scheduler. No observeOn is set, so both callbacks
            // run on the thread the history source emits on.
            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.ll_mainLayout), v -> {
                Context context = v.getContext();
                HistoryHelper.getInstance().addOrUpdateHistoryEntryByIdentifier(info.getIdentifier())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                (LocalHistoryEntry historyEntry) -> {
                                    Intent intent = IntentUtils.create(context, R.string.internal_uri_portfolio);
                                    // A null intent from IntentUtils.create is skipped, so the tap
                                    // then only updates the history.
                                    if (intent != null) {
                                        context.startActivity(intent);
                                    }
                                },
                                (Throwable e) -> {
                                    Log.e("F100", "Error while creating/updating history entry", e);
                                });
            });
        }
    }

    public static class PortfolioInfoListItemCocoon extends ListItemCocoon {

        private PortfolioInfo pf;

        public PortfolioInfoListItemCocoon(int positionId, PortfolioInfo pf) {
            super(positionId);
            this.pf = pf;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // Reuses the recycled view when given. The cast below throws ClassCastException if a
            // view of another class is passed in.
            if (view == null) {
                view = new PortfolioInfoListItem(context);
            }
            ((PortfolioInfoListItem) view).setData(pf);
            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PORTFOLIO_INFO_ITEM;
        }
    }
}
