/*
 * Looks up the named shader locations from the program handle at construction and holds per-draw
 * state: an MVP matrix, bounds, an optional texture, a vertex buffer and an active texture index.
 */
package gl

import android.graphics.RectF
import com.otaliastudios.opengl.extensions.floatBufferOf
import com.otaliastudios.opengl.core.Egloo
import app.gl.ShapeBase

class GlDrawProgram(
    handle: Int,
    vertexPositionName: String,
    vertexMvpMatrixName: String,
    textureMatrixName: String?,
    texCoordName: String?
) :
    GlProgram(handle) {
    /**
     * Cloned so later edits to this matrix leave the shared identity constant untouched.
     */
    var mvpMatrix = Egloo.IDENTITY_MATRIX.clone()
    @JvmField
    val bounds = RectF()
    /**
     * Null when no texture-coordinate name is given, so no lookup is made for it.
     */
    val texCoordLocation: GlLocation? =
        texCoordName?.let { GlLocation(handle, 1, it) }
    val textureMatrixLocation: GlLocation? =
        textureMatrixName?.let { GlLocation(handle, 2, it) }
    val vertexPositionLocation: GlLocation =
        GlLocation(handle, 1, vertexPositionName)
    val mvpMatrixLocation: GlLocation =
        GlLocation(handle, 2, vertexMvpMatrixName)
    var texture: ShapeBase? = null
    var vertexBuffer = floatBufferOf(8)

    @JvmField
    var activeTexture = -1
}
