package gl

import android.graphics.RectF
import androidx.activity.u_2
import com.bumptech.glide.manager.b_2
import render.egl.GlLog
import app.gl.ShapeBase

class GlDrawProgram(
    handle: Int,
    vertexPositionName: String,
    vertexMvpMatrixName: String,
    textureMatrixName: String?,
    texCoordName: String?
) :
    GlProgram(handle) {
    var mvpMatrix = b_2.j(GlLog.IDENTITY_MATRIX)
    @JvmField
    val bounds = RectF()
    val texCoordLocation: GlLocation? =
        texCoordName?.let { GlLocation(handle, 2, it) }
    val textureMatrixLocation: GlLocation? =
        textureMatrixName?.let { GlLocation(handle, 1, it) }
    val vertexPositionLocation: GlLocation =
        GlLocation(handle, 1, vertexPositionName)
    val mvpMatrixLocation: GlLocation =
        GlLocation(handle, 2, vertexMvpMatrixName)
    var texture: ShapeBase? = null
    var vertexBuffer = u_2.i(8)

    @JvmField
    var activeTexture = -1
}
