/*
 * Builds and maintains the leading row of a TextInputLayout: a checkable icon button followed by a
 * prefix text view. The constructor reads styled attributes for tint, drawable, size, scale type
 * and prefix text, then adds both children. setStartIconDrawable drives the icon's visibility,
 * which calls updatePrefixPadding and updateVisibility. updateVisibility shows the row only when
 * the icon or the prefix is visible and asks the TextInputLayout to lay out again. Prefix padding
 * is copied from the edit text and refreshed on every measure pass.
 */
package textfield;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.faketextmessage.waprank.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import com.google.android.material.resources.MaterialResources;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ViewUtils;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {

    public final TextInputLayout textInputLayout;
    public final CheckableImageButton startIconView;
    public final AppCompatTextView prefixTextView;

    public CharSequence prefixText;
    public boolean hintEnabled;
    public OnLongClickListener startIconLongClickListener;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts hidden; updateVisibility decides the final state once the children are set up.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);

        // Frame layout params: wrap width, full height, pinned to the start edge.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT,
                        Gravity.START);

        setLayoutParams(layoutParams);

        // Not attached on inflation; it is added by addView at the end of the constructor, before
        // the prefix.
        startIconView = (CheckableImageButton)
                LayoutInflater.from(getContext())
                        .inflate(
                                R.layout.design_text_input_start_icon, this, /* attachToRoot= */ false);

        prefixTextView = new AppCompatTextView(getContext(), null);

        // At a font scale of 1.3 or more, the icon's end margin is removed to save horizontal
        // room.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        OnLongClickListener onLongClickListener = startIconLongClickListener;
        // Clears any click and long-click handlers on the icon, so it starts with none.
        startIconView.setOnClickListener(null);
        StartIconHelper.setIconOnLongClickListener(startIconView, onLongClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        StartIconHelper.setIconOnLongClickListener(startIconView, null);
        if (attributes.hasValue(67)) {
            startIconTintList = MaterialResources.getColorStateList(getContext(), attributes, 67);
        }
        if (attributes.hasValue(68)) {
            startIconTintMode = ViewUtils.parseTintMode(attributes.getInt(68, -1), null);
        }
        // The content description and checkable state are applied only when a drawable is given;
        // checkable defaults to true.
        if (attributes.hasValue(64)) {
            setStartIconDrawable(attributes.getDrawable(64));
            if (attributes.hasValue(63)) {
                CharSequence contentDescription = attributes.getText(63);
                // Compares references, so the description is set whenever the object differs, even
                // if the text is equal.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            startIconView.setCheckable(attributes.getBoolean(62, true));
        }
        // Defaults to the minimum touch target size; a negative value reaches the throw below.
        int dimensionPixelSize =
                attributes.getDimensionPixelSize(
                        65,
                        getResources()
                                .getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (dimensionPixelSize >= 0) {
            // startIconSize starts at 0, so a size of 0 leaves the minimum width and height
            // untouched, while any positive size applies them.
            if (dimensionPixelSize != startIconSize) {
                startIconSize = dimensionPixelSize;
                startIconView.setMinimumWidth(dimensionPixelSize);
                startIconView.setMinimumHeight(dimensionPixelSize);
            }
            if (attributes.hasValue(66)) {
                startIconScaleType =
                        StartIconHelper.convertScaleType(attributes.getInt(66, -1));
                startIconView.setScaleType(startIconScaleType);
            }
            prefixTextView.setVisibility(GONE);
            prefixTextView.setId(R.id.textinput_prefix_text);
            prefixTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));

            // Polite live region, so screen readers announce prefix changes without interrupting.
            ViewCompat.setAccessibilityLiveRegion(prefixTextView, 1);
            prefixTextView.setTextAppearance(attributes.getResourceId(58, 0));
            if (attributes.hasValue(59)) {
                prefixTextView.setTextColor(attributes.getColorStateList(59));
            }
            CharSequence prefixText2 = attributes.getText(57);
            // Empty text is stored as null, which makes updateVisibility hide the prefix; the view
            // still gets the raw text.
            this.prefixText = TextUtils.isEmpty(prefixText2) ? null : prefixText2;
            prefixTextView.setText(prefixText2);
            updateVisibility();
            // Order matters in this horizontal row: the icon comes first and the prefix follows
            // it.
            addView(startIconView);
            addView(prefixTextView);
        } else {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }

    }

    /**
     * A non-null drawable is tinted, shown and given a refreshed state. A null drawable hides the
     * icon and clears its listeners and content description.
     */
    public final void setStartIconDrawable(Drawable drawable) {
        startIconView.setImageDrawable(drawable);
        if (drawable != null) {
            StartIconHelper.applyIconTint(
                    textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            StartIconHelper.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            startIconView.setOnClickListener(null);
            StartIconHelper.setIconOnLongClickListener(
                    startIconView, startIconLongClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            StartIconHelper.setIconOnLongClickListener(
                    startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }

        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only when visibility actually changes, which avoids needless padding and layout
        // passes.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updateVisibility() {
        // The prefix shows only when it has text and the hint is off; for example, text "$" with
        // hintEnabled false gives VISIBLE.
        int prefixTextVisibility = (prefixText == null || hintEnabled) ? GONE : VISIBLE;
        // The row is VISIBLE (0) if either child is visible, and GONE when both are hidden.
        setVisibility(
                (startIconView.getVisibility() == VISIBLE || prefixTextVisibility == VISIBLE)
                        ? 0 : GONE);
        prefixTextView.setVisibility(prefixTextVisibility);
        // The row's width may have changed, so the text field must lay out again.
        textInputLayout.requestLayout();
    }

    public final void updatePrefixPadding() {
        final TextView editText = textInputLayout.getEditText();
        if (editText == null) {
            // Nothing to do without any edit text.
            return;
        }

        // When the icon is shown, it already takes the start space, so the prefix gets 0;
        // otherwise the prefix takes the edit text's start padding and lines up with the typed
        // text.
        final int startIconPadding =
                (startIconView.getVisibility() == VISIBLE
                        ? 0
                        : ViewCompat.getPaddingStart(editText));
        // Top and bottom use compound padding, so the prefix lines up vertically with the edit
        // text content.
        final int top = editText.getCompoundPaddingTop();
        final int prefixSuffixSpacing =
                getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        final int bottom = editText.getCompoundPaddingBottom();
        ViewCompat.setPaddingRelative(
                prefixTextView,
                startIconPadding,
                top,
                prefixSuffixSpacing,
                bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The edit text padding can change between layouts, so the prefix padding is copied again
        // after each measure.
        updatePrefixPadding();
    }
}
