/*
 * Paints the swipe-to-delete feedback for RecyclerView rows. ItemTouchHelper calls onChildDraw on
 * every frame of a swipe. While the row moves, this fills the uncovered area to its right with the
 * red background and draws the remove label near the right edge. A cancelled swipe skips both and
 * only runs the clear paint and the default drawing. The colour, label and paints are built once
 * from the context and reused on every frame. Subclasses must still implement onSwiped to act on a
 * completed swipe.
 */
package app.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.activity.AppViewHelpers
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.faketextmessage.waprank.R

abstract class SwipeDeleteCallback(context: Context) : ItemTouchHelper.Callback() {
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.md_red_500)
    private val clearPaint: Paint = Paint()
    private val background: ColorDrawable = ColorDrawable()
    private val removeLabel: String = context.getString(R.string.action_remove)
    private val textPaint: Paint = Paint().apply {
        // 18 is scaled by the system display density, not the context's; at density 2.0 this gives
        // 36 px.
        textSize = 18 * Resources.getSystem().displayMetrics.density
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        color = ContextCompat.getColor(context, R.color.md_white_1000)
        isAntiAlias = true
    }

    init {
        // CLEAR mode makes anything drawn with clearPaint erase pixels instead of painting them.
        clearPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
    }

    // Swipe to the left only, no dragging
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int = 1028

    /**
     * A row counts as swiped once moved 70% of its width; short of that it springs back.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = .7f

    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.height
        // dX back at 0 with no finger down means the swipe ended without removal.
        val isCanceled = dX == 0f && !isCurrentlyActive
        if (isCanceled) {
            canvas.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), clearPaint)
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }
        background.setColor(backgroundColor)
        // dX is negative for a left swipe, so with right at 1080 and dX at -300 the background
        // spans x 780 to 1080.
        val backgroundLeft = itemView.right + dX.toInt()
        background.setBounds(backgroundLeft, itemView.top, itemView.right, itemView.bottom)
        background.draw(canvas)
        val textBounds = Rect()
        val label = removeLabel
        textPaint.getTextBounds(label, 0, label.length, textBounds)
        // Right-aligns the label so it ends 8 dp inside the row's right edge, however far the row
        // has moved.
        val textX = itemView.right - textBounds.width() - AppViewHelpers.dpToPx(8).toFloat()
        // Centres the text vertically. Top plus half the spare height is the text's top, and
        // adding its height gives the baseline. With a height of 200 and text 40 tall, the
        // baseline is top plus 120.
        val textY = itemView.top + ((itemHeight - Math.abs(textBounds.height())) / 2f) + Math.abs(textBounds.height())
        canvas.drawText(label, textX, textY, textPaint)
        // Called after the background and label are drawn, so the default behaviour then
        // translates the row by dX.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }
}
