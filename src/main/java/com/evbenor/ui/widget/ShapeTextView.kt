/*
 * ShapeTextView builds its background once in init, and the internal TypedArray.shape extension
 * below turns attribute indexes into a GradientDrawable for this class and for ShapeLinearLayout.
 * init first gets the normal shape. When a pressed colour is set, it pairs a recoloured copy with
 * the normal shape in a StateListDrawable. shape reads from the TypedArray by index, so it must be
 * called before recycle.
 */
package com.evbenor.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evbenor.ui.R

/**
 * A text view whose background is a shape drawn from its shapeTv* attributes: solid colour or a
 * gradient from a start to an end colour, one radius or four corner radii, a stroke, and a colour
 * for the pressed state. Without any of them the background stays as the layout sets it.
 */
class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView)
        if (a.indexCount > 0) {
            val normal = a.shape(
                R.styleable.ShapeTextView_shapeTvBackgroundColor,
                R.styleable.ShapeTextView_shapeTvRadius,
                intArrayOf(
                    R.styleable.ShapeTextView_shapeTvTopLeftRadius, R.styleable.ShapeTextView_shapeTvTopRightRadius,
                    R.styleable.ShapeTextView_shapeTvBottomRightRadius, R.styleable.ShapeTextView_shapeTvBottomLeftRadius
                ),
                R.styleable.ShapeTextView_shapeTvStrokeWidth, R.styleable.ShapeTextView_shapeTvStrokeColor,
                R.styleable.ShapeTextView_shapeTvStartColor, R.styleable.ShapeTextView_shapeTvEndColor
            )
            background = if (a.hasValue(R.styleable.ShapeTextView_shapeTvPressedColor)) {
                // mutate gives the copy its own state, so recolouring it leaves normal untouched.
                // Radii and stroke carry over, and setColor turns a gradient into the solid
                // pressed colour.
                val pressed = normal.constantState!!.newDrawable().mutate() as GradientDrawable
                pressed.setColor(a.getColor(R.styleable.ShapeTextView_shapeTvPressedColor, 0))
                // Pressed goes first, because the empty state set matches every state and the
                // first match wins.
                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_pressed), pressed)
                    addState(intArrayOf(), normal)
                }
            } else {
                normal
            }
        }
        a.recycle()
    }
}

/**
 * The shape that the attributes at these indexes describe: each corner takes its own radius or
 * the common one; a start and an end colour make a top-to-bottom gradient, else the solid colour.
 */
internal fun TypedArray.shape(
    color: Int, radius: Int, corners: IntArray,
    strokeWidth: Int, strokeColor: Int, startColor: Int, endColor: Int
) = GradientDrawable().apply {
    val common = getDimension(radius, 0f)
    // Eight values, an x and a y per corner. Example: radius 16px with only a top-left of 8px
    // gives [8,8,16,16,16,16,16,16].
    cornerRadii = corners.flatMap { val r = getDimension(it, common); listOf(r, r) }.toFloatArray()
    // Both colours are needed, and with only one the fill is solid; GradientDrawable's default
    // orientation runs top to bottom.
    if (hasValue(startColor) && hasValue(endColor)) {
        colors = intArrayOf(getColor(startColor, 0), getColor(endColor, 0))
    } else {
        setColor(getColor(color, Color.TRANSPARENT))
    }
    // Width defaults to 0, which draws no stroke.
    setStroke(getDimensionPixelSize(strokeWidth, 0), getColor(strokeColor, Color.TRANSPARENT))
}
