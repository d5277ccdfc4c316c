package com.jalmelia.fakeimess.ui.widget.resizing

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A text view whose text shrinks to fit its bounds (uniform auto-size from 8 sp up to its size).
 */
class AutoResizeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this, 8, maxOf(9, (textSize / resources.displayMetrics.scaledDensity).toInt()), 1, TypedValue.COMPLEX_UNIT_SP
        )
    }
}
