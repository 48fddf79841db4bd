package promise

/**
 * Stand-in for the video ad network's promise step: turns a value into the next result.
 */
interface Then<A, B> {
    fun apply(value: A): B
}
