/*
 * One class built around an integer type code that implements six callback interfaces. Some
 * methods switch on the code to pick a behaviour, and the rest ignore it. The extractor factory
 * branches on code 3, bundle restoring branches on code 1, and apply has separate branches for
 * codes 6, 7 and 8, with any other code taking its default branch.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import encoding.Encoding;
import eventstore.EventStore;
import photo.AlbumModel;
import photo.PickPhotoModel;
import app.preview.DateTimePreviewModel;
import app.result.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class s_2 implements p_2.b_2, com.applovin.exoplayer2.g_2.a_2, h_2, com.applovin.exoplayer2.e.l_2, EventStore.Function, m.a_2 {

    /**
     * Fixed at construction. Each switching method reads its own codes, and a code it does not
     * list falls to that method's default.
     */
    public final int c;

    public s_2(int type) {
        this.c = type;
    }

    /**
     * Calls b() on the object passed in; the type code plays no part.
     */
    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Code 3 returns one extractor array and every other code returns a different one.
        switch (this.c) {
            case 3:
                return com.applovin.exoplayer2.e.a.a_2.e();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Both branches make the same call with this instance, so the type code has no effect
        // here.
        switch (this.c) {
            case 3:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.c) {
            case 1:
                // Code 1 restores through ab_2.e_2; every other code uses x_2.c.
                return ab_2.e_2.b(bundle);
            default:
                return com.applovin.exoplayer2.x_2.c(bundle);
        }
    }

    @Override
    public final void invoke(Object obj, m_2 flagSet) {
        // Passes the listener and the flag set to a_2.i0 without looking at the type code.
        a_2.i0((b_2) obj, flagSet);
    }

    @Override
    public final Object apply(Object obj) {
        int type = this.c;
        boolean matched = false;
        switch (type) {
            case 6:
                // Code 6 reads column 0 of each remaining cursor row as a blob and returns the
                // blobs joined in row order. If no rows remain, the result is a zero-length array.
                // For example, blobs of 3 and 5 bytes give a total of 8 and are copied at offsets
                // 0 and 3.
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                // Join all blobs into one array
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            case 7:
                // Code 7 returns true for any resource that is not a Success; for a Success it
                // returns the helper's result on the body.
                Resource resource = (Resource) obj;
                if (!(resource instanceof Resource.Success)) {
                    return Boolean.TRUE;
                }
                Resource.Success success = (Resource.Success) resource;
                return Boolean.valueOf(androidx.activity.AppViewHelpers.n((DateTimePreviewModel) success.body));
            case 8:
                // Code 8 returns true only when the resource state equals 4.
                if (((Resource) obj).state == 4) {
                    matched = true;
                }
                return Boolean.valueOf(matched);
            default:
                Resource resource2 = (Resource) obj;
                // The branch casts to Success without a type check, relying on state 3 meaning a
                // Success.
                if (resource2.state == 3) {
                    PickPhotoModel pickPhotoModel = (PickPhotoModel) ((Resource.Success) resource2).body;
                    Iterable iterable = pickPhotoModel.albums;
                    // True when at least one album has a positive count
                    boolean hasCount = false;
                    // An empty Collection skips the loop, so hasCount stays false. An iterable
                    // that is not a Collection is always iterated.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            AlbumModel albumModel = (AlbumModel) it.next();
                            if (albumModel.count > 0) {
                                hasCount = true;
                                break;
                            }
                        }
                    }
                    // The result is true only when some album has a positive count and the model's
                    // enabled flag is also set.
                    if (hasCount && pickPhotoModel.enabled) {
                        matched = true;
                    }
                }
                return Boolean.valueOf(matched);
        }
    }
}
