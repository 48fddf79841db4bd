package app.runtime

/**
 * Holds whether assertions are enabled for this class.
 */
public object Assertions {
    /**
     * This is read once when the class initialises, from the assertion status of its class loader.
     */
    @JvmField
    public val ASSERTIONS_ENABLED: Boolean = Assertions::class.java.desiredAssertionStatus();
}
