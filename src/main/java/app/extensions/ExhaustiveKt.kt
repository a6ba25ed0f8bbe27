package app.extensions

/**
 * Turns a `when` statement into an expression, so a missing branch fails to compile.
 */
val <T> T.exhaustive: T
    get() = this
