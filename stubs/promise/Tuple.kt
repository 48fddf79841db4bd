package promise

/**
 * Stand-in for the video ad network's pair of results, as PromiseLite.zip gives it.
 */
data class Tuple<A, B>(val first: A, val second: B)
