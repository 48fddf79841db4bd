package promise

/**
 * Stand-in for the video ad network's pair of results, as PromiseLite.zip gives it; callers read
 * only the first.
 */
class Tuple<A, B>(val first: A, second: B)
