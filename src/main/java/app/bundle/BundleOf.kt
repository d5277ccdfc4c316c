/*
 * Builds an Android Bundle from key–value pairs, picking the typed put method from each value's
 * runtime type. Pairs are written in order, so a repeated key keeps its last value. Arrays of
 * references are sorted by their element class through reflection. Values no earlier branch
 * matches go to Serializable and then to the binder and size helpers in this package; anything
 * else throws IllegalArgumentException naming the type and key. The order of the when branches
 * decides which put method a value reaches.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // The pair count is only a capacity hint; the bundle still grows as needed.
    val b = Bundle(pairs.size)

    for ((key, value) in pairs) {
        when (value) {
            null -> b.putString(key, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> {
                b.putBoolean(key, value)
            }
            is Byte -> {
                b.putByte(key, value)
            }
            is Char -> {
                b.putChar(key, value)
            }
            is Double -> {
                b.putDouble(key, value)
            }
            is Float -> {
                b.putFloat(key, value)
            }
            is Int -> {
                b.putInt(key, value)
            }
            is Long -> {
                b.putLong(key, value)
            }
            is Short -> {
                b.putShort(key, value)
            }

            // References
            is Bundle -> {
                b.putBundle(key, value)
            }
            is CharSequence -> {
                b.putCharSequence(key, value)
            }
            is Parcelable -> {
                b.putParcelable(key, value)
            }

            // Scalar arrays
            is BooleanArray -> {
                b.putBooleanArray(key, value)
            }
            is ByteArray -> {
                b.putByteArray(key, value)
            }
            is CharArray -> {
                b.putCharArray(key, value)
            }
            is DoubleArray -> {
                b.putDoubleArray(key, value)
            }
            is FloatArray -> {
                b.putFloatArray(key, value)
            }
            is IntArray -> {
                b.putIntArray(key, value)
            }
            is LongArray -> {
                b.putLongArray(key, value)
            }
            is ShortArray -> {
                b.putShortArray(key, value)
            }

            // Reference arrays
            is Array<*> -> {
                // This is the array's runtime element class, not its declared type. For example,
                // arrayOf("a") has String, but arrayOf<Any>("a") has Object, which fails every
                // check below and throws. The non-null assertion holds because the value is known
                // to be an array.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        b.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is tested before CharSequence; otherwise string arrays would be
                    // stored as CharSequence arrays.
                    String::class.java.isAssignableFrom(componentType) -> {
                        b.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        b.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // For example, an Array<Int> has Integer elements and is stored whole as one
                    // Serializable value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        b.putSerializable(key, value)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> b.putSerializable(key, value)

            else -> when (value) {
                is IBinder -> putBinder(b, key, value)
                is Size -> putSize(b, key, value)
                is SizeF -> putSizeF(b, key, value)
                else -> throw IllegalArgumentException(
                    "Illegal value type ${value::class.java.canonicalName} for key \"$key\""
                )
            }
        }
    }

    // With no pairs, the result is an empty bundle.
    return b
}
