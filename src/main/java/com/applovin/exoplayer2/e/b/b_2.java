/*
 * Pulls audio frames out of an input through a state machine stepped by a(i_2, u_2). States 0 to 3
 * read leading metadata, a 42-byte header and the metadata blocks into j. State 4 publishes a seek
 * map, and state 5 copies frame bytes to the track g and commits one sample per frame. a(j_2) must
 * run first, since later states write to f and g. a(long, long) either restarts parsing or
 * repositions the seeker m, and state 5 hands reading to m while m.b() is true.
 */
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.d.w_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i_2;
import com.applovin.exoplayer2.e.j_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.e.m_2;
import com.applovin.exoplayer2.e.n_2;
import com.applovin.exoplayer2.e.o_2;
import com.applovin.exoplayer2.e.p_2;
import com.applovin.exoplayer2.e.u_2;
import com.applovin.exoplayer2.e.v_2;
import com.applovin.exoplayer2.e.x_2;
import com.applovin.exoplayer2.l.ai;
import com.applovin.exoplayer2.l.y_2;

import java.io.IOException;

public final class b_2 implements h_2 {

    public static final l_2 a = new w_2(1);

    // Set when bit 1 of the constructor flags is set.
    private final boolean d;
    private final m_2.a_2 e;
    // Header bytes peeked from the input in state 1.
    private final byte[] b;
    // Read buffer for frame data.
    private final y_2 c;

    private j_2 f;
    private x_2 g;
    // Parsing state, 0 to 5.
    private int h;
    /**
     * Read in state 4 by n_2.c and passed to every frame check and to the seeker.
     */
    private int l;
    // Minimum frame size, never below 6.
    private int k;
    private p_2 j;
    private com.applovin.exoplayer2.g.a_2 i;
    // Seeker created in b(long, long).
    private a_2 m;
    // Sample index of the current frame; -1 while it still has to be read.
    private long o;
    // Bytes written for the current frame.
    private int n;

    public b_2() {
        this(0);
    }

    private static h_2[] b() {
        return new h_2[]{new b_2()};
    }

    public static h_2[] d() {
        return b();
    }

    @Override
    public boolean a(i_2 input) throws IOException {
        n_2.a(input, false);
        return n_2.a(input);
    }

    @Override
    public void a(j_2 output) {
        this.f = output;
        g = output.a(0, 1);
        output.a();
    }

    @Override
    public void a(long timeUs, long position) {
        // Time 0 restarts parsing at state 0; any other time keeps j and only repositions m when
        // it exists.
        if (timeUs == 0) {
            h = 0;
        } else if (m != null) {
            m.a(position);
        }
        // A nonzero position is mid-stream, so -1 makes state 5 read the sample index before
        // copying anything; the buffer is emptied so stale bytes are dropped.
        o = position != 0 ? -1 : 0;
        n = 0;
        c.a(0);
    }

