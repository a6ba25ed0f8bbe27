/*
 * Pairs an optional check-in and check-out range with an optional offer price.
 */
package com.brarivia.brarivia.model.search

import java.util.Date

data class AlternativeDate(val checkin: Date?, val checkout: Date?, val price: Offer.Price?)
