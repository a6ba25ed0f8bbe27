package model

/**
 * A child in the guest picker: its position in the list and its age, null until picked.
 */
data class Child(val index: Int, val age: Int? = null)