    @Override
    public int a(i_2 input, u_2 holder) throws IOException {
        switch (h) {
            case 0:
                b(input);
                return 0;

            case 1:
                c(input);
                return 0;

            case 2:
                d(input);
                return 0;

            case 3:
                e(input);
                return 0;

            case 4:
                f(input);
                return 0;

            case 5:
                return b(input, holder);

            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void c() {
    }

    public b_2(int flags) {
        b = new byte[42];
        c = new y_2(new byte[32768], 0);
        d = (flags & 1) != 0;
        e = new m_2.a_2();
        h = 0;
    }

    private void b(i_2 input) throws IOException {
        i = n_2.b(input, !d);
        h = 1;
    }

    private void c(i_2 input) throws IOException {
        byte[] header = b;
        input.d(header, 0, header.length);
        input.a();
        h = 2;
    }

    private void d(i_2 input) throws IOException {
        n_2.b(input);
        h = 3;
    }

    private void e(i_2 input) throws IOException {
        n_2.a_2 reader = new n_2.a_2(j);
        boolean isLastBlock = false;
        // Reads blocks until n_2.a reports the last one, copying the reader's result into j after
        // each block.
        while (!isLastBlock) {
            isLastBlock = n_2.a(input, reader);
            j = ai.a(reader.a);
        }
        com.applovin.exoplayer2.l.a_2.b(j);
        // Values under 6 are raised, so a j.c of 0 gives a k of 6.
        k = Math.max(j.c, 6);
        // Builds the format from the header bytes peeked in state 1 and from i filled in state 0,
        // so both states must run first.
        ai.a(g).a(j.a(b, i));
        h = 4;
    }

    private void f(i_2 input) throws IOException {
        l = n_2.c(input);
        ai.a(f).a(b(input.c(), input.d()));
        h = 5;
    }

    private int b(i_2 input, u_2 holder) throws IOException {
        com.applovin.exoplayer2.l.a_2.b(g);
        com.applovin.exoplayer2.l.a_2.b(j);
        com.applovin.exoplayer2.e.a_2 seeker = m;
        if (seeker != null && seeker.b()) {
            return m.a(input, holder);
        }
        // After a seek, the first pass only reads the frame's sample index and copies no bytes.
        if (o == -1) {
            o = m_2.a(input, j);
            return 0;
        }
        int limit = c.b();
        boolean readToEndOfInput = false;
        // At end of input with nothing left buffered, the last frame's sample is committed before
        // -1 is returned.
        if (limit < 32768) {
            int read = input.a(c.d(), limit, 32768 - limit);
            readToEndOfInput = read == -1;
            if (!readToEndOfInput) {
                c.c(limit + read);
            } else if (c.a() == 0) {
                a();
                return -1;
            }
        }
        int frameStartPosition = c.c();
        // Skipping k minus n bytes keeps the search from matching the current frame's own start;
        // with k = 6 and n = 0, 6 bytes are skipped when that many are buffered.
        if (n < k) {
            c.e(Math.min(k - n, c.a()));
        }
        long nextFrameSampleIndex = a(c, readToEndOfInput);
        int bytesToFrame = c.c() - frameStartPosition;
        c.d(frameStartPosition);
        g.a(c, bytesToFrame);
        n += bytesToFrame;
        // A found frame closes the current sample with size n and starts the next one at the
        // returned sample index.
        if (nextFrameSampleIndex != -1) {
            a();
            n = 0;
            o = nextFrameSampleIndex;
        }
        // Fewer than 16 bytes are too few to test for a frame start, so they move to the front:
        // position 32760 and limit 32768 move 8 bytes to index 0 and set the limit to 8.
        if (c.a() < 16) {
            int salvageBytes = c.a();
            System.arraycopy(c.d(), c.c(), c.d(), 0, salvageBytes);
            c.d(0);
            c.c(salvageBytes);
        }
        return 0;
    }

    private long a(y_2 data, boolean readToEndOfInput) {
        com.applovin.exoplayer2.l.a_2.b(j);
        int frameStartOffset = 0;
        int searchPosition = data.c();
        // Normally only positions with 16 bytes after them are tested, so a partial header is
        // never parsed; on a match, e.a filled by m_2.a is the next frame's sample index.
        while (searchPosition <= data.b() - 16) {
            data.d(searchPosition);
            if (m_2.a(data, j, l, e)) {
                data.d(searchPosition);
                return e.a;
            }
            searchPosition++;
        }
        // At end of input no more data arrives, so positions down to k bytes before the limit are
        // tried too; an IndexOutOfBoundsException or a read past the limit counts as no match.
        if (readToEndOfInput) {
            while (searchPosition <= data.b() - k) {
                data.d(searchPosition);
                try {
                    frameStartOffset = m_2.a(data, j, l, e) ? 1 : 0;
                } catch (IndexOutOfBoundsException e) {
                    frameStartOffset = 0;
                }
                if (data.c() > data.b()) {
                    frameStartOffset = 0;
                }
                if (frameStartOffset != 0) {
                    data.d(searchPosition);
                    return e.a;
                }
                searchPosition++;
            }
            // No frame start was found, so all remaining bytes belong to the current frame.
            data.d(data.b());
        } else {
            // Bytes before the first untested position are written to the current frame; the rest
            // wait for more data.
            data.d(searchPosition);
        }
        return -1;
    }


    private void a() {
        // For example, o = 88200 with j.e = 44100 gives 2,000,000 microseconds.
        long timeUs = o * 1000000L / ai.a(j).e;
        ai.a(g).a(timeUs, 1, n, 0, null);
    }

    private v_2 b(long firstFramePosition, long streamLength) {
        com.applovin.exoplayer2.l.a_2.b(j);
        p_2 streamInfo = this.j;
        // When j.k is set, an o_2 map is used. An unknown length (-1) or a non-positive j.j gives
        // a v_2.b_2 built from j.a(). Otherwise an a_2 seeker is created and kept in m for state
        // 5.
        if (streamInfo.k != null) {
            return new o_2(streamInfo, firstFramePosition);
        }
        if (streamLength == -1 || streamInfo.j <= 0) {
            return new v_2.b_2(streamInfo.a());
        }
        m = new a_2(streamInfo, l, firstFramePosition, streamLength);
        return m.a();
    }

}
