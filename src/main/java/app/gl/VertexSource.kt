/*
 * Gives each vertex source its own identity matrix copy and a buffer.
 */
package app.gl

import java.nio.FloatBuffer
import com.otaliastudios.opengl.core.Egloo

abstract class VertexSource {
    val vertices = Egloo.IDENTITY_MATRIX.clone()

    abstract val vertexBuffer: FloatBuffer
}
