/*
 * Defines the failure kinds the trip creation screen reports.
 */
package com.brarivia.brarivia.ui.trip.input.createtrip

enum class Error { NETWORK, BLANK_TRIP_NAME }
