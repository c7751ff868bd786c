/*
 * Variant of MenuButton that uses a white circle background and keeps the same enlarged touch
 * area.
 */
package de.pelreza.view.layout;

import android.content.Context;
import android.util.AttributeSet;

import de.pelreza.R;

public class MenuButtonWhite extends MenuButton {

	public MenuButtonWhite(Context context) {
		super(context);
	}

	public MenuButtonWhite(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MenuButtonWhite(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Replaces the light circle, because MenuButton's init reads its background through this
	 * method.
	 */
	@Override
	public int getBackgroundResource() {
		return R.drawable.call_circle_white;
	}

}
