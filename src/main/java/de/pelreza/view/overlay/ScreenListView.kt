/*
 * Overlay that lists screens to pick from and slides in over a dimmed blocker. The constructor
 * inflates the layout, connects the RecyclerView to a ScreenAdapter whose selection callback is
 * onScreenSelect, and starts hidden. A ScreenSelectorView linked through setScreenSelector calls
 * show or hide on each click. Picking an item or tapping the blocker goes through onScreenSelect,
 * which passes a real item to the registered listeners and then hides. show and hide share one
 * animator, so starting either one cancels the one still running.
 */
package de.pelreza.view.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.viewanimator.ViewAnimator

import de.pelreza.R
import de.pelreza.adapter.ScreenAdapter
import de.pelreza.model.ScreenListItem

class ScreenListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var animator: ViewAnimator? = null

    private val list: RecyclerView
    private val listContainer: View
    private val blocker: View

    private val adapter = ScreenAdapter(::onScreenSelect)

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_screen_list, this, true)

        list = findViewById(R.id.list)!!
        listContainer = findViewById(R.id.list_container)!!
        blocker = findViewById(R.id.blocker)!!

        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // A blocker tap sends null, so no listener is called and the overlay only hides.
        blocker.setOnClickListener {
            onScreenSelect(null)
        }

        // Starts gone and becomes visible only when show's animation starts.
        isVisible = false
    }

    fun setScreenSelector(screenSelector: ScreenSelectorView) {
        screenSelector.addOnScreenSelectorClickedListener { clicked ->
            if (clicked) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * While hidden, the view is made INVISIBLE so it takes part in the next layout pass with the
     * new items, and the posted call then makes it gone again.
     */
    fun setItems(@Suppress("SpreadOperator") vararg items: ScreenListItem) {
        adapter.setItems(items.toList())
        if (!isVisible) {
            visibility = View.INVISIBLE
            post { isVisible = false }
        }
    }

    fun show() {
        animator?.cancel()
        // The container slides down from one container height above its place (height 600 gives
        // -600 to 0) while fading in, and the blocker dims to 0.3 alpha over 200 ms.
        animator = ViewAnimator.animate(listContainer)
            .fadeIn()
            .translationY(-listContainer.height.toFloat(), 0f)
            .andAnimate(blocker)
            .alpha(0f, 0.3f)
            .decelerate()
            .duration(200)
            .onStart { isVisible = true }
        animator?.start()
    }

    private fun hide() {
        animator?.cancel()
        // Reverse of show; visibility is cleared only when the animation stops, so the slide-out
        // plays before the view goes away.
        animator = ViewAnimator.animate(listContainer)
            .fadeOut()
            .translationY(0f, -listContainer.height.toFloat())
            .andAnimate(blocker)
            .alpha(0.3f, 0f)
            .accelerate()
            .duration(200)
            .onStop { isVisible = false }
        animator?.start()
    }

    private val listeners = arrayListOf<(ScreenListItem) -> Unit>()

    fun addOnScreenSelectedListener(listener: (ScreenListItem) -> Unit) {
        // The same listener object is stored only once, so repeated calls do not cause repeated
        // callbacks.
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }

    private fun onScreenSelect(screen: ScreenListItem?) {
        screen?.let { listeners.forEach { it(screen) } }
        hide()
    }
}
