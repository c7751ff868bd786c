/*
 * Wraps the toolbar found in an AbstractRootActivity's layout and manages its title, up arrow,
 * logo, visibility and see-through look. The constructor reads the activity config and window,
 * installs the toolbar as the support action bar with its title hidden, resolves the theme's
 * primary and primary-dark colors, and adds a tracking image button to the toolbar. Two opacity
 * values are kept, and the larger one is the effective alpha. setOpacity and setPrimaryOpacity
 * clamp their input and call redrawColor, which applies that alpha to the toolbar background,
 * status bar and shadow. update() refreshes the button's visibility and redraws. Most methods do
 * nothing when the layout has no toolbar.
 */
package de.pelreza.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import de.pelreza.R;
import de.pelreza.activity.geek.AbstractGeekRootActivity;
import de.pelreza.activity.geek.GeekToolsActivity;
import de.pelreza.resources.Configuration;

/**
 * general helper class to use the actionbar
 */
public class ToolBarHelper {

    private final AbstractRootActivity activity;
    private final Toolbar toolbar;
    private final View shadow;
    private final int config;
    private final Window window;
    /**
     * Never set here; setDisplayHomeAsUpEnabled only touches it when it is non-null.
     */
    ActionBarDrawerToggle toggle;
    ActionBar supportActionBar;
    private boolean overlay = false;
    /**
     * Holds the last string resource passed to setTitle(Activity, int); the String overload leaves
     * it unchanged.
     */
    private int title = R.string.string_empty;
    /**
     * Both opacities stay within 0 to 1, and getAlpha uses whichever is larger.
     */
    private float primaryOpacity = 1f;
    private float secondaryOpacity = 1f;
    /**
     * Theme colors resolved once in the constructor; redrawColor replaces only their alpha, so the
     * original color is never lost.
     */
    private final int toolbarColor;
    private final int statusbarColor;
    /**
     * Null when no toolbar exists, so update() checks it before use.
     */
    private final ImageButton geekTrackingButton;


