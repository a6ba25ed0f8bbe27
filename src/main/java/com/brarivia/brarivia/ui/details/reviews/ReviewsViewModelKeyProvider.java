package com.brarivia.brarivia.ui.details.reviews;

import keys.KeyEncoder;

import providers.ViewModelKeyProvider;

public final class ReviewsViewModelKeyProvider implements ViewModelKeyProvider {
  /**
   * Key derived by encoding the class name, so renaming or moving the view model changes the key.
   */
  public static String getKey() {
    return KeyEncoder.encode(ReviewsViewModelClassName.getClassName());
  }
}
