/*
 * A concrete ArrayList subclass of SearchQueryWithSearchMeta items that adds no behaviour of its
 * own.
 */
package com.brarivia.brarivia.model

class LastSearches : ArrayList<SearchQueryWithSearchMeta>()
