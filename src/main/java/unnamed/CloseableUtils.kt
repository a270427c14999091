/*
 * Closes a nullable resource; when a failure is already pending, a close error is attached to it
 * as suppressed instead of replacing it.
 */
package unnamed

import java.io.Closeable

import kotlin.PublishedApi
import kotlin.SinceKotlin

@PublishedApi
@SinceKotlin("1.1")
internal fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
