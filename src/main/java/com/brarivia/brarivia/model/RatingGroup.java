/*
 * Holds a float rating and a review count, along with a nested ReviewProvider carrying an id and a
 * label.
 */
package com.brarivia.brarivia.model;

public class RatingGroup {
    public float rating;
    public int numberOfReviews;
    public ReviewProvider provider;


    public static class ReviewProvider {
        public String id;
        public String label;
    }
}
