/*
 * Data holder for one review: its provider, the original and translated comments, an aggregated
 * summary, a float rating and its publication date.
 */
package com.brarivia.brarivia.model;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class Review {
  public String id;
  public String offerId;

  /**
   * Provider, Comment and Aggregated are inner, non-static classes, so creating one directly
   * requires an enclosing Review instance.
   */
  public class Provider {
    public String id;
    public String shortName;
    public String logoUrl;
    public String legalName;
  }
  public Provider provider;

  public class Comment {
    public String title;
    public String positive;
    public String negative;
    public String general;
    public String language;
  }
  public Comment comment;
  public Comment translatedComment;

  public class Aggregated {
    public float rating;
    public int count;
    public String link;
  }
  public Aggregated aggregated;

  public float rating;
  public Date publishedAt;

  /**
   * Each list entry maps string keys to float scores, so one review can carry several separate
   * scores.
   */
  public List<Map<String, Float>> ratingDetails;
}
