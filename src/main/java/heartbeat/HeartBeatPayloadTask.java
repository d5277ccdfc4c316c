/*
 * Builds the heartbeat payload string while holding the controller's lock, so it cannot interleave
 * with a store. It reads the stored heartbeats through c(), calls b() on the same storage, turns
 * each entry into an object with "agent" and "dates", wraps the array with "version" "2", then
 * gzips and Base64-encodes the JSON text. With nothing stored the JSON is
 * {"heartbeats":[],"version":"2"}.
 */
package heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import heartbeat.j_2;
import heartbeat.k_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatPayloadTask implements Callable {
    public final HeartBeatController controller;

    public HeartBeatPayloadTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        String encoded;

        synchronized (controller) {
            j_2 storage = controller.storage.get();
            ArrayList userHeartbeats = storage.c();
            // Runs after c() has returned the list, so the loop below works on the list already
            // obtained.
            storage.b();
            JSONArray heartbeatsJsonArray = new JSONArray();
            for (int i = 0; i < userHeartbeats.size(); i++) {
                k_2 singleDateHeartbeat = (k_2) userHeartbeats.get(i);

                JSONObject heartbeatJson = new JSONObject();
                heartbeatJson.put("agent", singleDateHeartbeat.b());
                // The dates from a() become a JSON array under "dates".
                heartbeatJson.put("dates", new JSONArray(singleDateHeartbeat.a()));
                heartbeatsJsonArray.put(heartbeatJson);
            }

            JSONObject heartbeatsPayloadJson = new JSONObject();
            heartbeatsPayloadJson.put("heartbeats", heartbeatsJsonArray);
            heartbeatsPayloadJson.put("version", "2");

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Gzipped JSON, written as URL-safe Base64 without padding or line breaks.
            try (Base64OutputStream base64OutputStream =
                         new Base64OutputStream(byteArrayOutputStream,
                                 Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                 GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                // Gzip writes into the Base64 stream, so bytes are compressed first and then
                // encoded; closing the resources in reverse order writes the gzip trailer and then
                // the last Base64 group.
                gzipOutputStream.write(heartbeatsPayloadJson.toString().getBytes("UTF-8"));
            }

            // Read only after the try block has closed both streams, so the output is complete;
            // Base64 output is ASCII, so UTF-8 decoding leaves it unchanged.
            encoded = byteArrayOutputStream.toString("UTF-8");
        }

        return encoded;
    }
}
