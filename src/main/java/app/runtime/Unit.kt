package app.runtime

/**
 * The type with only one value: the Unit object.
 */
public object Unit {
    /**
     * It prints "kotlin.Unit" whatever package it is declared in.
     */
    override fun toString() : String = "kotlin.Unit"
}
