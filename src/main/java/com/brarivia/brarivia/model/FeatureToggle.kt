package com.brarivia.brarivia.model

/**
 * Pairs a name with an on/off flag, which is either a stored boolean or computed by a supplied
 * function on every read.
 */
class FeatureToggle {
  val name: String

  private var storedValue = false
  private var valueGenerator: (() -> Boolean)? = null

  /**
   * When a generator was given, reads always call it, and values set here are stored but never
   * returned.
   */
  var value: Boolean
    get() = valueGenerator?.invoke() ?: storedValue
    set(newValue) {
      storedValue = newValue
    }

  constructor(name: String, value: Boolean) {
    this.name = name
    this.storedValue = value
  }

  constructor(name: String, valueGenerator: () -> Boolean) {
    this.name = name
    this.valueGenerator = valueGenerator
  }

  override fun toString(): String {
    // Example: a toggle named search that reads true prints search-on.
    return "$name-${if (value) "on" else "off"}"
  }
}
