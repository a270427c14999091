/*
 * Collects EGL integer attribute and bit constants used to choose configs and create contexts and
 * pbuffer surfaces. It also wraps EGL14's "no surface", "no display" and "no context" sentinels in
 * the program's holder types.
 */
package unnamed

import android.opengl.EGL14

object EglConstants {

    val EGL_SUCCESS = 0x3000
    val EGL_NONE = 0x3038
    val EGL_WIDTH = 0x3057
    val EGL_HEIGHT = 0x3056
    val EGL_ATTRIB_0X3059 = 0x3059

    val EGL_CONTEXT_CLIENT_VERSION = 0x3098
    val EGL_OPENGL_ES2_BIT = 0x0004
    val EGL_OPENGL_ES3_BIT = 0x0040

    val EGL_BLUE_SIZE = 0x3022
    val EGL_GREEN_SIZE = 0x3023
    val EGL_RED_SIZE = 0x3024
    val EGL_ALPHA_SIZE = 0x3021

    val EGL_SURFACE_TYPE = 0x3033
    val EGL_OPENGL_ES2_BIT_ALT = 0x0004
    val EGL_PBUFFER_BIT = 0x0001

    val EGL_RENDERABLE_TYPE = 0x3040

    /**
     * The three sentinel wrappers are created once, when the object is first accessed.
     */
    val NO_SURFACE = EglSurface(EGL14.EGL_NO_SURFACE)
    val NO_DISPLAY = EglDisplayHolder(EGL14.EGL_NO_DISPLAY)
    val NO_CONTEXT = EglContextHolder(EGL14.EGL_NO_CONTEXT)
}
