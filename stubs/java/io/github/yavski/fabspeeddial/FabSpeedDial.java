// Stand-in for fab-speed-dial's FabSpeedDial (io.github.yavski:fab-speed-dial, not served here): a floating
// button that opens the menu given by the "fabMenu" attribute as a column of labelled items above it.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.NavigationMenu;

/**
 * Builds a vertical column holding a layout of item labels above a single button, whose tap opens
 * or closes the menu unless a click listener has been set. Each open inflates the "fabMenu"
 * resource afresh and shows its visible items as plain bordered text labels, with no mini buttons
 * or animation, unlike the library's speed dial.
 */
public class FabSpeedDial extends LinearLayout {

    public interface MenuListener {
        boolean onPrepareMenu(NavigationMenu navigationMenu);
        boolean onMenuItemSelected(MenuItem menuItem);
        void onMenuClosed();
    }

    private final LinearLayout itemsLayout;
    private final FloatingActionButton fab;
    private int menuRes;
    private MenuListener menuListener;
    private OnClickListener clickListener;
    private boolean open;

    public FabSpeedDial(Context context) { this(context, null); }

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        int attr = context.getResources().getIdentifier("fabMenu", "attr", context.getPackageName());
        if (attr != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            menuRes = a.getResourceId(0, 0);
            a.recycle();
        }
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
        itemsLayout.setGravity(Gravity.END);
        addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        fab = new FloatingActionButton(context);
        fab.setImageResource(android.R.drawable.ic_input_add);
        fab.setContentDescription("+");
        fab.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClick(this);
            else if (open) closeMenu();
            else openMenu();
        });
        addView(fab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuListener(MenuListener listener) { menuListener = listener; }

    /** A click listener replaces the menu: a tap on the button calls it instead of opening the menu. */
    @Override
    public void setOnClickListener(OnClickListener listener) { clickListener = listener; }

    public boolean isMenuOpen() { return open; }

    public void openMenu() {
        if (menuRes == 0) return;
        NavigationMenu menu = new NavigationMenu(getContext());
        new MenuInflater(getContext()).inflate(menuRes, menu);
        if (menuListener != null && !menuListener.onPrepareMenu(menu)) return;
        itemsLayout.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView label = new TextView(getContext());
            label.setText(item.getTitle());
            label.setTextColor(Color.BLACK);
            int pad = (int) (8 * density);
            label.setPadding(pad * 2, pad, pad * 2, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(4 * density);
            background.setStroke((int) density, Color.LTGRAY);
            label.setBackground(background);
            label.setOnClickListener(v -> {
                closeMenu();
                if (menuListener != null) menuListener.onMenuItemSelected(item);
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = pad;
            itemsLayout.addView(label, lp);
        }
        open = true;
    }

    public void closeMenu() {
        if (!open) return;
        itemsLayout.removeAllViews();
        open = false;
        if (menuListener != null) menuListener.onMenuClosed();
    }
}
