/*
 * Holds one captured object in c for three callbacks. Each callback casts c to the type it needs:
 * the event path passes it to a_2.q, the Task continuation copies a finished task's outcome into a
 * TaskCompletionSource, and the mapping turns a photo-state resource into a title string.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;

import androidx.lifecycle.l0_2;

import com.applovin.exoplayer2.l.p_2;
import com.faketextmessage.waprank.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.jalmelia.fakeimess.app.PrankApp;

import common.TaskUtils;
import photo.AlbumModel;
import photo.PhotoState;
import app.result.Resource;
import runtime.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class u0_2 implements p_2.a_2, Continuation, m.a_2 {

    public final Object c;

    public u0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.q((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.c;
        ExecutorService executorService = TaskUtils.executor;
        // A successful task copies its result and a failed task copies its exception. A task that
        // has neither, such as a canceled one, leaves the completion source untouched.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
            return null;
        }
        if (task.getException() != null) {
            taskCompletionSource.setException(task.getException());
        }
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        Object valueOf;
        Context context = (PrankApp) this.c;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(context, "$app");
        if (resource instanceof Resource.Success) {
            PhotoState photoState = (PhotoState) ((Resource.Success) resource).body;
            // The count is shown only in select mode. Outside it, and for any resource that is not
            // a Success, the plain select_items string is returned.
            if (photoState.selectMode) {
                Iterable iterable = photoState.items;
                int selectedCount = 0;
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        // Counts the selected items. If the increment wraps the count negative,
                        // l0_2.p() runs and the method does not return normally.
                        if (((AlbumModel) it.next()).selected && (selectedCount = selectedCount + 1) < 0) {
                            l0_2.p();
                            throw null;
                        }
                    }
                }
                // With zero items selected the result is select_items again. Otherwise it is the
                // select_photo plural for the count, so 3 selected picks the quantity form for 3
                // with 3 formatted in.
                valueOf = selectedCount == 0 ? context.getString(R.string.select_items) : context.getResources().getQuantityString(R.plurals.select_photo, selectedCount, Integer.valueOf(selectedCount));
            } else {
                valueOf = context.getString(R.string.select_items);
            }
        } else {
            valueOf = context.getString(R.string.select_items);
        }
        return valueOf;
    }
}
