package app.runtime

/**
 * Creates an instance of [Result.Failure] holding [exception].
 */
@PublishedApi
internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)
