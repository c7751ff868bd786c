/*
 * Binds a snippet model into a card with an optional advertisement label, headline, text,
 * call-to-action button, dismiss button or close icon, and image, and reports display and click
 * events to the Tealium data layer. SnippetContainerCardV3Cocoon holds the model and, when its
 * bind is called, forwards it to handleSnippet on its attached view. handleSnippet builds one
 * shared click handler for the CTA button and the card body, and one shared dismiss handler for
 * the dismiss button and the close icon. Each handler tells its source apart by comparing the
 * clicked view. Dismissing marks the snippet dismissed and calls dismissCard, while each fresh
 * bind ends with restoreCard.
 */
package de.pelreza.view.cards.snippets

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.databinding.ViewCardSnippetCtaV3Binding
import de.pelreza.model.snippets.setDismissed
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.UrlUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.shredder.SnippetTrackAction

class SnippetContainerCardV3(context: Context) : ContainerSnippetCard(context) {

    /**
     * Inflated without attaching, so the init block can add the root itself after setting this
     * card's own layout params.
     */
    private val binding =
        ViewCardSnippetCtaV3Binding.inflate(LayoutInflater.from(context), this, false)

    class SnippetContainerCardV3Cocoon(
        private val snippet: SnippetModel, private val context: Context?
    ) : Container<SnippetContainerCardV3>(ContainerType.SNIPPET_CARD_V3) {

        // Does nothing while no view is attached, since view is nullable.
        override fun bind() {
            view?.handleSnippet(snippet, context)
        }
    }

