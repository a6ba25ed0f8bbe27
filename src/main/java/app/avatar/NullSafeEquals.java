/*
 * Compares two references where either may be null: two nulls are equal, one null is not.
 */
package app.avatar;

public final class NullSafeEquals {
  public static boolean areEqual(Object a, Object b) {
    return a == b || a != null && a.equals(b);
  }
}
