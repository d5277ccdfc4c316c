/*
 * Wraps an existing EGL context and tears down the EGL state it holds: release unbinds, destroys
 * the context and terminates the display, and finalize calls release as a last resort.
 */
package render.egl

import android.opengl.EGL14
import android.opengl.EGLContext
import render.egl.handles.EglContextHandle
import render.egl.handles.EglDefaults

class EglSharedContext(context: EGLContext) : EglBase(EglContextHandle(context)) {

    fun release() {
        if (display != EglDefaults.NO_DISPLAY) {
            val surface = EglDefaults.NO_SURFACE
            val ctx = EglDefaults.NO_CONTEXT
            // Unbinds surfaces and context from this thread first, so the context is not current
            // when it is destroyed.
            EGL14.eglMakeCurrent(display.handle, surface.handle, surface.handle, ctx.handle)
            EGL14.eglDestroyContext(display.handle, context.handle)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display.handle)
        }

        // Fields are reset even when no display was held, so a second call, such as from finalize,
        // skips every EGL call.
        display = EglDefaults.NO_DISPLAY
        context = EglDefaults.NO_CONTEXT
        surface = null
    }

    @Suppress("Deprecation")
    fun finalize() {
        release()
    }
}
