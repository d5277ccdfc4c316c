package render.egl.handles

import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

/** Wrapper of an EGL context, as the Egloo library keeps it. */
class EglContextHandle(val handle: EGLContext)

/** Wrapper of an EGL display. */
class EglDisplayHandle(val handle: EGLDisplay)

/** Wrapper of an EGL surface. */
class EglSurfaceHandle(val handle: EGLSurface)

/** The "no object" values of EGL14 in their wrappers. */
object EglDefaults {
    @JvmField
    val NO_CONTEXT = EglContextHandle(EGL14.EGL_NO_CONTEXT)
    @JvmField
    val NO_DISPLAY = EglDisplayHandle(EGL14.EGL_NO_DISPLAY)
    @JvmField
    val NO_SURFACE = EglSurfaceHandle(EGL14.EGL_NO_SURFACE)
}
