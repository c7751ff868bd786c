/*
 * A RelativeLayout that inflates a shared card frame into itself and then sends every child added
 * through addView into the frame's content container, so subclasses add their layouts as if adding
 * to the card. A touch layer inside the frame takes click and long-click listeners and shows a
 * pressed foreground, rounded or square depending on the card's MultiCardType. The same type also
 * decides corners, shadow and divider when the card is constructed. The card also tracks whether
 * it is attached, its list position, a hash of its data for change detection and a read flag that
 * greys it out. RecyclerViewCocoon connects list data to the card held by a view holder.
 */
package de.pelreza.view.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.enums.MultiCardType;
import de.pelreza.utils.ViewUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class AbstractCard extends RelativeLayout {
    /**
     * Stays -1 until setPosition is called, for example from RecyclerViewCocoon.bind.
     */
    private int position = -1;
    /**
     * Set to true in init, before the view is ever attached, and afterwards follows the attach and
     * detach callbacks.
     */
    private boolean attached;
    /**
     * Null until init finds it. While the frame itself is being inflated, the overridden addView
     * therefore falls back to the plain RelativeLayout addView.
     */
    private ViewGroup container;
    /**
     * Hash of the last data that counted as new; null until the first non-null data arrives.
     */
    private Integer hash = null;
    private FrameLayout touch;
    /**
     * Starts false, so a first setRead(false) does nothing and a first setRead(true) greys the
     * card.
     */
    private boolean read;

    public AbstractCard(Context context) {
        super(context);
        init(context);
    }

    public AbstractCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Called from the constructor through initMultiCard, before any subclass fields are
     * initialized, so an override must not depend on instance state.
     */
    public MultiCardType getMultiCardType() {
        return MultiCardType.SINGLE;
    }

    /**
     * The order of steps matters. The frame is inflated while container is still null, then
     * container and touch are looked up, and only then does the multi-card styling run, because it
     * needs touch and the shadow and divider views.
     */
    private void init(Context context) {
        // With attachToRoot set to true, inflate returns this card, so the lookups below search
        // the whole card.
        View view = LayoutInflater.from(context).inflate(R.layout.view_card, this, true);

        container = view.findViewById(R.id.card_content);

        touch = view.findViewById(R.id.card_touch_layer);

        attached = true;

        initMultiCard();
    }

    protected void dismissCard() {
        ViewUtils.dismissViewWithAnimation(this);
    }

    /**
     * Puts the height back to WRAP_CONTENT. Does nothing while the card has no layout params yet,
     * for example before it is added to a parent.
     */
    protected void restoreCard() {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.setLayoutParams(layoutParams);
        }
    }

    /**
     * SINGLE and TOP get rounded backgrounds, MIDDLE and BOTTOM square ones. Shadow and divider
     * are changed only for TOP and MIDDLE; SINGLE and BOTTOM keep them as the frame layout
     * inflated them.
     */
    private void initMultiCard() {
        switch (getMultiCardType()) {
            case SINGLE:
                setRoundedCorners(true);
                break;
            case TOP:
                setShadow(false);
                setDivider(true);
                setRoundedCorners(true);
                break;
            case MIDDLE:
                setRoundedCorners(false);
                setShadow(false);
                setDivider(true);
                break;
            case BOTTOM:
                setRoundedCorners(false);
                break;
        }
    }

    /**
     * Sets the background of the touch layer, not of the card itself; skipped when there is no
     * touch layer.
     */
    private void setRoundedCorners(boolean roundedCorners) {
        if (touch != null) {
            touch.setBackgroundResource(roundedCorners
                    ? R.drawable.card_normal_rounded_corners : R.drawable.card_normal);
        }
    }

    /**
     * Hides shadow and divider and clears both the touch-layer and card backgrounds. It then
     * raises the card by 3 pixels and paints it in the theme's colorSurface, so the card ends up
     * in that color rather than transparent.
     */
    protected void useModernLayout() {
        setShadow(false);
        setDivider(false);
        setCardBackgroundResource(android.R.color.transparent);
        setBackgroundResource(android.R.color.transparent);
        setElevation(3);
        setBackgroundColor(
                MaterialColors.getColor(this, R.attr.colorSurface)
        );
    }

    /**
     * Same steps as useModernLayout without the elevation and surface color, so the card stays
     * transparent.
     */
    protected void useOwnCardLayout() {
        setShadow(false);
        setDivider(false);
        setCardBackgroundResource(android.R.color.transparent);
        setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Returns true and stores the hash when data is non-null and no hash is stored yet or the hash
     * differs. Binding the same object twice gives true, then false. Null data returns false and
     * keeps the old hash. Only hash codes are compared, so unequal data with equal hash codes
     * counts as unchanged.
     */
    protected boolean setHashIfDataNotNullAndNew(Object data) {
        if (data == null) {
            return false;
        }

        if (hash == null) {
            hash = data.hashCode();
            return true;
        } else if (data.hashCode() != hash) {
            hash = data.hashCode();
            return true;
        } else {
            return false;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected int getPosition() {
        return this.position;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    /**
     * True from construction until the first detach; after that it follows the window attach
     * state.
     */
    protected boolean isAttached2Window() {
        return attached;
    }

    /**
     * All five addView overloads forward to the content container once init has found it, so
     * subclass children land inside the card frame. Before that, they go to the RelativeLayout
     * itself.
     */
    @Override
    public void addView(View child) {
        if (container != null)
            container.addView(child);
        else
            super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (container != null)
            container.addView(child, index);
        else
            super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (container != null)
            container.addView(child, index, params);
        else
            super.addView(child, index, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        if (container != null)
            container.addView(child, width, height);
        else
            super.addView(child, width, height);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (container != null)
            container.addView(child, params);
        else
            super.addView(child, params);
    }

    /**
     * Set an {@link OnClickListener} on the {@link AbstractCard}. If the {@code listener} is "null",
     * the {@link AbstractCard} will not be clickable and no visual feedback is shown when touched.
     *
     * @param listener Listener that should be called, when the {@link AbstractCard} is clicked.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Without a touch layer the listener is dropped; it is never set on the card view itself.
        if (touch != null) {
            touch.setOnClickListener(listener);
            if (listener == null) {
                // setOnClickListener(null) leaves a view clickable, so clickability is cleared
                // here. setOnLongClickListener checks this flag before it removes the shared
                // foreground.
                touch.setClickable(false);
                if (!touch.isLongClickable()) { // do not remove the foreground if the touch layer is long clickable
                    touch.setForeground(null);
                }
            } else {
                // set the correct foreground for the used MultiCardStyle
                switch (getMultiCardType()) {
                    // SINGLE and TOP get the rounded selector, matching the rounded backgrounds
                    // initMultiCard gives them; BOTTOM and MIDDLE get the square one.
                    case SINGLE:
                    case TOP:
                        touch.setForeground(
                                ContextCompat.getDrawable(getContext(),
                                        R.drawable.card_touch_selector_rounded_corners
                                )
                        );
                        break;
                    case BOTTOM:
                    case MIDDLE:
                        touch.setForeground(
                                ContextCompat.getDrawable(getContext(),
                                        R.drawable.card_touch_selector
                                )
                        );
                        break;
                }
            }
        }
    }

    /**
     * Set an {@link View.OnLongClickListener} on the {@link AbstractCard}. If the {@code listener} is "null",
     * the {@link AbstractCard} will not be long clickable and no visual feedback is shown when touched.
     *
     * @param listener Listener that should be called, when the {@link AbstractCard} is long clicked.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        // Mirrors setOnClickListener with clickable and long-clickable swapped; both listeners
        // share the one foreground on the touch layer.
        if (touch != null) {
            touch.setOnLongClickListener(listener);
            if (listener == null) {
                // Clearing the listener does not clear long-clickability, so it is turned off here
                // for setOnClickListener's foreground check to see.
                touch.setLongClickable(false);
                if (!touch.isClickable()) { // do not remove the foreground if the touch layer is clickable
                    touch.setForeground(null);
                }
            } else {
                // set the correct foreground for the used MultiCardStyle
                switch (getMultiCardType()) {
                    case SINGLE:
                    case TOP:
                        touch.setForeground(
                                ContextCompat.getDrawable(getContext(),
                                        R.drawable.card_touch_selector_rounded_corners
                                )
                        );
                        break;
                    case BOTTOM:
                    case MIDDLE:
                        touch.setForeground(
                                ContextCompat.getDrawable(getContext(),
                                        R.drawable.card_touch_selector
                                )
                        );
                        break;
                }
            }
        }
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden shadow or divider takes no layout space.
     */
    public void setShadow(boolean visible) {
        ViewUtils.findViewById(this, R.id.card_shadow)
                .setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDivider(boolean visible) {
        ViewUtils.findViewById(this, R.id.card_divider)
                .setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCardBackgroundResource(int resId) {
        if (touch != null) {
            touch.setBackgroundResource(resId);
        }
    }

    /**
     * Resource id 0 removes the touch layer's background without putting another in its place.
     */
    public void disableCardStyle() {
        setCardBackgroundResource(0);
        setShadow(false);
    }

    @ViewDebug.ExportedProperty
    public boolean isSelected() {
        // The selection state lives on the touch layer; with no touch layer this always reports
        // false.
        return touch != null && touch.isSelected();
    }

    public void setSelected(boolean selected) {
        if (touch != null) {
            touch.setSelected(selected);
        }
    }

    public void setLoadingIndicator(boolean visible) {
        // Hidden with INVISIBLE rather than GONE, so the bar keeps its space and the layout does
        // not shift when loading is switched on or off.
        SmoothProgressBar progressBar = (SmoothProgressBar) ViewUtils.findViewById(this, R.id.card_loading_indicator);
        if (visible) {
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(INVISIBLE);
        }
    }

    /**
     * Acts only when the value changes, so repeated calls with the same value do not rerun the
     * monochrome or color pass.
     */
    public void setRead(boolean read) {
        if (read != this.read) {
            this.read = read;
            if (read) {
                ViewUtils.makeViewMonochrome(this);
            } else {
                ViewUtils.makeViewColored(this);
            }
        }
    }

    /**
     * Keeps the left and right margins and sets the vertical margins and the divider by list
     * position. FIRST gets a DIST_1x top margin and a hidden divider. MIDDLE gets no vertical
     * margins and a visible divider. LAST gets a DIST_1x bottom margin and a visible divider. Any
     * other value, such as SINGLE, gets both margins and a hidden divider. The container's layout
     * params must be MarginLayoutParams, or the cast throws.
     */
    protected void setPositionSpecificLayout(ViewGroup container, View divider, CardPosition position, int margin_top_resid) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        int visibility = GONE;
        switch (position) {
            case FIRST:
                params.setMargins(params.leftMargin,
                        getContext().getResources().getDimensionPixelSize(R.dimen.DIST_1x),
                        params.rightMargin,
                        0);
                visibility = GONE;
                break;
            case MIDDLE:
                params.setMargins(params.leftMargin,
                        0,
                        params.rightMargin,
                        0);
                visibility = VISIBLE;
                break;
            case LAST:
                params.setMargins(params.leftMargin,
                        0,
                        params.rightMargin,
                        getContext().getResources().getDimensionPixelSize(R.dimen.DIST_1x));
                visibility = VISIBLE;
                break;
            default:
                params.setMargins(params.leftMargin,
                        getContext().getResources().getDimensionPixelSize(R.dimen.DIST_1x),
                        params.rightMargin,
                        getContext().getResources().getDimensionPixelSize(R.dimen.DIST_1x));
                break;
        }
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }

    /**
     * Empty hooks for subclasses; a cocoon calls onResume on bind and forwards its own onResume
     * and onPause to the card it is bound to.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Plain holder; RecyclerViewCocoon.bind acts only when the itemView is an AbstractCard.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public CardViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one list item's position and remembers the card it was last bound to, so lifecycle
     * calls can reach that card until unbind.
     */
    public abstract static class RecyclerViewCocoon implements Comparable<RecyclerViewCocoon> {
        protected int position;
        private AbstractCard boundView;
        /**
         * MIDDLE unless the two-argument constructor sets another value.
         */
        protected CardPosition cardPosition = CardPosition.MIDDLE;

        protected RecyclerViewCocoon(int position) {
            this.position = position;
        }

        protected RecyclerViewCocoon(int position, CardPosition start) {
            this.position = position;
            this.cardPosition = start;
        }

        /**
         * Subtracts this position from the other one, so sorting puts higher positions first. With
         * a at position 2 and b at 5, a.compareTo(b) is 5 - 2 = 3, which places a after b.
         */
        @Override
        public int compareTo(RecyclerViewCocoon cocoon) {
            return cocoon.position - position;
        }

        public abstract RecyclerViewCardAdapter.Type getType();

        /**
         * Gives the card this cocoon's position and resumes it. An item view that is not a card is
         * ignored, and boundView keeps its previous value.
         */
        public void bind(CardViewHolder cardViewHolder) {
            View view = cardViewHolder.itemView;
            if (view instanceof AbstractCard) {
                boundView = (AbstractCard) view;
                boundView.setPosition(position);
                boundView.onResume();
            }
        }

        /**
         * Only drops the reference; the card is not paused.
         */
        public void unbind() {
            boundView = null;
        }

        public void onResume() {
            if (boundView != null)
                boundView.onResume();
        }

        public void onPause() {
            if (boundView != null)
                boundView.onPause();
        }

        /**
         * -1 for every cocoon unless a subclass overrides it.
         */
        public long getId() {
            return -1;
        }
    }

    public enum CardPosition {
        FIRST,
        MIDDLE,
        LAST,
        SINGLE
    }
}
