/*
 * Declares a read-only name property for types that expose a name.
 */
package analytics2

interface Named {
  val name: String
}
