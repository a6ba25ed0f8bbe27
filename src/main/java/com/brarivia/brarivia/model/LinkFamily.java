/*
 * Nested data holders for a link. Link keeps a canonical target and a list of alternates, each an
 * href with its hreflang. LinkMeta keeps a title, description and image, and the outer class adds
 * an int status and a language string.
 */
package com.brarivia.brarivia.model;

import java.util.List;

public class LinkFamily {
  public static class LinkMeta {
    public String title;
    public String description;
    public String img;
  }

  public static class Link {
    public static class LinkAlternate {
      public String href;
      public String hreflang;
    }
    public String canonicalTo;
    public List<LinkAlternate> alternate;
  }

  public Link link;
  public LinkMeta meta;
  public int status;
  public String lang;
}
