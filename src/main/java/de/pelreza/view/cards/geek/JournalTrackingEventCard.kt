/*
 * Shows one tracking-journal entry as a card and copies its parameters to the clipboard when
 * tapped. The nested cocoon stores the entry and position and, when the adapter binds it, casts
 * the item view to this card and calls the private bind. Bind builds a type line and a parameter
 * list from the entry, and colours the ribbon by tracking type.
 */
package de.pelreza.view.cards.geek

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardJournalTrackingEventBinding
import de.pelreza.model.geek.TrackingJournalEntry
import de.pelreza.view.cards.AbstractCard

class JournalTrackingEventCard(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {

    private val binding: ViewCardJournalTrackingEventBinding = ViewCardJournalTrackingEventBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        setShadow(false)
        setDivider(false)
        setCardBackgroundResource(android.R.color.transparent)
        setBackgroundResource(android.R.color.transparent)
        addView(binding.root)
    }

    private fun bind(entry: TrackingJournalEntry, cardPosition: CardPosition) {
        setPositionSpecificLayout(binding.card, binding.divider, cardPosition, R.dimen.DIST_1x)
        val ctx = context

        val typeBuilder = StringBuilder()
        // Builds the type line as "label | type", adding " | Interactive" or " | Non-Interactive"
        // only when isInteractive is not null.
        typeBuilder.append(ctx.getString(entry.trackingType.labelResId)).append(" | ").append(entry.type)

        if (entry.isInteractive != null) {
            typeBuilder.append(" | ").append(if (entry.isInteractive == true) "Interactive" else "Non-Interactive")
        }


        binding.type.text = typeBuilder.toString()
        binding.ribbon.setBackgroundColor(ContextCompat.getColor(ctx, entry.trackingType.colorResId))
        binding.pageName.text = entry.descriptor

        val parameterBuilder = StringBuilder()
        var first = true
        // Skips parameters whose value is null or renders as an empty string. The first flag
        // changes only for printed entries, so {a: null, b: 1} gives "b: 1" with no leading
        // newline.
        for (key in entry.params.keys) {
            if (entry.params[key] == null || TextUtils.isEmpty(entry.params[key].toString())) {
                continue
            }

            if (first) first = false
            else parameterBuilder.append("\n")
            parameterBuilder.append(key).append(": ").append(entry.params[key])

        }

        val paramString = parameterBuilder.toString()
        binding.parameters.text = paramString
        // The copied text is exactly the parameter text shown on the card.
        binding.root.setOnClickListener {
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("parameters", paramString)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(ctx, "Event in Zwischenspeicher kopiert", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The cast relies on the adapter creating a JournalTrackingEventCard for
     * JOURNAL_TRACKING_EVENT.
     */
    class JournalTrackingEventCardCocoon(position: Int, private val entry: TrackingJournalEntry, cardPosition: CardPosition) : RecyclerViewCocoon(position, cardPosition) {

        override fun bind(vh: CardViewHolder) {
            super.bind(vh)
            val card = vh.itemView as JournalTrackingEventCard
            card.bind(entry, cardPosition)
        }

        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.JOURNAL_TRACKING_EVENT
        }
    }
}
