package app.gl

import com.bumptech.glide.manager.b_2
import java.nio.FloatBuffer
import render.egl.GlLog

/**
 * Subclasses supply the buffer that GL draws read from.
 */
abstract class VertexSource {
    val vertices = b_2.j(GlLog.DEFAULT_MATRIX)

    abstract val vertexBuffer: FloatBuffer
}
