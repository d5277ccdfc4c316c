/*
 * Stores a quad spanning -1 to 1 on both axes as four 2D vertices in a float buffer. It draws them
 * as a triangle strip, checking for GL errors before and after the draw.
 */
package app.gl

import android.opengl.GLES20
import com.otaliastudios.opengl.extensions.floatBufferOf
import java.nio.FloatBuffer
import com.otaliastudios.opengl.core.Egloo

class QuadShape : ShapeBase() {
    private val buffer = floatBufferOf(QUAD_VERTICES.size).apply {
        put(QUAD_VERTICES)
        // clear() resets position to 0 after put, so reads start at the first vertex.
        clear()
    }

    override val vertexBuffer: FloatBuffer
        get() = buffer

    fun draw() {
        Egloo.checkGlError("glDrawArrays start")
        // 8 floats at 2 per vertex gives 4 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexBuffer.limit() / coordsPerVertex)
        Egloo.checkGlError("glDrawArrays end")
    }

    companion object {
        @Deprecated("")
        private val QUAD_VERTICES = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
    }
}
