package io.buffer

import java.io.IOException
import okio.Timeout
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * A timeout that is enforced by a background watchdog thread: when the deadline passes while
 * this timeout is entered, the watchdog calls [timedOut].
 */
open class AsyncTimeout : Timeout() {
    /** The next node in the watchdog queue.  */
  private var next: AsyncTimeout? = null

  /** The [System.nanoTime] value at which this times out.  */
  private var timeoutAt = 0L

    /**
     * Rejects a second enter and lets exit tell a removed node from one that never queued.
     */
    private var inQueue = false

    /** Adds this timeout to the watchdog queue, starting the watchdog thread when needed. */
    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        if (timeoutNanos == 0L && !hasDeadline) {
            return // No timeout and no deadline? Don't bother with the queue.
        }

        // All queue state is guarded by the class monitor, which the watchdog also waits on.
        synchronized(AsyncTimeout::class.java) {
            if (inQueue) throw IllegalStateException("Unbalanced enter/exit")
            inQueue = true
            // A null head means no watchdog is running; a new sentinel head comes with a new
            // thread.
            if (head == null) {
                head = AsyncTimeout();
                WatchdogThread().start();
            }
            val start = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
                // minOf() is undefined for absolute values, but meaningful for relative ones.
                timeoutAt = start + Math.min(timeoutNanos, deadlineNanoTime() - start)
            } else if (timeoutNanos != 0L) {
                timeoutAt = start + timeoutNanos
            } else if (hasDeadline) {
                timeoutAt = deadlineNanoTime()
            } else {
                // Unreachable: the early return already handles having neither a timeout nor a
                // deadline.
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = timeoutAt - start
            var prev = head!!
            while (true) {
                // Compares times relative to start, so nanoTime wraparound cannot misorder nodes;
                // ties go after existing nodes. A node due in 5 s lands after one due in 3 s and
                // before one due in 8 s.
                if (prev!!.next == null || remainingNanos < prev.next!!.timeoutAt - start) {
                    break;
                }
                prev = prev.next!!
            }
            next = prev.next
            prev.next = this;
            if (prev === head) {
                // Wake up the watchdog when inserting at the front.
                (AsyncTimeout::class.java as Object).notify()
            }
        }
    }

    /** Returns true if the timeout occurred.  */
    fun exit(): Boolean {
        val lock = AsyncTimeout::class.java as Object
        synchronized(lock) {
            // False when enter skipped the queue because neither a timeout nor a deadline was set.
            if (!inQueue) return false
            inQueue = false
            // Remove the node from the linked list.
            var prev = head
            while (prev != null) {
                if (prev.next === this) {
                    prev.next = next
                    next = null
                    return false
                }
                prev = prev.next
            }
            // The node is no longer queued: the watchdog already removed it because it timed out.
            return true
        }
    }

    /**
     * Returns an [IOException] to represent a timeout: an [InterruptedIOException] whose cause is
     * set to [cause] when it is non-null.
     */
    open fun newTimeoutException(cause: IOException?): IOException {
        val e = InterruptedIOException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    /** Invoked by the watchdog thread when the time between calls to [enter] and [exit] has exceeded the timeout.  */
    open fun timedOut() {}

    private class QueueHelper {
        companion object {
            @Throws(InterruptedException::class)
            fun awaitNextTimeout(): AsyncTimeout? {
                // Get the next eligible node.
                val node =  head!!.next
                if (node == null) {
                    // The queue is empty: wait for a node, and report the head once the idle timeout has passed.
                    val startNanos = System.nanoTime()
                    (AsyncTimeout::class.java as Object).wait(IDLE_TIMEOUT_MILLIS)
                    // The queue must still be empty and the full idle time elapsed; an early
                    // wakeup returns null so the watchdog loops.
                    return if (head!!.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS) {
                        head
                    } else {
                        null
                    }
                }

                val waitNanos = node.timeoutAt - System.nanoTime()
                if (waitNanos > 0) {
                    // The first node hasn't timed out yet; wait until it does.
                    val waitMillis = waitNanos / 1000000L
                    val lock = AsyncTimeout::class.java as Object
                    // wait takes millis plus a nanosecond remainder: 2,500,000 ns becomes 2 ms and
                    // 500,000 ns. Returning null makes the caller re-check, since the queue may
                    // change while waiting.
                    lock.wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                    return null
                }

                // The next node is due. Remove it from the queue and return it.
                head!!.next = node.next
                // With the link cleared, exit finds no predecessor and reports a timeout.
                node.next = null
                return node
            }
        }
    }

    private class WatchdogThread : Thread("Okio Watchdog") {
        init {
            // Daemon so a pending watchdog never keeps the process alive.
            isDaemon = true
        }

        override fun run() {
            while (true) {
                // Interrupts are swallowed so the watchdog keeps looping until the queue stays
                // idle.
                try {
                    var timedOut: AsyncTimeout? = null
                    val lock = AsyncTimeout::class.java as Object
                    synchronized(lock) {
                        val currentHead = head
                        // awaitNextTimeout waits on the class monitor, so it must be called while
                        // holding it.
                        timedOut = QueueHelper.awaitNextTimeout()

                        // The queue is completely empty. Let this thread exit and let another watchdog thread
                        // get created on the next call to [AsyncTimeout.enter].
                        if (timedOut === head) {
                            head = null
                            return
                        }
                    }
                    // Notify the timed-out node outside the lock.
                    timedOut?.timedOut()
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    companion object {
        /** The watchdog thread processes a linked list of pending timeouts, sorted in deadline order.  */
        private var head: AsyncTimeout? = null

        /** The duration of the idle timeout.  */
        private val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)

        /**
         * The 60 s idle limit in nanoseconds: 60,000,000,000.
         */
        private val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
    }
}
