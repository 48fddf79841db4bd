package app.runtime

import java.io.Serializable

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
public inline class Result<out T> @PublishedApi internal constructor(@PublishedApi internal val value: Any?) : Serializable {

    // discovery

    /**
     * Returns `true` if this instance represents failed outcome.
     */
    val isFailure: Boolean get() = value is Failure

    // exception retrieval

    /**
     * Returns the encapsulated [Throwable] exception if this instance represents [failure][isFailure] or null
     * otherwise.
     */
    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    /** An internal wrapper to hold a failure exception. */
    internal class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {

        /**
         * Two failures are equal only when their exceptions are equal. Throwable does not override
         * equals, so this is identity unless a subclass overrides it.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }

    public companion object
}