    init {
        // Full width with content-driven height, so the card stretches across a FrameLayout
        // parent.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    /**
     * Always returns false. The whole body runs only when setHashIfDataNotNullAndNew returns true,
     * so binding the same snippet again leaves views and listeners as they are and sends no second
     * round of display events.
     */
    fun handleSnippet(snippet: SnippetModel, context: Context?): Boolean {
        if (setHashIfDataNotNullAndNew(snippet)) {
            // Shared by the CTA button and, for clickable snippets, the whole card. If the snippet
            // has no buttonCta, a click does nothing at all, not even tracking.
            val function: (View) -> Unit = click@{ view: View ->
                val buttonCta = snippet.buttonCta ?: return@click

                // Identity comparison against the CTA button view: a click on the button reports
                // CLICK_CTA, and a click anywhere else reports CLICK_CARD.
                val action = when (view) {
                    binding.snippetContent.buttonCta -> TealiumEventAction.CLICK_CTA
                    else -> TealiumEventAction.CLICK_CARD
                }

                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(TealiumEventCategory.SNIPPET).eventPageElementName(action)
                    .eventAction(InteractionMode.INTERACTIVE, false).snippet(snippet)
                    .eventLabel(buttonCta.targetUrl).track()

                trackSnippetButtonPress(snippet, SnippetTrackAction.ACCEPTED)
                // Both context and the resolved intent may be null. In either case no activity is
                // started, though the events above have already been tracked.
                UrlUtils.getIntentIfAvailable(context, buttonCta.targetUrl)
                    ?.let { context?.startActivity(it) }
            }

            TextViewUtils.setTextOrSetGone(
                binding.snippetContent.advertismentLabel, snippet.advertismentLabel
            )
            TextViewUtils.setTextOrSetGone(binding.snippetContent.headline, snippet.headline)
            TextViewUtils.setText(
                binding.snippetContent.text, snippet.text, R.string.string_nbsp
            )

            if (snippet.buttonCta != null) {
                binding.snippetContent.buttonCta.visibility = View.VISIBLE
                TextViewUtils.setText(
                    binding.snippetContent.buttonCta,
                    snippet.buttonCta.label,
                    R.string.string_nbsp
                )
                ViewUtils.makeClickable(
                    binding.snippetContent.buttonCta, R.drawable.btn_cta_selector, function
                )

                // The CTA display event is sent once per fresh bind, and only when a button
                // exists.
                TealiumDataLayer.buildEvent(
                    InteractionMode.NON_INTERACTIVE
                ).eventCategory(TealiumEventCategory.SNIPPET)
                    .eventPageElementName(TealiumEventAction.DISPLAY_CTA).snippet(snippet).track()
            } else {
                binding.snippetContent.buttonCta.visibility = View.GONE
            }

            // The card body becomes clickable only for clickable snippets, and reuses the CTA
            // handler so card clicks open the same target URL.
            if (snippet.isSnippetClickable) setOnClickListener(function)

            val dismissFunction = { view: View ->

                val action = when (view) {
                    // The close icon reports CLICK_CTA_CLOSE, and the text dismiss button, the
                    // only other view given this handler, reports CLICK_DISMISS.
                    binding.snippetContent.iconDismiss -> TealiumEventAction.CLICK_CTA_CLOSE
                    else -> TealiumEventAction.CLICK_DISMISS
                }

                TealiumDataLayer.buildEvent(
                    InteractionMode.INTERACTIVE
                ).eventCategory(TealiumEventCategory.SNIPPET).eventPageElementName(action)
                    .snippet(snippet).track()
                trackSnippetButtonPress(snippet, SnippetTrackAction.DISMISSED)
                snippet.setDismissed(context)
                dismissCard()
            }

            // The text dismiss button and the close icon are alternatives: with isShowAsIcon set,
            // the text button is hidden even when buttonDismiss exists.
            if (snippet.buttonDismiss != null && !snippet.isShowAsIcon) {
                TextViewUtils.setText(
                    binding.snippetContent.buttonDismiss,
                    snippet.buttonDismiss.label,
                    R.string.string_nbsp
                )
                ViewUtils.makeClickable(
                    binding.snippetContent.buttonDismiss, dismissFunction
                )
            } else {
                binding.snippetContent.buttonDismiss.visibility = View.GONE
            }

            snippet.closeIconUrl?.let {
                // The loaded drawable is only written into the close icon view; whether the icon
                // shows is decided separately below from isShowAsIcon.
                val target = object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        binding.snippetContent.iconDismiss.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                }
                // Glide.with(this) ties the request to the lifecycle of the fragment or activity
                // hosting this view.
                Glide.with(this).asDrawable().load(it).into(target)
            }

            binding.snippetContent.iconDismiss.visibility =
                if (snippet.isShowAsIcon) View.VISIBLE else View.GONE
            if (snippet.isShowAsIcon) {
                ViewUtils.makeClickable(binding.snippetContent.iconDismiss, dismissFunction)

                TealiumDataLayer.buildEvent(
                    InteractionMode.NON_INTERACTIVE
                ).eventCategory(TealiumEventCategory.SNIPPET)
                    .eventPageElementName(TealiumEventAction.DISPLAY_CTA_CLOSE).snippet(snippet)
                    .track()
            }

            if (snippet.photoModel != null) {
                binding.snippetContent.image.visibility = View.VISIBLE
                ImageViewUtils.loadOrGone(binding.snippetContent.image, snippet.photoModel)
            } else {
                binding.snippetContent.image.visibility = View.GONE
            }

            // SEEN and DISPLAY_CARD are both sent on every fresh bind, after any CTA or close-icon
            // display events.
            TealiumDataLayer.buildEvent(
                InteractionMode.NON_INTERACTIVE
            ).eventCategory(TealiumEventCategory.SNIPPET)
                .eventPageElementName(TealiumEventAction.SEEN).snippet(snippet).track()
            TealiumDataLayer.buildEvent(
                InteractionMode.NON_INTERACTIVE
            ).eventCategory(TealiumEventCategory.SNIPPET)
                .eventPageElementName(TealiumEventAction.DISPLAY_CARD).snippet(snippet).track()

            // Pairs with the dismissCard call in the dismiss handler, and runs only on a fresh
            // bind, once content and listeners are in place.
            restoreCard()
        }
        return false
    }
}
