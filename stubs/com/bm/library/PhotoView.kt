// Stand-in for com.bm.library.PhotoView (a zoomable image view no registry here serves), written from the app's
// calls: an AppCompatImageView whose enable() turns on pinch zoom (and two-finger pan) through the image matrix.
// A single tap stays an ordinary click; a pinch is no click.
package com.bm.library

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var zoomEnabled = false
    private var pinched = false
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private val base = Matrix()
    private val zoom = Matrix()

    /**
     * Only pinch zoom and two-finger pan are handled in this stub; the library's PhotoView also
     * zooms on a double tap, which here stays a plain click.
     */
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(d: ScaleGestureDetector): Boolean {
            lastX = d.focusX
            lastY = d.focusY
            return true
        }

        override fun onScale(d: ScaleGestureDetector): Boolean {
            val next = (scale * d.scaleFactor).coerceIn(1f, 4f)
            zoom.postScale(next / scale, next / scale, d.focusX, d.focusY)
            zoom.postTranslate(d.focusX - lastX, d.focusY - lastY)
            scale = next
            lastX = d.focusX
            lastY = d.focusY
            if (scale == 1f) zoom.reset()
            show()
            return true
        }
    })

    /** Turns on pinch zoom: the picture is fitted to the view, then scaled by the user's fingers (1x to 4x). */
    fun enable() {
        zoomEnabled = true
        scaleType = ScaleType.MATRIX
        fit()
    }

    // Fits the picture into the view (centred) and drops any zoom; done again when the picture or the size changes.
    private fun fit() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        base.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        zoom.reset()
        scale = 1f
        show()
    }

    private fun show() {
        imageMatrix = Matrix(base).apply { postConcat(zoom) }
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        if (zoomEnabled) fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (zoomEnabled) fit()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomEnabled) return super.onTouchEvent(event)
        detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) pinched = false
        if (event.pointerCount > 1) pinched = true
        if (pinched && event.actionMasked == MotionEvent.ACTION_UP) {
            // The gesture was a pinch: end it without a click.
            val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
            super.onTouchEvent(cancel)
            cancel.recycle()
            return true
        }
        return super.onTouchEvent(event)
    }
}
