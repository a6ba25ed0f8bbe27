/*
 * Gives the fully qualified ReviewsViewModel class name as a constant string.
 */
package com.brarivia.brarivia.ui.details.reviews;

public final class ReviewsViewModelClassName {
    public static String getClassName() {
        return "com.brarivia.brarivia.ui.details.reviews.ReviewsViewModel";
    }
}