    public ToolBarHelper(final AbstractRootActivity activity){
        this.activity = activity;
        // Rejecting a null activity here keeps every later lookup on it from failing.
        if (activity == null){
            throw new IllegalArgumentException("activity must not be null");
        }
        // Read once; redrawColor later checks it for ACTIONBAR_TITLE_BY_RES_ID.
        this.config = activity.getActivityConfig();
        this.window = activity.getWindow();
        this.toolbar = activity.findViewById(R.id.toolbar);
        this.shadow = activity.findViewById(R.id.toolbar_shadow);

        // Without a toolbar, supportActionBar stays null and the title, logo, up and visibility
        // calls become no-ops.
        if(toolbar != null) {
            activity.setSupportActionBar(toolbar);
            supportActionBar = activity.getSupportActionBar();
            // The title stays hidden until setTitle or setTitleEnabled turns it on.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        final TypedValue colorPrimaryDarkvalue = new TypedValue();
        // Passing true resolves references, so data holds the final color value.
        activity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, colorPrimaryDarkvalue, true);
        this.statusbarColor = colorPrimaryDarkvalue.data;

        final TypedValue colorPrimaryValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, colorPrimaryValue, true);
        this.toolbarColor = colorPrimaryValue.data;
        this.geekTrackingButton = addGeekButtonToToolbar(activity);
    }

    private ImageButton addGeekButtonToToolbar(Activity activity) {
        if (this.toolbar == null) {
            return null;
        }

        ImageButton button = new ImageButton(activity);
        Toolbar.LayoutParams imageParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // START gravity places the button at the leading side of the toolbar.
        imageParams.gravity = Gravity.START;
        button.setLayoutParams(imageParams);
        button.setImageResource(R.drawable.geek_tracking_icon);
        TypedValue outValue = new TypedValue();
        // The theme's selectable background gives the button touch feedback.
        activity.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        button.setBackgroundResource(outValue.resourceId);
        button.setOnClickListener(v -> {
            // Checked again on click because visibility is only refreshed when update() runs.
            if (Configuration.isGeekEnabled()) {
                Intent intent = new Intent(activity, GeekToolsActivity.class);
                intent.putExtra("DIRECT_ACCESS_TO_NETWORK_TAB", true);
                activity.startActivity(intent);
            }
        });
        this.toolbar.addView(button);
        return button;
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }

    public void setTitle(Activity activity, int title) {
        if (this.toolbar != null && activity != null) {
            this.title = title;
            this.toolbar.setTitle(title);
            this.supportActionBar.setTitle(this.title);
            // The constructor hid the title, so it is shown again once a title is set.
            setTitleEnabled(true);
        }
    }

    public void setTitle(Activity activity, String title) {
        if (this.toolbar != null && activity != null) {
            this.toolbar.setTitle(title);
            this.supportActionBar.setTitle(title);
            setTitleEnabled(true);
        }
    }

    public void setTitleEnabled(boolean status){
        if(supportActionBar != null){
            supportActionBar.setDisplayShowTitleEnabled(status);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean status){
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(status);
            supportActionBar.setDisplayShowHomeEnabled(status);
            if(toggle != null){
                // The drawer toggle's indicator follows the same status as the up and home
                // display.
                toggle.setDrawerIndicatorEnabled(status);
            }
        }
    }

    public void setLogo(int logoId){
        if(toolbar != null && supportActionBar != null) {
            toolbar.setLogo(logoId);
            supportActionBar.setDisplayUseLogoEnabled(true);
        }
    }

    /**
     * color is a color resource id; the standard back arrow drawable is tinted with it using
     * SRC_ATOP.
     */
    public void setBackpressColor(Activity activity, int color){
        if(supportActionBar != null) {
            final Drawable upArrow = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.abc_ic_ab_back_material,
                    null);
            if (upArrow != null) {
                upArrow.setColorFilter(activity.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
            }
            supportActionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    public void setVisible(boolean status) {
        if (supportActionBar != null) {
            if (status) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    private void redrawColor() {
        if (this.toolbar != null) {
            if(ActivityConfig.isSet(this.config, ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID)) {
                // Only for resource titles: the title hides at alpha 0.5 or below and shows above
                // it, e.g. at 0.6.
                setTitleEnabled(!(getAlpha() <= 0.5f));
            }
            // The cast truncates, so alpha 0.5 gives 127 and alpha 1 gives 255.
            int toolbarColor = ColorUtils.setAlphaComponent(this.toolbarColor, (int) (getAlpha() * 255.0));
            this.toolbar.setBackgroundColor(toolbarColor);
            // Clearing translucent status and drawing the system bar backgrounds is what lets
            // setStatusBarColor take effect.
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int statusColor = ColorUtils.setAlphaComponent(this.statusbarColor, (int) (getAlpha() * 255.0));
            this.window.setStatusBarColor(statusColor);
            if (this.shadow != null) {
                this.shadow.setAlpha(getAlpha());
            }
        }
    }

    public void update() {
        if (this.geekTrackingButton != null) {
            // Shown only while geek mode is on and the activity is not itself an
            // AbstractGeekRootActivity.
            this.geekTrackingButton.setVisibility(Configuration.isGeekEnabled() && !(this.activity instanceof AbstractGeekRootActivity) ? View.VISIBLE : View.GONE);
        }
        if (this.toolbar != null) {
            redrawColor();
        }
    }

    private float getAlpha() {
        // Example: primary 0.2 and secondary 1 give 1, so setPrimaryOpacity alone cannot fade
        // below the secondary value.
        return Math.max(this.primaryOpacity, this.secondaryOpacity);
    }

    /**
     * This one will set the opacity for primaryOpacity and secondaryOpacity by redrawColor
     *
     * @param opacity
     */
    public void setOpacity(float opacity) {
        this.primaryOpacity = checkOpacityValue(opacity);
        // Both values are set, so the clamped opacity becomes the effective alpha.
        this.secondaryOpacity = this.primaryOpacity;
        redrawColor();
    }

    /**
     * This one will set the opacity only for primaryOpacity by redrawColor.
     * To change the opacity of secondaryOpacity value use setOpacity(float opacity)
     *
     * @param opacity
     */
    public void setPrimaryOpacity(float opacity) {
        this.primaryOpacity = checkOpacityValue(opacity);
        redrawColor();
    }

    /**
     * Clamps to the range 0 to 1, e.g. 1.4 becomes 1 and -0.3 becomes 0.
     */
    private float checkOpacityValue(float opacity) {
        if (opacity > 1f) {
            opacity = 1f;
        }
        if (opacity < 0f) {
            return 0f;
        }
        return opacity;
    }


}
