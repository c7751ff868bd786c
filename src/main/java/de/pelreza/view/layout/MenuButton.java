/*
 * Gives a plain view a circular background and a touch area larger than its drawn bounds. During
 * construction the background comes from the overridable getBackgroundResource, and the padding is
 * read from a dimension. On attach, the enlarged bounds are applied through a TouchDelegate on the
 * parent.
 */
package de.pelreza.view.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

import de.pelreza.R;

public class MenuButton extends View {
	
	/**
	 * Pixels added to every side of the hit rectangle; a 40x40 button with 8px padding becomes
	 * touchable over 56x56.
	 */
	private int xtraHitRect = 0;

	public MenuButton(Context context) {
		super(context);

	}

	public MenuButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public MenuButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		this.setBackgroundResource(getBackgroundResource());
		xtraHitRect = getResources().getDimensionPixelSize(R.dimen.abc_button_padding_horizontal_material);
	}

	@Override
	protected void onAttachedToWindow() {
		// Enlarge the clickable bounds of this view via a touch delegate on the parent
		super.onAttachedToWindow();
		ViewParent viewParent = this.getParent();
		if (viewParent != null && viewParent instanceof View) {
		    final View parent = (View) viewParent;
		    // Posting defers the calculation until after the parent's pending layout, so
		    // getHitRect returns real bounds rather than zeros.
		    parent.post( new Runnable() {
		        public void run() {
		            final Rect rect = new Rect();
		            MenuButton.this.getHitRect(rect);
		            rect.top -= xtraHitRect;    // increase top hit area
		            rect.left -= xtraHitRect;   // increase left hit area
		            rect.bottom += xtraHitRect; // increase bottom hit area
		            rect.right += xtraHitRect;  // increase right hit area
		            // A parent holds one TouchDelegate, so this replaces any delegate set earlier
		            // on the same parent.
		            parent.setTouchDelegate( new TouchDelegate( rect , MenuButton.this));
		        }
		    });
		}
	}

	/**
	 * Called from init during construction, so a subclass override takes effect from the first
	 * frame.
	 */
	public int getBackgroundResource() {
		return R.drawable.call_circle_light;
	}

}
