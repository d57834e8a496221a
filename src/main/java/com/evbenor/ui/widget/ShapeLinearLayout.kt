/*
 * Builds a GradientDrawable background through the shape extension defined with ShapeTextView. It
 * passes this class's shapeLl* indexes in the order shape expects: fill, common radius, corners
 * clockwise from top left, stroke width and colour, then gradient start and end. There is no
 * pressed state here.
 */
package com.evbenor.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.evbenor.ui.R

/** A LinearLayoutCompat whose background is the shape its shapeLl* attributes describe. */
class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout)
        // indexCount is zero when no attribute of this styleable has a value, and the background
        // then stays as the layout set it. Any single value replaces the background whole, so a
        // lone radius gives a transparent fill.
        if (a.indexCount > 0) {
            background = a.shape(
                R.styleable.ShapeLinearLayout_shapeLlBackgroundColor,
                R.styleable.ShapeLinearLayout_shapeLlRadius,
                intArrayOf(
                    R.styleable.ShapeLinearLayout_shapeLlTopLeftRadius, R.styleable.ShapeLinearLayout_shapeLlTopRightRadius,
                    R.styleable.ShapeLinearLayout_shapeLlBottomRightRadius, R.styleable.ShapeLinearLayout_shapeLlBottomLeftRadius
                ),
                R.styleable.ShapeLinearLayout_shapeLlStrokeWidth, R.styleable.ShapeLinearLayout_shapeLlStrokeColor,
                R.styleable.ShapeLinearLayout_shapeLlStartColor, R.styleable.ShapeLinearLayout_shapeLlEndColor
            )
        }
        a.recycle()
    }
}
