/*
 * Supplies a fixed, fully qualified class name as a plain string.
 */
package app.avatar;

public final class PlayReviewProviderClass {
  public static String getPlayReviewProviderClassName() {
    return "com.brarivia.brarivia.util.PlayReviewProvider";
  }
}
