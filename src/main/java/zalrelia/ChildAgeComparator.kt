package zalrelia

import model.Child

// Orders children by their position in the guest list
class ChildAgeComparator : Comparator<Child> {
  /**
   * Compares by index only, so children with the same index compare equal.
   */
  override fun compare(
    first: Child,
    second: Child
  ): Int {
    return compareValues(first.index, second.index)
  }
}
