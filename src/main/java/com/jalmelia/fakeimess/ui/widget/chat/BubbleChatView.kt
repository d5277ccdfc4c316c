package com.jalmelia.fakeimess.ui.widget.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The rounded chat bubble drawn behind a message. bubbleType true draws the bubble with its tail
 * (the last message of a run), false the plain rounded bubble. The bubble colour is the view's
 * tint colour (bubbleColor), grey by default.
 */
class BubbleChatView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    private val path = Path()
    private val density = resources.displayMetrics.density

    var bubbleType: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    var bubbleColor: Int = 0xFFE9E9EB.toInt()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = 18 * density
        val tail = 6 * density
        paint.color = bubbleColor
        rect.set(tail, 0f, width.toFloat() - tail, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (bubbleType && height > 0) {
            path.reset()
            path.moveTo(tail * 2, height - radius)
            path.lineTo(0f, height.toFloat())
            path.lineTo(tail * 3, height - tail)
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
