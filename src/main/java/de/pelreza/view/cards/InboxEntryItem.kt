/*
 * Shows one stored push message as a row in the push inbox list and turns a tap into a native
 * screen launch. The nested cocoon holds the message for a list position, reports the INBOX_ITEM
 * type and the message id as item id, and passes the message to the item view on bind. The item
 * stores the message and fills the kicker, headline, relative time and optional image. It then
 * styles the text by read state and installs a click handler that builds the redirect intent.
 */
package de.pelreza.view.cards

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.database.entity.LocalPushMessageEntity
import de.pelreza.databinding.ViewCardInboxItemBinding
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.IntentUtilsNg
import de.pelreza.utils.StringUtils
import de.pelreza.utils.ViewUtils

import java.util.Date

class InboxEntryItem : AbstractCard {
    private lateinit var binding: ViewCardInboxItemBinding

    // Getter/Setter
    var pushMessage: LocalPushMessageEntity? = null
        private set

    // Ctor
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Drops the default card styling and divider, then adds the inflated root itself, which is why
     * inflate is called with attachToRoot false.
     */
    private fun init() {
        disableCardStyle()
        setDivider(false)
        binding = ViewCardInboxItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    // Form-Manipulation
    private fun bind(pushMessage: LocalPushMessageEntity) {
        // The message must be stored before updateTimestamp runs, because that method reads this
        // property rather than the argument.
        this.pushMessage = pushMessage
        binding.kicker.text = pushMessage.title
        binding.kicker.visibility = if (TextUtils.isEmpty(binding.kicker.text)) View.GONE else View.VISIBLE
        binding.headline.text = pushMessage.message
        updateTimestamp()

        // Image
        binding.image.setImageBitmap(null)
        if (!TextUtils.isEmpty(pushMessage.photoUrl)) {
            binding.imageContainer.visibility = View.VISIBLE
            ImageViewUtils.load(binding.image, pushMessage.photoUrl)
        } else {
            binding.imageContainer.visibility = View.GONE
        }

        // Read state
        if (pushMessage.read) {
            // Read messages get lighter font weights and a monochrome root. Unread ones below get
            // heavier weights and colour, so the two states differ at a glance.
            binding.kicker.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            binding.headline.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
            binding.sourceDate.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            ViewUtils.makeViewMonochrome(binding.root)
        } else {
            binding.kicker.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            binding.headline.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            binding.sourceDate.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            ViewUtils.makeViewColored(binding.root)
        }

        // Click
        binding.cardContainer.setOnClickListener {
            // A tap only does something when IntentUtilsNg maps the URL to a native intent. That
            // intent then carries the original URL, the from-push-inbox flag, the message id and,
            // if non-empty, the message text as description.
            val redirectUri = Uri.parse(pushMessage.url)
            if (redirectUri != null) {
                val nativeIntent: Intent? =
                    IntentUtilsNg.getRedirectIntent(redirectUri)
                if (nativeIntent != null) {
                    // Attach original URL
                    nativeIntent.putExtra(
                        "originalUrl",
                        redirectUri.toString()
                    )

                    // Don't forget to mark message as 'from push inbox'
                    nativeIntent.putExtra(
                        "de.pelreza.key.extra.FROM_PUSH_INBOX",
                        true
                    )

                    // Pass optional description from push message
                    val description = pushMessage.message
                    if (StringUtils.isFilled(description)) {
                        nativeIntent.putExtra(
                            "de.pelreza.key.extra.IDENTIFIER_DESCRIPTION",
                            description
                        )
                    }

                    // Pass push message id
                    nativeIntent.putExtra(
                        "de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID",
                        pushMessage.id
                    )


                    // Launch activity
                    try {
                        // A missing target activity is only logged, and the tap has no further
                        // effect.
                        context.startActivity(nativeIntent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("InboxEntryItem", "Activity not found for intent: $nativeIntent")
                    }
                }
            }
        }
    }

    // Time
    private fun updateTimestamp() {
        // Leaves the text untouched until a message has been bound.
        if (pushMessage != null) {
            binding.sourceDate.text = convertTimespan(pushMessage!!.getCreatedAtAsDate())
        }
    }

    /**
     * Builds relative text with seconds as the smallest unit. For example, a message created 30 s
     * ago reads like "30 seconds ago", and one created 90 s ago reads like "1 minute ago".
     */
    private fun convertTimespan(date: Date): String {
        val currentTime = Date().time
        // Creation times in the future show the "now" string instead of a future phrase.
        if (currentTime < date.time) {
            return context.getString(R.string.common_now)
        }

        // Calculate relative offset between input and current time
        val relOffset: CharSequence = DateUtils.getRelativeTimeSpanString(date.time, currentTime, DateUtils.SECOND_IN_MILLIS)
        return relOffset.toString()
    }

    // InboxEntryItem for RecyclerView
    class InboxEntryItemCocoon(position: Int, cardPosition: CardPosition, private val pushMessage: LocalPushMessageEntity)
        : RecyclerViewCocoon(position, cardPosition) {

        override fun getType(): RecyclerViewCardAdapter.Type = RecyclerViewCardAdapter.Type.INBOX_ITEM

        /**
         * The push message id doubles as the item id.
         */
        override fun getId(): Long = pushMessage.id

        public override fun bind(vh: CardViewHolder) {
            super.bind(vh)
            (vh.itemView as InboxEntryItem).bind(pushMessage)
        }
    }
}
