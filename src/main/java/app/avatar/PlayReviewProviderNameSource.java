package app.avatar;

import keys.KeyUtils;
import provider.KeyProvider;

public final class PlayReviewProviderNameSource implements KeyProvider {
  public static String getPlayReviewProviderName() {
    // Result depends only on this fixed name, so it is the same on every call.
    return KeyUtils.deriveKey(PlayReviewProviderClass.getPlayReviewProviderClassName());
  }
}
