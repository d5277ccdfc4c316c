/*
 * Provides static helpers: finding a NavController from a fragment, decoding unsigned and
 * fixed-point numbers from a ByteBuffer, comparing with nulls first, narrowing Long to Int,
 * wrapping executors and locating a media cache directory. The ByteBuffer readers advance the
 * buffer's position, so the order of calls must match the order of the fields in the data.
 * compareNullable is the ordering that ChatComparator depends on. It also holds a fixed palette of
 * colour strings and two mutable nullable fields.
 */
package app.util

import androidx.navigation.Navigation
import com.google.common.base.Strings
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import java.io.File
import java.nio.ByteBuffer
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object CommonUtils {
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            // Throws without a message, so callers get no detail about which condition failed.
            throw IllegalArgumentException()
        }
    }

    fun objectsEqual(a: Any?, b: Any?): Boolean {
        // Uses Kotlin ==, so two nulls are equal and a single null is never equal to a non-null
        // value.
        return a == b
    }

    fun stringEquals(a: Any?, b: String?): Boolean {
        return a == b
    }

    var sStore: ViewModelStore? = null
    var sInstance: CommonUtils? = null

    /**
     * Walks up the fragment chain. At each level it first checks the fragment itself, then the
     * primary navigation fragment of its parent fragment manager. A NavHostFragment found at
     * either step ends the search. parentFragmentManager throws IllegalStateException for a
     * fragment that is not attached.
     */
    fun findNavController(fragment: Fragment): NavController {
        var primaryNavFragment: Fragment? = fragment
        while (primaryNavFragment != null) {
            if (primaryNavFragment is NavHostFragment) {
                val navController = primaryNavFragment.navController
                if (navController != null) {
                    return navController
                } else {
                    throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
                }
            }
            // Also check the primary navigation fragment of this fragment's manager.
            val primaryNavFragmentFrom = primaryNavFragment.parentFragmentManager.primaryNavigationFragment
            if (primaryNavFragmentFrom is NavHostFragment) {
                val navController = primaryNavFragmentFrom.navController
                if (navController != null) {
                    return navController
                } else {
                    throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
                }
            }
            primaryNavFragment = primaryNavFragment.parentFragment
        }
        // Fall back to the fragment's view, or to the dialog's window for a dialog fragment.
        var dialogView: View? = fragment.view
        // Navigation.findNavController searches the view and its ancestors and throws
        // IllegalStateException when none is set.
        if (dialogView != null) {
            return Navigation.findNavController(dialogView)
        }
        val parentFragment = fragment
        // A dialog fragment's own view can be null, so its dialog window's decor view is tried
        // next.
        if (parentFragment is DialogFragment) {
            dialogView = parentFragment.dialog?.window?.decorView
        }
        if (dialogView != null) {
            return Navigation.findNavController(dialogView)
        }

        throw IllegalStateException("Fragment $fragment does not have a NavController set")
    }


    /**
     * Reads a big-endian signed 2.30 fixed-point number.
     */
    fun readFixed2_30(buffer: ByteBuffer): Double {
        val buf = ByteArray(4)
        buffer[buf]
        // Bytes are assembled by hand in big-endian order, whatever order the buffer is set to.
        // The masks remove the sign extension of each byte. Bytes 40 00 00 00 give 2^30, which
        // divides to 1.0. buffer[buf] needs four remaining bytes, or it throws
        // BufferUnderflowException.
        val bits = (buf[0].toInt() shl 24 and -0x1000000) or
            (buf[1].toInt() shl 16 and 0xff0000) or
            (buf[2].toInt() shl 8 and 0xff00) or
            (buf[3].toInt() and 0xff)
        return bits / 1073741824.0
    }

    /**
     * Reads a big-endian signed 16.16 fixed-point number.
     */
    fun readFixed16_16(buffer: ByteBuffer): Double {
        val buf = ByteArray(4)
        buffer[buf]
        val bits = (buf[0].toInt() shl 24 and -0x1000000) or
            (buf[1].toInt() shl 16 and 0xff0000) or
            (buf[2].toInt() shl 8 and 0xff00) or
            (buf[3].toInt() and 0xff)
        // Bytes 00 01 80 00 give 98304, and 98304 / 65536 is 1.5. FF FF FF FF gives -1, which is
        // about -0.0000153.
        return bits / 65536.0
    }

    fun readUInt32(buffer: ByteBuffer): Long {
        // buffer.int follows the buffer's byte order. Negative values get 2^32 added, so -1
        // becomes 4294967295.
        var value = buffer.int.toLong()
        if (value < 0) value += 1L shl 32
        return value
    }

    fun readUInt64(buffer: ByteBuffer): Long {
        var value = readUInt32(buffer)
        // A high word of 2^31 or more shifts into the sign bit and throws. By then only four bytes
        // have been consumed; otherwise the low word is added and eight bytes are consumed.
        val shifted = value shl 32
        if (shifted < 0) {
            throw RuntimeException(
              "I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt"
            )
        }
        value = shifted + readUInt32(buffer)
        return value
    }

    /**
     * Compares two nullable values, ordering null before any other value.
     */
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int {
        @Suppress("UNCHECKED_CAST")
        return when {
            // Identity covers two nulls, which return 0. Non-null values use a's compareTo, which
            // throws ClassCastException for incompatible types.
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> (a as Comparable<Any>).compareTo(b as Any)
        }
    }

    /**
     * Returns `x` limited to the [Int] range.
     */
    fun clampToInt(x: Long): Int {
        return when {
            // 3_000_000_000 becomes Int.MAX_VALUE, and -3_000_000_000 becomes Int.MIN_VALUE.
            x > Int.MAX_VALUE.toLong() -> {
                Int.MAX_VALUE
            }
            x < Int.MIN_VALUE.toLong() -> {
                Int.MIN_VALUE
            }
            else -> {
                x.toInt()
            }
        }
    }

    /**
     * Returns `x` as an [Int].
     *
     *
     * If `x` is outside the [Int] range then an [IllegalArgumentException] is
     * thrown.
     */
    fun toIntChecked(x: Long): Int {
        // Truncation followed by a round-trip check catches overflow: 2^31 truncates to
        // Int.MIN_VALUE, does not match, and throws.
        val i = x.toInt()
        require(i.toLong() == x) { Strings.lenientFormat("Out of range: %s", x) }
        return i
    }

    fun dateFromMacTime(seconds: Long): Date {
        // Seconds equal to 2082844800 give Date(0). Smaller values give dates before that point,
        // and the result is multiplied by 1000 to get milliseconds.
        return Date((seconds - 2082844800L) * 1000L)
    }


    /**
     * Returns the given executor if it is the direct executor, otherwise returns a new wrapped executor.
     */
    fun wrapExecutor(executor: Executor, listener: SettableFuture<*>): Executor {
        // The direct executor is matched by identity and passed through. Any other executor is
        // wrapped so that a RejectedExecutionException goes to the listener future instead of
        // being thrown to the caller.
        return if (executor === MoreExecutors.directExecutor()) executor else Executor { r ->
            try { executor.execute(r) } catch (e: RejectedExecutionException) { listener.setException(e) }
        }
    }

    fun getMediaCacheDir(context: Context): File {
        // The result of mkdirs is ignored, so the same File is returned even when the directory
        // could not be created.
        val cacheDir = File(context.cacheDir.absolutePath, "MediaMessage")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Sixteen colour strings in #AARRGGBB form, all with alpha ff and in mixed letter case.
     */
    val colorHexes = arrayOf<String>(
      "#ffa5b337",
      "#ffff2e74",
      "#fff57f17",
      "#ff546e7a",
      "#ff26c6da",
      "#ffd500f9",
      "#ff26a69a",
      "#ffab47bc",
      "#ff3d5afe",
      "#ff64ffda",
      "#FF3F51B5",
      "#FF9C27B0",
      "#ff607d8b",
      "#ff64dd17",
      "#ff00e676",
      "#ffcddc39"
    )

}
