/*
 * A card that lets the user vote bullish or bearish on a stock or index quote and, after voting,
 * shows the community's vote split for a chosen period. bind attaches click and tab listeners
 * built from the quote, while updateUI decides from the result's timeNextVote whether the vote
 * buttons or the summary fill mainContent. Vote posts and summary fetches run on the io scheduler,
 * return on the main thread and go through handleVotes into updateUI. The last result, the
 * selected period and the countdown timer are shared fields that onDetachedFromWindow stops or
 * clears.
 */
package de.pelreza.view.cards

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.google.firebase.installations.FirebaseInstallations

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardCommunitySentimentBinding
import de.pelreza.databinding.ViewCommunitySentimentContentSummaryBinding
import de.pelreza.databinding.ViewCommunitySentimentContentVoteBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
import de.pelreza.net.service.api.json.v3.VoteService
import de.pelreza.service.voting.data.model.VoteRequest
import de.pelreza.service.voting.data.model.VoteResultDTO
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.retrofit.ApiServiceBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import retrofit2.Response

class CommunitySentimentCard constructor(context: Context, attrs: AttributeSet? =
        null) : ContainerView(context, attrs) {
    /**
     * Both content views are inflated once without being attached; updateUI and the vote-again
     * button swap them in and out of binding.mainContent.
     */
    private val voteViewBinding =
        ViewCommunitySentimentContentVoteBinding.inflate(LayoutInflater.from(context), this, false)
    private val summaryViewBinding = ViewCommunitySentimentContentSummaryBinding
        .inflate(LayoutInflater.from(context), this, false)
    /**
     * Holds every in-flight request so that detaching the view can drop them before their
     * responses reach updateUI.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set only by updateUI, before any timer is started; each countdown tick reads this field
     * rather than the result it was created with, so a newer result changes the time shown.
     */
    private lateinit var votes: VoteResultDTO
    /**
     * Length in days of the summary period chosen by tab (1, 7 or 30); stays 0 until a tab is
     * selected, which updateUI maps back to the first tab.
     */
    private var since: Int = 0
    private var timer: CountDownTimer? = null

    /**
     * Holds the snapshot and votes until the container is bound, then forwards them to the
     * attached card; if no view is attached, nothing is bound.
     */
    class CommunitySentimentCardCocoon(
        private val snapshot: SnapshotWrapperModel,
        private val votes: VoteResultDTO
    ) :
        Container<CommunitySentimentCard>(ContainerType.COMMUNITY_SENTIMENT_CARD) {
        override fun bind() {
            view?.bind(snapshot, votes)
        }
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    private val binding = ViewCardCommunitySentimentBinding.inflate(LayoutInflater.from(context),
            this, false)

    /**
     * This init block runs after the property initializers declared above it, so binding is
     * already inflated when its root is added.
     */
    init {
        addView(binding.root)
    }

    /**
     * clear() keeps the CompositeDisposable usable, so requests made after a later bind can still
     * be added.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        disposables.clear()
    }

    /**
     * Nothing is set up when the snapshot has no quote. Every listener captures this quote, so
     * calling bind again replaces the handlers with ones for the new quote.
     */
    fun bind(snapshot: SnapshotWrapperModel, votes: VoteResultDTO) {
        snapshot.quote?.let { quote ->
            // vote or votes
            updateUI(votes)

            // information dialog
            binding.infoIcon.setOnClickListener {
                // Only INDEX and STOCK get a wording with the quote name; any other type passes an
                // empty string into the message body.
                val entity = when (quote.identifier.entityType) {
                    "INDEX" -> context.getString(R.string.community_sentiment_alert_message_index)
                            .format(quote.name)
                    "STOCK" -> context.getString(R.string.community_sentiment_alert_message_stock)
                            .format(quote.name)
                    else -> ""
                }
                AlertDialog.Builder(context)
                        .setTitle(R.string.community_sentiment_alert_title)
                        .setMessage(context.getString(R.string.community_sentiment_alert_message_body, entity, 30))
                        .setPositiveButton(R.string.all_clear) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()
                        .show()

                // Called without an action, so no tracking event is sent here; see trackAction.
                trackAction(quote)
            }

            // stock or index description
            when (quote.identifier.entityType) {
                "INDEX" ->
                    voteViewBinding.description.text =
                        context.getString(R.string.community_sentiment_vote_index)
                                .format(quote.name)
                "STOCK" ->
                    voteViewBinding.description.text =
                        context.getString(R.string.community_sentiment_vote_stock)
                                .format(quote.name)
            }

            // vote buttons
            voteViewBinding.bullButton.setOnClickListener {
                // The installation id arrives asynchronously; if it cannot be fetched, the vote is
                // still sent with a null user id.
                FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        vote(quote.identifier.entityValue,
                                quote.identifier.entityType,
                                task.result,
                                VoteService.VoteOption.BULLISH)
                    } else {
                        vote(quote.identifier.entityValue,
                                quote.identifier.entityType,
                                null,
                                VoteService.VoteOption.BULLISH)
                    }
                }

                // Tracking fires right away on click, before the id lookup or the vote request
                // completes.
                trackAction(quote, TealiumEventAction.CLICK_BULLISH_CTA)
            }
            voteViewBinding.bearButton.setOnClickListener {
                FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        vote(quote.identifier.entityValue,
                                quote.identifier.entityType,
                                task.result,
                                VoteService.VoteOption.BEARISH)
                    } else {
                        vote(quote.identifier.entityValue,
                                quote.identifier.entityType,
                                null,
                                VoteService.VoteOption.BEARISH)
                    }
                }

                trackAction(quote, TealiumEventAction.CLICK_BEARISH_CTA)
            }

            // vote summary
            summaryViewBinding.tabs.clearOnTabSelectedListeners()
            // Old listeners were removed on the line above because bind can run more than once,
            // and stacked listeners would each fire a request on every tab change.
            summaryViewBinding.tabs
                    .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            // Tab position becomes a period in days: 0 gives 1, 1 gives 7, 2 gives
                            // 30; any other position gives 0.
                            since = when (tab.position) {
                                0 -> 1
                                1 -> 7
                                2 -> 30
                                else -> 0
                            }
                            // Each tab selection fetches fresh results for that period; the
                            // response re-runs updateUI.
                            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    getVotes(quote.identifier.entityValue, task.result, since)
                                } else {
                                    getVotes(quote.identifier.entityValue, null, since)
                                }
                            }

                            val action = when (tab.position) {
                                0 -> TealiumEventAction.CLICK_TODAY_TAB_CTA
                                1 -> TealiumEventAction.CLICK_WEEK_TAB_CTA
                                2 -> TealiumEventAction.CLICK_MONTH_TAB_CTA
                                else -> null
                            }
                            action?.let {
                                trackAction(quote, it)
                            }
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }
                    })
            // vote again
            summaryViewBinding.voteAgain.setOnClickListener {
                // The summary is swapped for the vote buttons without a request; the button is
                // enabled only once the countdown reaches zero.
                binding.mainContent.removeAllViews()
                binding.mainContent.addView(voteViewBinding.root)
                trackAction(quote)
            }
        }
    }

    /**
     * A failed response or an empty body leaves the card as it is.
     */
    private fun handleVotes(response: Response<VoteResultDTO>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            updateUI(body)
        }
    }

    private fun updateUI(votes: VoteResultDTO) {
        this.votes = votes
        // Total across all options; it is used both for the plural vote label and as the divisor
        // of the percentages below.
        val totalVotesCount = votes.votes.sumBy { it.count }
        summaryViewBinding.votes.text = context.resources.getQuantityString(R.plurals.votes,
                totalVotesCount,
                totalVotesCount)

        binding.mainContent.removeAllViews()
        // The summary shows only while the next allowed vote lies in the future; for example,
        // timeNextVote = now + 90000 ms shows the summary, while null or a past time shows the
        // vote buttons.
        if (votes.timeNextVote != null && votes.timeNextVote - Date().time > 0) { // vote summary
            binding.mainContent.addView(summaryViewBinding.root)

            // Adds up the counts of every entry for the option; this gives null when the option
            // has no entries, which counts as 0 below.
            val bullVotes = votes.votes.filter { it.option == "BULLISH" }.map { it.count }
                    .reduceOrNull { acc, count -> acc + count }
            val bearVotes = votes.votes.filter { it.option == "BEARISH" }.map { it.count }
                    .reduceOrNull { acc, count -> acc + count }
            // Integer division truncates: 2 bullish and 1 bearish out of 3 give 66 and 33, so the
            // two percentages can add up to less than 100.
            val bullVotesProgress = (bullVotes?.times(100) ?: 0) / totalVotesCount
            val bearVotesProgress = (bearVotes?.times(100) ?: 0) / totalVotesCount
            // The animated setProgress(int, boolean) overload exists only from API 24; older
            // devices set the value directly.
            if (Build.VERSION.SDK_INT >= 24) {
                summaryViewBinding.progress.setProgress(bullVotesProgress, true)
            } else {
                summaryViewBinding.progress.progress = bullVotesProgress
            }
            summaryViewBinding.bullVotesPercent.text = context.getString(R.string.percent)
                    .format(bullVotesProgress)
            summaryViewBinding.bearVotesPercent.text = context.getString(R.string.percent)
                    .format(bearVotesProgress)

            // Inverse of the tab listener's mapping, so that the tab matching the last fetched
            // period stays highlighted.
            val index = when (since) {
                1 -> 0
                7 -> 1
                30 -> 2
                else -> 0
            }

            // Any running countdown is cancelled before a new one is made, so that only one timer
            // updates the button.
            votes.timeNextVote!!.let {
                val millisUntilNextVote = it - Date().time
                timer?.cancel()
                // Ticks once per second; the remaining time is recomputed from the clock rather
                // than taken from millisUntilFinished.
                timer = object : CountDownTimer(millisUntilNextVote, 1000) {
                    override fun onFinish() {
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        val secondsUntilNextVote = this@CommunitySentimentCard.votes.timeNextVote
                                ?.let { time -> (time - Date().time) / 1000 }
                                ?: 0L
                        // For example, 125 seconds left gives minutes 2 and seconds 5 for the
                        // remaining-time text.
                        val minutes = secondsUntilNextVote / 60
                        val seconds = secondsUntilNextVote % 60
                        // At zero or below, the button becomes active again with the vote-again
                        // text.
                        if (secondsUntilNextVote > 0) {
                            summaryViewBinding.voteAgain.isEnabled = false
                            summaryViewBinding.voteAgain.text =
                                    context.getString(R.string.minutes_remaining_to_next_vote)
                                            .format(minutes, seconds)
                            summaryViewBinding.voteAgain.setTextColor(ContextCompat.getColor(context, R.color.grey_40))
                        } else {
                            summaryViewBinding.voteAgain.isEnabled = true
                            summaryViewBinding.voteAgain.text = context.getString(R.string.vote_again)
                            summaryViewBinding.voteAgain.setTextColor(ContextCompat.getColor(context, R.color.white))
                        }
                    }
                }.start()
            }
            // Selecting a different tab starts a new fetch through onTabSelected; selecting the
            // tab already chosen only reaches the empty onTabReselected, so a response does not
            // start another fetch.
            summaryViewBinding.tabs.selectTab(summaryViewBinding.tabs.getTabAt(index))
        } else { // vote
            binding.mainContent.addView(voteViewBinding.root)
        }
    }

    /**
     * Fetches the sentiment result for the period; errors are swallowed, and the card keeps what
     * it shows.
     */
    private fun getVotes(identifierValue: String, userId: String?, since: Int) {
        disposables.add(ApiServiceBuilder.service(VoteService::class.java)
                .vote(type = VoteService.VoteType.SENTIMENT,
                        identifier = identifierValue,
                        since = since,
                        userId = userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            handleVotes(response = response)
                        },
                        {

                        }
                ))
    }

    /**
     * The identifier is parsed with toInt(), which throws NumberFormatException for a value that
     * is not numeric. The request always uses type SENTIMENT and since 1, and its response updates
     * the card the same way a fetch does.
     */
    private fun vote(
        identifierValue: String,
        identifierType: String,
        userId: String?,
        voteOption: VoteService.VoteOption
    ) {
        val voteRequest = VoteRequest(type = "SENTIMENT",
                option = voteOption.name,
                identifier = identifierValue.toInt(),
                identifierType = identifierType,
                userId = userId,
                since = 1L)

        disposables.add(ApiServiceBuilder.service(VoteService::class.java)
                .vote(vote = voteRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            handleVotes(response = response)
                        },
                        {

                        }
                ))
    }

    /**
     * Sends an event only when an action is given, labelled with the quote's name and wkn joined
     * by a colon; with no action, the call does nothing.
     */
    private fun trackAction(quote: QuoteModel, tealiumAction: TealiumEventAction? = null) {
        tealiumAction?.let {
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(TealiumEventCategory.COMMUNITY_SENTIMENT)
                    .eventPageElementName(it)
                    .eventProperty(quote.name + ":" + quote.wkn)
                    .track()
        }
    }
}
