/*
 * One object serves as activity-result, task-continuation, LiveData-observer and palette callback,
 * and each method casts the shared target to the type that callback needs. An instance is
 * therefore usable only through the interface that matches the target it was built with. The other
 * methods would throw ClassCastException. Results and values are passed straight on to the target,
 * apart from the palette and task paths, which do their own work.
 */
package app.crop2;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.ads.AdsDialogFragment;

import com.canhub.cropper.CropImageActivity;
import com.faketextmessage.waprank.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.ixbevia.nextlibabc.app.NextGenApp;

import java.io.File;

import m0.b0_2;

import s7.a0_2;

/**
 * Shared callback whose target depends on which of its interfaces is invoked.
 */
public final class CallbackAdapter implements ActivityResultCallback, Continuation, Observer, h1.b_2.d_2 {
    /**
     * Its runtime type decides which one callback method this instance may serve.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object value) {
        // The received value is cast to Uri and handed to the crop activity as is.
        CropImageActivity activity = (CropImageActivity) this.target;
        Uri uri = (Uri) value;
        activity.k(uri);
    }

    @Override
    public final void b(h1.b_2 palette) {
        AdsDialogFragment fragment = (AdsDialogFragment) this.target;
        // A null palette leaves both views unchanged.
        if (palette != null) {
            NextGenApp app = fragment.app;
            // Fall back to the accent color when the palette has no matching swatch
            int color = c0.a_2.d_2.a(app, R.color.color_accent);
            h1.b_2.e_2 swatch = (h1.b_2.e_2) palette.c.getOrDefault(h1.d_2.f, null);
            if (swatch != null) {
                // A matching swatch replaces the accent color with its own color value.
                color = swatch.d;
            }
            fragment.binding.cardView.setCardBackgroundColor(color);
            // The same color is used for the card background and, as a single-color tint list, for
            // the tint view.
            ColorStateList list = ColorStateList.valueOf(color);
            b0_2.i_2.q(fragment.binding.tintView, list);
        }
    }

    @Override
    public final void onChanged(Object value) {
        kf.l_2 function1 = (kf.l_2) this.target;
        function1.invoke(value);
    }

    /**
     * Returns Boolean true once the report is enqueued, whether or not its file could be deleted
     * afterwards, and false otherwise.
     */
    @Override
    public final Object then(Task task) {
        boolean sent;
        if (task.isSuccessful()) {
            a0_2 result = (a0_2) task.getResult();
            com.google.gson.internal.b_2 logger = com.google.gson.internal.b_2.d;
            logger.i("Crashlytics report successfully enqueued to DataTransport: " + result.c());
            File file = result.b();
            if (file.delete()) {
                logger.i("Deleted report file: " + file.getPath());
            } else {
                logger.B("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            sent = true;
        } else {
            // On failure the task's exception is only logged and the report file is kept.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    task.getException());
            sent = false;
        }
        return sent;
    }
}
