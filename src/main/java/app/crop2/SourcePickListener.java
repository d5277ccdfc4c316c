/*
 * Maps the item clicked in a source-picker dialog to a crop image source and passes that source to
 * a stored function.
 */
package app.crop2;

import android.content.DialogInterface;

import com.canhub.cropper.CropImageActivity;

public final class SourcePickListener implements DialogInterface.OnClickListener {
    /**
     * Called once per click with the chosen Source, and its return value is ignored.
     */
    public final kotlin.jvm.functions.Function1 openSource;

    public SourcePickListener(kotlin.jvm.functions.Function1 function1) {
        this.openSource = function1;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // First item opens the camera, any other the gallery
        this.openSource.invoke(i == 0 ? CropImageActivity.Source.CAMERA : CropImageActivity.Source.GALLERY);
    }
}
