/*
 * Dialog key listener that gives the crop activity a cancelled result and finishes it when Back is
 * released.
 */
package app.crop2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;

public final class CropCancelKeyListener implements DialogInterface.OnKeyListener {
    public final CropImageActivity activity;

    public CropCancelKeyListener(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Activity activity = this.activity;
        // Back key released: cancel the crop and close the screen
        if (i == 4 && keyEvent.getAction() == 1) {
            // Result code 0 is RESULT_CANCELED, so the caller sees the crop as cancelled.
            activity.setResult(0);
            activity.finish();
            activity.finish();
        }
        // True is returned for every key and action, so the dialog consumes all key events, not
        // only Back.
        return true;
    }
}
