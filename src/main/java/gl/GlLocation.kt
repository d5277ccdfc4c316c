/*
 * Looks up an attribute or uniform location in a linked GL program and fails fast when the name is
 * absent. If the lookup returns a negative location, the constructor logs the error and throws, so
 * a constructed instance only ever holds a location of zero or more.
 */
package gl

import android.opengl.GLES20
import android.util.Log
import kotlin.NoWhenBranchMatchedException

class GlLocation(program: Int, type: Int, name: String) {
    val location: Int
    val checkedLocation: Int

    init {
        // type 1 looks up an attribute, type 2 a uniform
        location = when (type) {
            // Type 0 and any value other than 1 or 2 throw before any GL call is made.
            0 -> throw NullPointerException()
            1 -> GLES20.glGetAttribLocation(program, name)
            2 -> GLES20.glGetUniformLocation(program, name)
            else -> throw NoWhenBranchMatchedException()
        }
        if (location < 0) {
            val str = ("Unable to locate " + name) + " in program"
            Log.e("Egloo", str)
            throw RuntimeException(str)
        }
        checkedLocation = location
    }
}
