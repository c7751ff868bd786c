/*
 * Shows a collapsible section whose content is a nested list built from web API models. The
 * expanded flag must survive recycling, so it lives in the cocoon: bind copies it into the view, a
 * tap flips the view's copy and reports it back through ExpansionListener, and the cocoon stores
 * it for the next bind. The inner list is rebuilt from the content items on every bind.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.florent37.viewanimator.ViewAnimator;

import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.databinding.ViewListItemPremiumExpandableSectionBinding;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.ContentSectionExpandableModel;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

import java.util.ArrayList;
import java.util.List;

public class PremiumExpandableSectionListItem extends AbstractListItem {
    private final RecyclerViewListAdapter adapter = new RecyclerViewListAdapter();
    private ViewListItemPremiumExpandableSectionBinding binding;
    /**
     * This is the view's working copy of the state; it lasts only until the row is bound to
     * another cocoon.
     */
    private boolean expanded = false;

    public PremiumExpandableSectionListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemPremiumExpandableSectionBinding.inflate(LayoutInflater.from(getContext()), this, false);
        binding.embeddedList.setAdapter(adapter);
        binding.embeddedList.setLayoutManager(new LinearLayoutManager(getContext()));
        addView(binding.getRoot());
    }

    /**
     * Sets the initial state without animation, so a row scrolled back in shows the arrow already
     * turned. The listener must be non-null because every tap calls it.
     */
    public void bind(ContentSectionExpandableModel contentSectionExpandable, LocalPremiumConfiguration premiumConfiguration, boolean expanded, ExpansionListener listener) {
        // set up button text and arrow
        if (expanded) {
            binding.expandLabel.setText(contentSectionExpandable.getButtonTextExpanded());
            binding.expandArrow.setRotation(180);
            binding.embeddedList.setVisibility(View.VISIBLE);
        } else {
            binding.expandLabel.setText(contentSectionExpandable.getButtonTextCollapsed());
            binding.expandArrow.setRotation(0);
            binding.embeddedList.setVisibility(View.GONE);
        }
        this.expanded = expanded;
        // For example, if the row was bound collapsed, one tap sets expanded to true, shows the
        // list, switches to the expanded label, animates the arrow from 0 to 180 degrees over 200
        // ms and tells the cocoon, so a later rebind passes true.
        binding.expandButton.setOnClickListener(v -> {
            this.expanded = !this.expanded;
            binding.embeddedList.setVisibility(this.expanded ? View.VISIBLE : View.GONE);
            binding.expandLabel.setText(this.expanded ? contentSectionExpandable.getButtonTextExpanded() : contentSectionExpandable.getButtonTextCollapsed());
            ViewAnimator.animate(binding.expandArrow).rotation(this.expanded ? 180 : 0).duration(200).start();
            listener.expansionStateChanged(this.expanded);
        });

        // build the embedded list content
        List<RecyclerViewCocoon> list = new ArrayList<>();
        for (WebapiModel webapiModel : contentSectionExpandable.getContentItems()) {
            // createCocoon may return null, and such models are skipped. Positions come from
            // list.size(), so content A, unsupported B and C yields positions 0 and 1 with no gap.
            RecyclerViewCocoon cocoon = PremiumHelper.createCocoon(webapiModel, list.size(), premiumConfiguration);
            if (cocoon != null) {
                list.add(cocoon);
            }
        }
        adapter.setAll(list);
    }

    public static class PremiumExpandableListItemCocoon extends RecyclerViewCocoon implements ExpansionListener {

        private final ContentSectionExpandableModel contentSectionExpandable;
        private final LocalPremiumConfiguration premiumConfiguration;
        /**
         * Starts collapsed and changes only through expansionStateChanged.
         */
        private boolean expanded = false;

        public PremiumExpandableListItemCocoon(int position, ContentSectionExpandableModel contentSectionExpandableModel, LocalPremiumConfiguration localPremiumConfiguration) {
            super(position);
            this.contentSectionExpandable = contentSectionExpandableModel;
            this.premiumConfiguration = localPremiumConfiguration;
        }

        @Override
        public void bind(ListViewHolder lvh) {
            ((PremiumExpandableSectionListItem) lvh.itemView).bind(contentSectionExpandable, premiumConfiguration, expanded, this);
        }

        @Override
        public void expansionStateChanged(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_EXPANDABLE_SECTION;
        }
    }

    /**
     * Receives the new state after each tap on the expand button.
     */
    public interface ExpansionListener {
        void expansionStateChanged(boolean expanded);
    }
}
