/*
 * A sealed root, so all its subclasses are known at compile time.
 */
package app.singleton

sealed class SealedBase
