/*
 * Lists stored push messages as cards and lets the user hide one message by swiping or all of them
 * from the menu, with an undo snackbar before anything is deleted. The view model's
 * visibleMessages feed handleMessages, which wraps each message with its card position, hands the
 * list to the adapter and updates the empty-state text. Hiding marks ids on the view model first;
 * when the snackbar is dismissed, the ids are either unmarked (undo) or deleted. A NOTIFICATIONS
 * page view is sent from onResume, or from the first list that arrives while resumed.
 */
package de.pelreza.fragment.inbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import de.pelreza.R
import de.pelreza.activity.special.PushCategoryActivity
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.database.entity.LocalPushMessageEntity
import de.pelreza.databinding.FragmentInboxBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.utils.notification.NotificationUtils
import de.pelreza.view.cards.AbstractCard
import de.pelreza.view.cards.InboxEntryItem

class InboxFragment : AbstractFragment() {

    private var binding: FragmentInboxBinding? = null
    private var viewModel: InboxViewModel? = null
    /**
     * Created with the fragment rather than the view, so one adapter instance serves every view
     * that onCreateView inflates.
     */
    private val adapter = RecyclerViewCardAdapter(true)

    /**
     * Set true only by the snackbar's undo action, and reset when a new snackbar of that kind is
     * shown. onDismissed reads it to choose between unmarking and deleting.
     */
    private var clearAllCancelled = false
    private var deleteMessageCancelled = false

    /**
     * True while the page view is still owed to the next list delivered while resumed.
     */
    private var isInitialList = true

    /**
     * Kept so that onPause can dismiss it, which runs its onDismissed callback and commits the
     * pending delete or undo.
     */
    private var activeSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(InboxViewModel::class.java)
        // Observes on the fragment's lifecycle, so handleMessages may run before onCreateView.
        // onResume repeats the empty-state update once the binding exists.
        viewModel!!.visibleMessages.observe(this, Observer { this.handleMessages(it) })

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = FragmentInboxBinding.inflate(inflater, container, false)
        buildTouchHelper().attachToRecyclerView(binding!!.recyclerView)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addRecyclerView4Cards(binding!!.recyclerView, R.integer.CARD_NUM_COLS)
        lifecycle.addObserver(adapter)
        binding!!.recyclerView.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fragment_inbox, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.clear_all -> {
                // Only marks the ids here. Deletion or restoring happens when the snackbar is
                // dismissed.
                viewModel!!.markAllIds()
                showHideMessagesSnackbar()
                return true
            }
            R.id.push_settings -> {
                startActivity(Intent(context, PushCategoryActivity::class.java))
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        handleEmptyNotificationsMessage(viewModel!!.visibleMessages.value)
        // Sends one NOTIFICATIONS page view per visit. If no list has been delivered yet, the
        // first list delivered while resumed sends it instead.
        isInitialList = viewModel!!.visibleMessages.value == null
        if (!isInitialList) {
            TealiumDataLayer.buildPageView(requireActivity().intent,
                                           InteractionMode.NON_INTERACTIVE)
                .pageLevel1(TealiumPL.NOTIFICATIONS)
                .track()
        }
    }

    override fun onPause() {
        super.onPause()
        // Without this dismissal, a pending hide would stay unresolved while the fragment is
        // paused.
        activeSnackbar?.let {
            if (it.isShownOrQueued) {
                it.dismiss()
            }
        }
    }

