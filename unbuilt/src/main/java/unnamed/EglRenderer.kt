/*
 * Abstract base that passes an EGL core and surface to EglBaseSurface and adds no members of its
 * own.
 */
package unnamed

abstract class EglRenderer(eglCore: EglCore, eglSurface: EglSurface) : EglBaseSurface(eglCore, eglSurface) {
}
