/*
 * Drives the transparency of a toolbar, the status bar and a toolbar shadow, and adds a debug
 * button to the toolbar. The constructor resolves the colors from the activity theme once and adds
 * the button. setOpacity and setPrimaryOpacity clamp and store opacities, and redrawColor applies
 * the larger of the two as alpha to every target. update shows or hides the button from the geek
 * flag and redraws.
 */
package de.pelreza.activity

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import de.pelreza.R
import de.pelreza.activity.geek.GeekToolsActivity
import de.pelreza.net.Environment
import de.pelreza.resources.Configuration
import de.pelreza.utils.setStatusBarInsetsAndColor
import kotlin.math.max

class ToolbarNavComponentHelper(private val activity: FragmentActivity, private val toolbar: Toolbar?, private val toolbarShadow: View?) {
    /**
     * Stays null when there is no toolbar, so update's visibility change is skipped.
     */
    private var geekTrackingButton: ImageButton? = null
    private val window: Window
    private var statusBarColor: Int
    private var toolbarColor: Int
    private var toolbarTitleColor: Int

    /**
     * The effective alpha is the larger of these two; setPrimaryOpacity changes only the primary
     * one, so after setOpacity(0.8) then setPrimaryOpacity(0.2) the alpha stays 0.8.
     */
    private var primaryOpacity = 1f
    private var secondaryOpacity = 1f

    init {
        window = activity.window

        // depending on the environment use different colors
        statusBarColor = if (Configuration.getEnvironment() === Environment.LIVE) {
            val colorPrimaryDarkValue = TypedValue()
            activity.theme.resolveAttribute(R.attr.colorPrimaryDark, colorPrimaryDarkValue, true)
            colorPrimaryDarkValue.data
        } else {
            ContextCompat.getColor(activity, R.color.red_light)
        }
        val colorPrimaryValue = TypedValue()
        activity.theme.resolveAttribute(R.attr.colorPrimary, colorPrimaryValue, true)
        toolbarColor = colorPrimaryValue.data
        val titleColorValue = TypedValue()
        activity.theme.resolveAttribute(android.R.attr.textColorPrimaryInverse, titleColorValue, true)
        toolbarTitleColor = titleColorValue.data

        // The new button is visible until update first applies the geek flag.
        geekTrackingButton = addGeekButtonToToolbar(activity)
    }

    private fun addGeekButtonToToolbar(activity: Activity): ImageButton? {
        if (toolbar == null)
                return null
        val geekTrackingButton = ImageButton(activity)

        val layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.START
        geekTrackingButton.layoutParams = layoutParams

        geekTrackingButton.setImageResource(R.drawable.ic_bug_report_black_24dp)
        val typedValue = TypedValue()
        activity.theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)
        geekTrackingButton.setBackgroundResource(typedValue.resourceId)
        geekTrackingButton.setOnClickListener {
            // The flag is checked again at click time, so a still-visible button does nothing once
            // the flag is off.
            if (Configuration.isGeekEnabled()) {
                val geekTools = Intent(activity, GeekToolsActivity::class.java)
                // Asks GeekToolsActivity to open straight on its network tab.
                geekTools.putExtra("DIRECT_ACCESS_TO_NETWORK_TAB", true)
                activity.startActivity(geekTools)
            }
        }
        toolbar.addView(geekTrackingButton)
        return geekTrackingButton
    }

    fun setOpacity(value: Float) {
        primaryOpacity = checkOpacityValue(value)
        secondaryOpacity = primaryOpacity

        redrawColor()
    }

    fun setPrimaryOpacity(value: Float) {
        primaryOpacity = checkOpacityValue(value)

        redrawColor()
    }

    fun update() {
        geekTrackingButton?.visibility = if (Configuration.isGeekEnabled()) View.VISIBLE else View.GONE
        redrawColor()
    }

    private fun getAlpha(): Float{
        return max(primaryOpacity, secondaryOpacity)
    }

    private fun redrawColor() {
        // Maps opacity 0..1 to an alpha byte, truncating; for example 0.5 gives 127.5, stored as
        // 127.
        val opaqueness = (getAlpha() * 255.0).toInt()
        toolbar?.setBackgroundColor(ColorUtils.setAlphaComponent(toolbarColor, opaqueness))
        toolbar?.setTitleTextColor(ColorUtils.setAlphaComponent(toolbarTitleColor, opaqueness))

        // Outside LIVE the status bar keeps its full color regardless of opacity.
        val newStatusBarColor = if (Configuration.getEnvironment() === Environment.LIVE) {
            ColorUtils.setAlphaComponent(statusBarColor, opaqueness)
        } else statusBarColor
        window.setStatusBarInsetsAndColor(newStatusBarColor)

        // The shadow takes the float opacity directly instead of the 0..255 alpha.
        toolbarShadow?.alpha = getAlpha()
    }

    /**
     * The toolbar is not the activity's action bar, so its own title is cleared. The navigation
     * sets the label again when the screen's view is created anew.
     */
    fun setDisplayShowTitleEnabled(enabled: Boolean) {
        if (!enabled) toolbar?.title = null
    }

    /**
     * Clamps into 0..1; for example 1.4 becomes 1 and -0.2 becomes 0.
     */
    private fun checkOpacityValue(value: Float): Float {
        var value = value
        if (value > 1) {
            value = 1f
        }
        if (value < 0) {
            value = 0f
        }
        return value
    }
}
