/*
 * Shows one network-journal entry as a card in a recycler list. The nested cocoon holds the entry,
 * its list position and a listener until the adapter binds it. It then casts the view holder's
 * item view to this card and calls the private bind. That bind fills the status and timing lines,
 * a shortened URL, the request parameters and a speed-coloured ribbon, and wires the copy,
 * do-not-track and item click handlers. The layout binding is inflated once per card and reused on
 * every rebind.
 */
package de.pelreza.view.cards.geek

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardJournalNetworkRequestBinding
import de.pelreza.model.geek.NetworkJournalEntry
import de.pelreza.resources.Configuration
import de.pelreza.view.cards.AbstractCard

class JournalNetworkRequestCard(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {

    /**
     * Inflated without attaching to this view, so that init can add the root itself after the card
     * styling is set.
     */
    private val binding: ViewCardJournalNetworkRequestBinding = ViewCardJournalNetworkRequestBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        setShadow(false)
        setDivider(false)
        setCardBackgroundResource(android.R.color.transparent)
        setBackgroundResource(android.R.color.transparent)
        addView(binding.root)
    }

    /**
     * Called only from the nested cocoon, which Kotlin allows because nested classes can reach
     * private members of the outer class.
     */
    private fun bind(entry: NetworkJournalEntry, cardPosition: CardPosition, listener: Listener) {
        setPositionSpecificLayout(binding.card, binding.divider, cardPosition, R.dimen.DIST_1x)
        val ctx = context

        // Parsing data
        val uri = Uri.parse(entry.url)

        // basic data
        binding.statusCode.text = ctx.getString(R.string.journal_network_request_code, entry.initiator, entry.method, entry.code)

        binding.duration.text = ctx.getString(R.string.journal_network_request_timing, entry.et)

        // url + parameters GET
        if (entry.url.contains(Configuration.getEnvironment().host)) {
            binding.url.text = TextUtils.join("/", uri.pathSegments)
        } else {
            binding.url.text = uri?.scheme + "://" + uri.authority + "/" + TextUtils.join("/", uri.pathSegments)
        }

        // Passes the shortened text shown on screen, not entry.url.
        binding.doNotTrackButton.setOnClickListener {
            listener.onNotTrackButtonClickListener(binding.url.text.toString())
        }

        // GET parameters come from the query string, one "key: value" per line, and the first flag
        // keeps the text from starting with a newline. A repeated key appears once, with only its
        // first value.
        if ("GET" == entry.method) {
            var first = true
            val parameterBuilder = StringBuilder()
            for (key in uri.queryParameterNames) {
                if (first) first = false
                else {
                    parameterBuilder.append("\n")
                }
                parameterBuilder.append(key)
                parameterBuilder.append(": ")

                parameterBuilder.append(uri.getQueryParameter(key))
            }

            binding.parameters.text = parameterBuilder.toString()
        } else {
            // Other methods show the stored body unchanged.
            binding.parameters.text = entry.body
        }

        // A 2xx response is green unless slow: above 1500 it becomes red_regular, and above 800
        // red_light, so code 200 with et 1000 is light red. Any non-2xx code is black whatever et
        // is.
        val ribbonColor: Int =
            if (entry.code in 200..299) {
                if (entry.et > 1500L) R.color.red_regular
                else if (entry.et > 800L) R.color.red_light
                else R.color.green_regular
            } else R.color.black

        binding.ribbon.setBackgroundColor(ContextCompat.getColor(ctx, ribbonColor))

        // Copies the full entry.url, including its query, unlike the shortened text on screen.
        binding.copyUrlButton.setOnClickListener {
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("url", entry.url)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(ctx, "Request URL copied", Toast.LENGTH_SHORT).show()
        }

        binding.root.setOnClickListener { listener.onItemClickListener(entry) }

    }

    /**
     * The cast assumes the adapter created a JournalNetworkRequestCard for the
     * JOURNAL_NETWORK_REQUEST type that getType reports.
     */
    class JournalNetworkRequestCardCocoon(position: Int, private val entry: NetworkJournalEntry, cardPosition: CardPosition, private val listener: Listener) : RecyclerViewCocoon(position, cardPosition) {

        override fun bind(vh: CardViewHolder) {
            super.bind(vh)
            val card = vh.itemView as JournalNetworkRequestCard
            card.bind(entry, cardPosition, listener)
        }

        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.JOURNAL_NETWORK_REQUEST
        }
    }

    /**
     * Receives item clicks with the whole entry and do-not-track clicks with the displayed URL
     * text.
     */
    interface Listener {

        fun onItemClickListener(entry: NetworkJournalEntry)

        fun onNotTrackButtonClickListener(url: String)

    }
}
