/*
 * Compiles one GL shader of the given type from source when it is constructed. On compile failure
 * it deletes the shader object and throws with the info log and the source. Otherwise handle keeps
 * the compiled shader id.
 */
package gl

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo

class GlShader internal constructor(@GlShaderType type: Int, source: String) {
    @GlHandle
    val handle: Int

    init {
        val shader = GLES20.glCreateShader(type)
        Egloo.checkGlError("glCreateShader type=$type")
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            val error =
                "Could not compile shader $type: '${GLES20.glGetShaderInfoLog(shader)}' source: $source"
            // The info log is read into error first, because it would be gone once the shader is
            // deleted.
            GLES20.glDeleteShader(shader)
            throw RuntimeException(error)
        }
        handle = shader
    }
}
