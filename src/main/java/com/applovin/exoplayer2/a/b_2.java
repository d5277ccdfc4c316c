/*
 * Declares a callback interface whose void methods, overloaded under the names a through h, each
 * take a b_2.a_2 value first and then a payload, except for one overload that takes an an and a
 * b_3. The nested a_2 is an immutable ten-field value whose equals and hashCode cover every field.
 * The nested b_3 pairs a com.applovin.exoplayer2.l.m_2 with a SparseArray of a_2 values copied
 * from a caller's array. None of the methods has a default body, so an implementing class must
 * supply all of them, deprecated ones included.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.p_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;

public interface b_2 {

    /**
     * Deprecated overloads stay abstract, so every implementing class still has to provide a body
     * for them.
     */
    @Deprecated
    void a(a_2 eventTime);

    void a(a_2 eventTime, float value);

    void a(a_2 eventTime, int value);

    void a(a_2 eventTime, int first, int second);

    @Deprecated
    void a(a_2 eventTime, int first, int second, int third, float ratio);

    void a(a_2 eventTime, int value, long time);

    void a(a_2 eventTime, int value, long firstTime, long secondTime);

    @Deprecated
    void a(a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 stats);

    @Deprecated
    void a(a_2 eventTime, int value, com.applovin.exoplayer2.v_2 input);

    @Deprecated
    void a(a_2 eventTime, int value, String name, long time);

    void a(a_2 eventTime, long time);

    void a(a_2 eventTime, long time, int value);

    void a(a_2 eventTime, ab_2 item, int value);

    void a(a_2 eventTime, ac_2 parameters);

    void a(a_2 eventTime, ak item);

    void a(a_2 eventTime, am data);

    void a(a_2 eventTime, an.a_2 data);

    void a(a_2 eventTime, an.e_2 previous, an.e_2 current, int value);

    void a(a_2 eventTime, com.applovin.exoplayer2.c.e_2 stats);

    void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 data);

    void a(a_2 eventTime, ad_2 tracks, h_2 selection);

    void a(a_2 eventTime, j_2 load, m_2 media);

    void a(a_2 eventTime, j_2 load, m_2 media, IOException error, boolean canceled);

    void a(a_2 eventTime, m_2 media);

    void a(a_2 eventTime, o_2 data);

    @Deprecated
    void a(a_2 eventTime, com.applovin.exoplayer2.v_2 input);

    void a(a_2 eventTime, com.applovin.exoplayer2.v_2 input, com.applovin.exoplayer2.c.h_2 details);

    void a(a_2 eventTime, Exception error);

    void a(a_2 eventTime, Object output, long time);

    void a(a_2 eventTime, String name);

    @Deprecated
    void a(a_2 eventTime, String name, long time);

    void a(a_2 eventTime, String name, long firstTime, long secondTime);

    void a(a_2 eventTime, boolean flag);

    @Deprecated
    void a(a_2 eventTime, boolean flag, int value);

    /**
     * This is the only overload whose first parameter is not a b_2.a_2; it receives an an together
     * with a b_3 built as shown below.
     */
    void a(an player, b_3 events);

    @Deprecated
    void b(a_2 eventTime);

    void b(a_2 eventTime, int value);

    void b(a_2 eventTime, int value, long firstTime, long secondTime);

    @Deprecated
    void b(a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 stats);

    void b(a_2 eventTime, com.applovin.exoplayer2.c.e_2 stats);

    void b(a_2 eventTime, j_2 load, m_2 media);

    @Deprecated
    void b(a_2 eventTime, com.applovin.exoplayer2.v_2 input);

    void b(a_2 eventTime, com.applovin.exoplayer2.v_2 input, com.applovin.exoplayer2.c.h_2 details);

    void b(a_2 eventTime, Exception error);

    void b(a_2 eventTime, String name);

    @Deprecated
    void b(a_2 eventTime, String name, long time);

    void b(a_2 eventTime, String name, long firstTime, long secondTime);

    void b(a_2 eventTime, boolean flag);

    void b(a_2 eventTime, boolean flag, int value);

    @Deprecated
    void c(a_2 eventTime);

    void c(a_2 eventTime, int value);

    void c(a_2 eventTime, com.applovin.exoplayer2.c.e_2 stats);

    void c(a_2 eventTime, j_2 load, m_2 media);

    void c(a_2 eventTime, Exception error);

    void c(a_2 eventTime, boolean flag);

    void d(a_2 eventTime);

    @Deprecated
    void d(a_2 eventTime, int value);

    void d(a_2 eventTime, com.applovin.exoplayer2.c.e_2 stats);

    void d(a_2 eventTime, Exception error);

    @Deprecated
    void d(a_2 eventTime, boolean flag);

    void e(a_2 eventTime);

    void e(a_2 eventTime, int value);

    void e(a_2 eventTime, boolean flag);

    void f(a_2 eventTime);

    void f(a_2 eventTime, int value);

    void g(a_2 eventTime);

    void h(a_2 eventTime);

    /**
     * All ten fields are final and assigned only in the constructor, and equality and hashing are
     * defined over all of them.
     */
    final class a_2 {

        public final long a;

        public final ba_2 b;

        public final int c;

        public final p_2.a_2 d;

        public final long e;

        public final ba_2 f;

        public final int g;

        public final p_2.a_2 h;

        public final long i;

        public final long j;

        /**
         * Stores each argument in the field of the same name without checks; null is accepted for
         * the four object fields, which equals and hashCode handle through Objects.
         */
        public a_2(long a, ba_2 b, int c, p_2.a_2 d,
                   long e, ba_2 f, int g,
                   p_2.a_2 h, long i,
                   long j) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
            this.f = f;
            this.g = g;
            this.h = h;
            this.i = i;
            this.j = j;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Uses an exact class match rather than instanceof; because a_2 is final the two
            // agree, and a null argument returns false before the cast.
            if (other == null || a_2.class != other.getClass()) {
                return false;
            }
            a_2 eventTime = (a_2) other;
            // The six primitive fields are compared before the four object fields, and
            // Objects.equal lets two null references match instead of throwing.
            return a == eventTime.a
                    && c == eventTime.c
                    && e == eventTime.e
                    && g == eventTime.g
                    && i == eventTime.i
                    && j == eventTime.j
                    && Objects.equal(b, eventTime.b)
                    && Objects.equal(d, eventTime.d)
                    && Objects.equal(f, eventTime.f)
                    && Objects.equal(h, eventTime.h);
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, so equal instances always produce
            // equal hash codes; the primitives are boxed for the varargs call.
            return Objects.hashCode(
                    a,
                    b,
                    c,
                    d,
                    e,
                    f,
                    g,
                    h,
                    i,
                    j);
        }
    }

    /**
     * Pairs an m_2 with a SparseArray holding one a_2 entry per key that the m_2 reports.
     */
    final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 a;
        private final SparseArray<a_2> b;

        public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> eventTimes) {
            this.a = flags;
            // flags.a() serves both as the initial capacity and as the loop bound, so the array is
            // sized for exactly the keys visited.
            SparseArray<a_2> copiedEventTimes = new SparseArray<>(flags.a());
            for (int i = 0; i < flags.a(); i++) {
                int event = flags.b(i);
                // Each key comes from flags.b(i). The value stored for it in eventTimes, which
                // SparseArray.get returns as null when absent, is passed through
                // com.applovin.exoplayer2.l.a_2.b and then appended under the same key, so only
                // keys listed by flags are kept.
                copiedEventTimes.append(event, com.applovin.exoplayer2.l.a_2.b(eventTimes.get(event)));
            }
            this.b = copiedEventTimes;
        }
    }
}
