package render.egl

import render.egl.handles.EglContextHandle
import render.egl.handles.EglDefaults
import render.egl.handles.EglDisplayHandle
import render.egl.handles.EglSurfaceHandle

/** EGL state holder: the display, the context and the current surface. */
open class EglBase(var context: EglContextHandle) {
    var display: EglDisplayHandle = EglDefaults.NO_DISPLAY
    var surface: EglSurfaceHandle? = null
}
