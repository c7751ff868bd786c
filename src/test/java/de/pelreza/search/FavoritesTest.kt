/*
 * Exercises the favorites tab through the UI and checks the outcome in FavoriteRepository, the
 * store the screen writes to. openWith drives the instrument search to add favorites, and
 * storedIds reads the saved ids synchronously. touch reaches the list's ItemTouchHelper callback,
 * so swipes and drags can be fed in directly. The store outlives a single test, so the @Before
 * hook first deletes every stored favorite. Each test then asserts counts and id order against
 * that empty start.
 */
package de.pelreza.search

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.pelreza.activity.main.MainActivity
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.sqlite.FavoriteRepository
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The favorites tab: added through the instrument search, swiped away, dragged into another order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class FavoritesTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own Host.
     */
    private val host = Host(screens = null, print = false)

    @Before
    fun emptyList() { // the database stays open from one test to the next
        // Deletes whatever ids are stored, on the io scheduler, and blocks until the deletion
        // completes, so every test starts on an empty list. With nothing stored, the id list is
        // empty and nothing is removed.
        FavoriteRepository.removeFavoriteByIds(storedIds()).subscribeOn(Schedulers.io()).blockingAwait()
    }

    /**
     * Opens the main screen and the Favorites tab, then for each pair searches the query and taps
     * the result with that name. With no pairs, only the tab is opened.
     */
    private fun openWith(vararg picks: Pair<String, String>) {
        host.launch()
        host.step("tap:Favorites")
        for ((query, name) in picks) {
            // #single_fab opens the search, whose text field has the id search_src_text.
            host.step("tap:#single_fab")
            host.step("type:#search_src_text=$query")
            host.step("tap:$name")
        }
    }

    /**
     * Takes the first emission of the favorites query on the io scheduler, blocking the test
     * thread, and keeps the ids in their stored order. The drag test relies on that order.
     */
    private fun storedIds() = FavoriteRepository.retrieveFavorites().subscribeOn(Schedulers.io()).blockingFirst().map { it.id }

    /** The favorites list's own touch callback, as the user's swipe and drag reach it. */
    private fun touch(): Pair<RecyclerView, ItemTouchHelper.Callback> {
        val list = host.findById("recycler_view") as RecyclerView
        // ItemTouchHelper adds itself to the list as an item decoration when it is attached, so
        // the helper is found among the decorations. first throws if none is attached.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        // The callback sits in the private field mCallback, which has no getter, so reflection
        // reads it after isAccessible is set.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper)
        return list to callback as ItemTouchHelper.Callback
    }

    /**
     * Keeps the adapter positions whose item id is not NO_ID, so rows without an id are not taken
     * for favorites. The positions come back in ascending order.
     */
    private fun favoriteRows(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemId(it) != RecyclerView.NO_ID }

    @Test
    fun pickedSearchResultIsAFavoriteAfterARestart() {
        openWith("Nord" to "Nordwerk AG")
        assertTrue(host.texts().toString(), "Nordwerk AG" in host.texts())
        assertEquals(1, storedIds().size)

        val restarted = host.launch() // a new main screen reads the list from the database
        assertTrue(restarted is MainActivity)
        host.step("tap:Favorites")
        assertTrue(host.texts().toString(), "Nordwerk AG" in host.texts())
    }

    @Test
    fun searchWithoutMatchShowsTheEmptyState() {
        openWith()
        host.step("tap:#single_fab")
        host.step("type:#search_src_text=qqqq")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("No results", "Please try another search.")))
    }

    @Test
    fun swipedFavoriteIsDeleted() {
        openWith("Nord" to "Nordwerk AG", "Helios" to "Helios Solar SE")
        val before = storedIds()
        val (list, callback) = touch()
        // Takes the first favorite row and reads its id before the swipe, while that position
        // still holds it.
        val row = favoriteRows(list).first()
        val removed = list.adapter!!.getItemId(row)
        // Calls the callback as ItemTouchHelper does when a swipe to the left completes. The row's
        // view holder must be bound, or the !! fails.
        callback.onSwiped(list.findViewHolderForAdapterPosition(row)!!, ItemTouchHelper.LEFT)
        host.settle() // the undo snackbar times out
        assertEquals(2, before.size)
        // Subtracting an element from a list drops its first occurrence. With ids [a, b] and a
        // removed, the stored list must be exactly [b], order included.
        assertEquals(before - removed, storedIds())
        val shown = listOf("Nordwerk AG", "Helios Solar SE").filter { it in host.texts() }
        // Exactly one of the two names is still shown, whichever of them was removed.
        assertEquals(host.texts().toString(), 1, shown.size)
    }

    @Test
    fun draggedFavoriteKeepsItsNewPlace() {
        openWith("Nord" to "Nordwerk AG", "Helios" to "Helios Solar SE")
        val before = storedIds()
        val (list, callback) = touch()
        // Destructuring takes the first two favorite positions. With two favorites that is the
        // whole list, source above target.
        val (from, to) = favoriteRows(list)
        // Feeds one move from the first position to the second, as a drag past the neighbour
        // reports it. The last two arguments are the x and y passed to the callback, here both
        // zero.
        callback.onMoved(list, list.findViewHolderForAdapterPosition(from)!!, from, list.findViewHolderForAdapterPosition(to)!!, to, 0, 0)
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE) // the finger lifts
        host.settle()
        // With two ids, a move swaps them, so the stored order [a, b] must become [b, a] once the
        // drag ends.
        assertEquals(before.reversed(), storedIds())
    }
}
