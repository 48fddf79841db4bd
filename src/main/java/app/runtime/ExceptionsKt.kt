package app.runtime

import app.runtime.internal.IMPLEMENTATIONS

@Suppress("NOTHING_TO_INLINE") // Syntactic sugar.
internal inline fun Throwable.addSuppressed(exception: Throwable) {
    // The self check is needed because Throwable.addSuppressed throws IllegalArgumentException
    // when an exception is asked to suppress itself.
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}
