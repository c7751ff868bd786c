/*
 * Renders a campaign snippet card with optional call-to-action and dismiss buttons, and reports
 * both its display and its button presses. CISnippetRecyclerListItemCocoon passes its SnippetModel
 * to handleSnippet on bind. handleSnippet stops early unless the base class accepts the snippet;
 * otherwise it fills the label, headline, text and image, wires each button that is present and
 * fires a non-interactive SEEN event. A press sends an interactive tracking event and, through
 * trackSnippetButtonPress, reports ACCEPTED or DISMISSED to the snippet service. The CTA button
 * then opens the target URL, and the dismiss button animates the container away.
 */
package de.pelreza.view.list.snippets;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemSnippetCtaClassicBinding;
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel;
import de.pelreza.net.service.api.json.v1.SnippetService;
import de.pelreza.resources.Configuration;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.UrlUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.retrofit.ApiServiceBuilder;
import de.pelreza.utils.shredder.SnippetTrackAction;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

import io.reactivex.schedulers.Schedulers;

public class SnippetListItem extends AbstractListItem {

    /**
     * Set once in init; handleSnippet uses it to reach the card's nested views.
     */
    private ViewListItemSnippetCtaClassicBinding binding;

    public SnippetListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        binding = ViewListItemSnippetCtaClassicBinding.inflate(LayoutInflater.from(context), this, false);
        View view = binding.getRoot();
        addView(view);
    }

    public boolean handleSnippet(final SnippetModel snippet) {
        // When the base class check fails, the method returns before any view is touched or any
        // event is tracked, so the SEEN event below is only sent for data the check accepts.
        if (!setHashIfDataNotNullAndNew(snippet)) {
            return false;
        }

        TextViewUtils.setTextOrSetGone(binding.snippetContent.advertismentLabel, snippet.getAdvertismentLabel());
        TextViewUtils.setTextOrSetGone(binding.snippetContent.headline, snippet.getHeadline());
        TextViewUtils.setText(binding.snippetContent.text, snippet.getText(), R.string.string_nbsp);

        if (snippet.getButtonCta() != null) {
            // Visibility is set back to VISIBLE here because a recycled item may have hidden this
            // button for an earlier snippet that had no CTA.
            binding.snippetContent.buttonCta.setVisibility(VISIBLE);
            TextViewUtils.setText(binding.snippetContent.buttonCta, snippet.getButtonCta().getLabel(), R.string.string_nbsp);

            ViewUtils.makeClickable(binding.snippetContent.buttonCta, R.drawable.btn_cta_selector, view -> {

                TealiumDataLayer.Companion.buildEvent(InteractionMode.INTERACTIVE)
                        .eventCategory(TealiumEventCategory.SNIPPET)
                        .eventPageElementName(TealiumEventAction.CLICK_CTA)
                        .eventAction(InteractionMode.INTERACTIVE, false)
                        .snippet(snippet)
                        .eventLabel(snippet.getButtonCta().getTargetUrl())
                        .track();

                trackSnippetButtonPress(snippet, SnippetTrackAction.ACCEPTED);

                // getIntentIfAvailable may return null, so the activity is started only when an
                // intent came back; both tracking calls above run either way.
                Intent snippetCtaIntent = UrlUtils.getIntentIfAvailable(view.getContext(), snippet.getButtonCta().getTargetUrl());
                if (snippetCtaIntent != null) {
                    view.getContext().startActivity(snippetCtaIntent);
                }
            });
        } else {
            binding.snippetContent.buttonCta.setVisibility(GONE);
        }

        if (snippet.getButtonDismiss() != null) {
            TextViewUtils.setText(binding.snippetContent.buttonDismiss, snippet.getButtonDismiss().getLabel(), R.string.string_nbsp);
            ViewUtils.makeClickable(binding.snippetContent.buttonDismiss, view -> {
                TealiumDataLayer.Companion.buildEvent(InteractionMode.INTERACTIVE)
                        .eventCategory(TealiumEventCategory.SNIPPET)
                        .eventPageElementName(TealiumEventAction.CLICK_DISMISS)
                        .snippet(snippet)
                        .track();

                trackSnippetButtonPress(snippet, SnippetTrackAction.DISMISSED);
                // Only the outer container is animated out; nothing in this handler removes the
                // snippet from the list data.
                ViewUtils.dismissViewWithAnimation(binding.container);

            });
        } else {
            binding.snippetContent.buttonDismiss.setVisibility(GONE);

        }

        ImageViewUtils.loadOrGone(binding.snippetContent.image, snippet.getPhotoModel());

        // This event is sent once per accepted bind, after the views are filled, and not on
        // clicks.
        TealiumDataLayer.Companion.buildEvent(InteractionMode.NON_INTERACTIVE)
                .eventCategory(TealiumEventCategory.SNIPPET)
                .eventPageElementName(TealiumEventAction.SEEN)
                .snippet(snippet)
                .track();

        return false;
    }

    private void trackSnippetButtonPress(SnippetModel snippet, SnippetTrackAction trackAction) {
        // The request is fire-and-forget: it runs on the io scheduler, and both the result and any
        // error are dropped, so a failed report neither crashes nor interrupts the click handling.
        // trackAction.name() sends the enum constant's name, for example ACCEPTED, together with
        // the id from Configuration.getUUId().
        ApiServiceBuilder.service(SnippetService.class)
                .trackSnippet(snippet.getId(), snippet.getIdCampaign(), trackAction.name(), Configuration.getUUId())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {}, throwable -> {});
    }

    /**
     * Recycler cocoon that holds one snippet. bind casts the holder's itemView to SnippetListItem,
     * so the view created for ARTICLE_CI_SNIPPET_PLACEHOLDER has to be of that class.
     */
    public static class CISnippetRecyclerListItemCocoon extends RecyclerViewCocoon {

        private final SnippetModel snippet;

        public CISnippetRecyclerListItemCocoon(int position, SnippetModel snippet) {
            super(position);
            this.snippet = snippet;
        }

        @Override
        public void bind(ListViewHolder holder) {
            ((SnippetListItem) holder.itemView).handleSnippet(snippet);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ARTICLE_CI_SNIPPET_PLACEHOLDER;
        }
    }
}