    private fun buildTouchHelper(): ItemTouchHelper {

        // Swiping a message left or right hides it, with an undo snackbar
        return ItemTouchHelper(object :
            ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

            override fun onMove(recyclerView: RecyclerView,
                                viewHolder: RecyclerView.ViewHolder,
                                target: RecyclerView.ViewHolder): Boolean {

                // Returning false rejects every drag, so only the swipe directions given above
                // have any effect.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                val itemView = viewHolder.itemView
                if (itemView is InboxEntryItem) {

                    // A swiped card without a message makes no view model call and shows no
                    // snackbar.
                    val message = itemView.pushMessage ?: return
                    val id = message.id

                    viewModel!!.markId(id)
                    showHideMessageSnackbar(id)
                }
            }
        })
    }

    private fun handleMessages(messages: List<LocalPushMessageEntity>) {

        val cocoons = ArrayList<AbstractCard.RecyclerViewCocoon>()

        for (i in messages.indices) {

            // The position depends only on the index and the list size. Three messages give FIRST,
            // MIDDLE, LAST. Two give FIRST, LAST. One gives SINGLE.
            var cardPosition: AbstractCard.CardPosition = AbstractCard.CardPosition.MIDDLE
            if (messages.size == 1) {
                cardPosition = AbstractCard.CardPosition.SINGLE
            } else if (i == 0) {
                cardPosition = AbstractCard.CardPosition.FIRST
            } else if (i == messages.size - 1) {
                cardPosition = AbstractCard.CardPosition.LAST
            }

            // A null entry is skipped after its position was computed, so the remaining cards keep
            // their original indices.
            val message = messages[i] ?: continue

            cocoons.add(InboxEntryItem.InboxEntryItemCocoon(i, cardPosition, message))
        }

        // Replaces the adapter's whole list on each delivery.
        adapter.items = cocoons

        handleEmptyNotificationsMessage(messages)

        // The isResumed check keeps a list delivered while paused from sending the page view.
        // onResume sends it instead.
        if (isInitialList && isResumed) {

            TealiumDataLayer.buildPageView(requireActivity().intent,
                                           InteractionMode.NON_INTERACTIVE)
                .pageLevel1(TealiumPL.NOTIFICATIONS)
                .track()

            isInitialList = false
        }
    }

    private fun handleEmptyNotificationsMessage(messages: List<LocalPushMessageEntity>?) {

        // Chooses which empty-state text to show: the notifications-disabled hint when push is
        // off, otherwise the no-messages text.
        if (!NotificationUtils.arePushNotificationsEnabled(requireContext())) {
            binding!!.empty.text = getString(R.string.post_notification_disabled_dialog_message)
        } else {
            binding!!.empty.text = getString(R.string.inbox_no_messages)
        }

        // A null list, meaning none has been delivered yet, shows the empty-state view just as an
        // empty list does.
        binding!!.empty.visibility = if (messages != null && messages.size > 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun showHideMessagesSnackbar() {
        clearAllCancelled = false

        activeSnackbar = Snackbar.make(binding!!.root, R.string.inbox_clear_all_success,
                                       Snackbar.LENGTH_LONG)
            .addCallback(object : Snackbar.Callback() {
                // Runs for every dismissal, whether by timeout, action tap, onPause's dismiss() or
                // being replaced. It is the only place where marked ids are committed or reverted.
                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    super.onDismissed(snackbar, event)

                    if (clearAllCancelled) {
                        viewModel!!.unmarkAllIds()
                    } else {
                        viewModel!!.deleteAllIds()
                    }
                }
            })
            .setAction(R.string.inbox_cancel_delete) { clearAllCancelled = true }

        activeSnackbar!!.show()
    }

    /**
     * The closures capture id, so each snackbar resolves only the message it was shown for.
     */
    fun showHideMessageSnackbar(id: Long) {
        deleteMessageCancelled = false

        activeSnackbar = Snackbar.make(binding!!.root, R.string.inbox_delete_success,
                                       Snackbar.LENGTH_LONG)
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    super.onDismissed(snackbar, event)

                    if (deleteMessageCancelled) {
                        viewModel!!.unmarkId(id)
                    } else {
                        viewModel!!.deleteId(id)
                    }
                }
            })
            .setAction(R.string.inbox_cancel_delete) { deleteMessageCancelled = true }

        // Stored in activeSnackbar before show() so that onPause can reach it.
        activeSnackbar!!.show()
    }
}
