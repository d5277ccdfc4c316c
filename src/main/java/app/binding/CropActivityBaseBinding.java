/*
 * Abstract binding base for a crop screen, holding two text buttons, flip and rotate image
 * buttons, and the cropper view as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;

public abstract class CropActivityBaseBinding extends ViewDataBinding {
    public final TextView cancelButton;
    public final TextView chooseButton;
    public final ImageButton flipButton;
    public final ImageButton rotateButton;
    public final CropImageView cropImageView;

    public CropActivityBaseBinding(Object obj, View view, TextView tv, TextView tv2, ImageButton imageBt1, ImageButton imageBt2, CropImageView cropImageView) {
        // Zero local observable fields. Parameters map in order: tv to cancelButton, tv2 to
        // chooseButton, imageBt1 to flipButton and imageBt2 to rotateButton.
        super(obj, view, 0);
        this.cancelButton = tv;
        this.chooseButton = tv2;
        this.flipButton = imageBt1;
        this.rotateButton = imageBt2;
        this.cropImageView = cropImageView;
    }
}
