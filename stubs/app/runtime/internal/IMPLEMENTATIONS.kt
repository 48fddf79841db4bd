package app.runtime.internal

/**
 * Stand-in for the platform implementations of the Kotlin standard library copy in app.runtime:
 * on this JVM, Throwable records suppressed exceptions itself.
 */
internal object IMPLEMENTATIONS {
    fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
