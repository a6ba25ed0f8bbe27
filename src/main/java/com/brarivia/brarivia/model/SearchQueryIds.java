/*
 * Subclass of SearchQuery that adds no members, so it carries exactly what it inherits.
 */
package com.brarivia.brarivia.model;

public class SearchQueryIds extends SearchQuery {
}
