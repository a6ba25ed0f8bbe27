/*
 * Declares four constant routing types that have no fields or methods of their own.
 */
package com.brarivia.brarivia.model.search

enum class RoutingType {
    DETAIL, OUTBOUND, CHECKOUT, UNKNOWN
}
