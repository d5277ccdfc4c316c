/*
 * Static helpers that a text field calls for its start icon: click and focus state, tint, and
 * scale type. applyIconTint sets a tint once. refreshIconDrawableState re-applies it when the
 * layout's drawable state changes. Both reduce a stateful list to one colour taken from the
 * layout's state, not the icon's.
 */
package textfield;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Icon helpers for the start icon of a TextInputLayout: long-click wiring, tint and scale type.
 */
final class StartIconHelper {
    private StartIconHelper() {
    }

    /** The icon is long-clickable only with a listener; it stays focusable only while clickable. */
    static void setIconOnLongClickListener(CheckableImageButton iconView, View.OnLongClickListener listener) {
        iconView.setOnLongClickListener(listener);
        // Clickable is read from whatever click listener is already set, so a click listener only
        // counts if it is set before this call.
        boolean clickable = iconView.hasOnClickListeners();
        boolean longClickable = listener != null;
        // Example: no click listener plus a long-click listener gives a view that is focusable and
        // long-clickable but neither clickable nor pressable.
        boolean focusable = clickable || longClickable;
        iconView.setFocusable(focusable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        iconView.setLongClickable(longClickable);
        // With neither listener the icon is also hidden from accessibility services.
        iconView.setImportantForAccessibility(focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** Tints a mutated copy of the icon's drawable with the given list and mode. */
    static void applyIconTint(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tintList, PorterDuff.Mode tintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon == null) {
            return;
        }
        // Mutated so that tinting does not spread to other users of the same drawable.
        icon = DrawableCompat.wrap(icon).mutate();
        if (tintList != null && tintList.isStateful()) {
            // The colour is picked for the layout's drawable state; if the state has no entry, the
            // list's default is used.
            int color = tintList.getColorForState(layout.getDrawableState(), tintList.getDefaultColor());
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        } else {
            DrawableCompat.setTintList(icon, tintList);
        }
        if (tintMode != null) {
            DrawableCompat.setTintMode(icon, tintMode);
        }
        // Wrapping can return a new drawable, and only then is it set back on the view.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /** Re-picks the tint colour for the layout's current state (focused, error, ...). */
    static void refreshIconDrawableState(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tintList) {
        Drawable icon = iconView.getDrawable();
        // Nothing to refresh without a stateful list; a non-stateful list was applied whole by
        // applyIconTint.
        if (icon == null || tintList == null || !tintList.isStateful()) {
            return;
        }
        int color = tintList.getColorForState(layout.getDrawableState(), tintList.getDefaultColor());
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        iconView.setImageDrawable(icon);
    }

    /** The scaleType attribute's enum values, in ImageView's order. */
    static ImageView.ScaleType convertScaleType(int scaleType) {
        // Value 4 and any unknown value fall through to CENTER.
        switch (scaleType) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }
}
