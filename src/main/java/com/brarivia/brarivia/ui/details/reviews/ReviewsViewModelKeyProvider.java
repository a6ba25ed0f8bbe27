/*
 * Returns the ReviewsViewModel class name as a key, through Dagger's not-null check for provided
 * values.
 */
package com.brarivia.brarivia.ui.details.reviews;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ReviewsViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ReviewsViewModelClassName.getClassName());
  }
}
