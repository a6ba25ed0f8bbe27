/*
 * One page of reviews plus metadata: a Cursor with previous and next page markers and a total
 * count, and statistics giving the count, the average and a distribution.
 */
package com.brarivia.brarivia.model;

import java.util.List;

public class ReviewPage {
  public static class Cursor {
    public String previousPage;
    public String nextPage;
    public int totalCount;
  }

  /**
   * One count for each star level, from five down to one.
   */
  public static class RatingDistribution {
    public int fiveCount;
    public int fourCount;
    public int threeCount;
    public int twoCount;
    public int oneCount;
  }

  public static class Statistic {
    public int reviewCount;
    public float averageRating;
    public RatingDistribution ratingDistribution;
  }

  public static class Metadata {
    public Cursor cursor;
    public Statistic statistics;
  }

  public Metadata metaData;

  public List<Review> reviews;
}
