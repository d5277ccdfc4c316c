/*
 * Holds two captured values. invoke passes them to a_2.x, and call records dropped-event counts
 * from a map onto a fragment's metrics store inside a sync guard.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import base.BaseChatFragment;
import metrics.DropRecord;
import sync.SyncGuard;

import java.util.Map;
import java.util.Set;

public final class v_2 implements p_2.a_2, SyncGuard.CriticalSection {

    public final Object c;
    public final Object d;

    public v_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.x((b_2.a_2) this.c, (Exception) this.d, (b_2) obj);
    }

    @Override
    public final Object call() {
        BaseChatFragment baseChatFragment = (BaseChatFragment) this.c;
        Map map = (Map) this.d;
        baseChatFragment.getClass();
        // Each map entry becomes one drop record with reason INVALID_PAYLOD, the key as its name
        // and the Integer value widened to a long. For example, {"a"=2} records a count of 2 for
        // "a", and an empty map records nothing.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            long count = ((Integer) entry.getValue()).intValue();
            DropRecord.Reason reason = DropRecord.Reason.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            baseChatFragment.metricsStore.recordDropped(count, reason, key);
        }
        return null;
    }
}
