/*
 * Registers an event listener with the service held in the field, at most once per equal listener.
 * Under the lock on the service's list, the listener is checked against the pairs already
 * recorded, then wrapped in a c2_2 and stored as a (listener, wrapper) pair. The wrapper is then
 * handed to the service's i interface on the calling thread. If i is null, or that call throws one
 * of the caught exceptions, the wrapper goes to the service's b method inside a y1_2 instead.
 */
package app.measurement;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.y1_2;

import measurementapi.MeasurementListener;

public final class MeasurementListenerRegistrar {
    public final h2_2 service;

    public MeasurementListenerRegistrar(h2_2 service) {
        this.service = service;
    }

    public final void registerListener(OnEventListener listener) {
        h2_2 measurementService = this.service;
        // A null service fails here with a NullPointerException, before the lock is taken or
        // anything is recorded.
        measurementService.getClass();
        c2_2 wrapper;
        // The lock keeps the duplicate scan and the add atomic, so two threads registering the
        // same listener cannot both add a pair.
        synchronized (measurementService.e) {
            for (int i = 0; i < measurementService.e.size(); i++) {
                // Duplicates are found by equals on the first element of each pair; a repeat only
                // logs a warning and returns, and the first registration stays in effect.
                if (listener.equals(((Pair) measurementService.e.get(i)).first)) {
                    Log.w(measurementService.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new c2_2(listener);
            measurementService.e.add(new Pair(listener, wrapper));
        }
        if (measurementService.i != null) {
            try {
                measurementService.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(measurementService.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // This line is reached both when i is null and when the direct call threw; a successful
        // direct call returns before it.
        measurementService.b(new y1_2(measurementService, wrapper));
    }

    public interface OnEventListener extends MeasurementListener {
    }
}
