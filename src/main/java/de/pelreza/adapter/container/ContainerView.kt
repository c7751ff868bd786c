/*
 * Base FrameLayout for container views, filling the parent's width and wrapping its height.
 * Subclasses report a card type that the staggered decoration reads. They can also use the hash
 * check to skip rebinding data that has not changed.
 */
package de.pelreza.adapter.container

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import de.pelreza.enums.MultiCardType

open class ContainerView : FrameLayout {
    private var hash: Int? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    open fun getMultiCardType() : MultiCardType{
        return MultiCardType.SINGLE

    }

    /**
     * Returns true when data is non-null and its hashCode differs from the last one stored. For
     * example, a first call with hash 42 gives true, 42 again gives false, and then 7 gives true.
     * Null returns false and leaves the stored hash untouched.
     */
    protected fun setHashIfDataNotNullAndNew(data: Any?): Boolean {
        if (data == null) return false

        if (hash == null) {
            hash = data.hashCode()
            return true // >> proceed
        } else if ((data.hashCode() != hash)) {
            hash = data.hashCode()
            return true // >> proceed
        }


        return false
    }
}
