/*
 * Hands that class name through Dagger's provides-style null check, which throws if the value is
 * null.
 */
package app.avatar;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class PlayReviewProviderNameSource implements Provider {
  public static String getPlayReviewProviderName() {
    return Preconditions.checkNotNullFromProvides(PlayReviewProviderClass.getPlayReviewProviderClassName());
  }
}
