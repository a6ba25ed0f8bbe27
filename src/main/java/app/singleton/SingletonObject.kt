/*
 * The single-instance subtype, matchable exhaustively in a when over SealedBase.
 */
package app.singleton

object SingletonObject : SealedBase()
