/*
 * Declares two string constants whose values equal their own names.
 */
package com.brarivia.brarivia.model

const val GREEN_BADGE = "GREEN_BADGE"
const val NEW_PROPERTY = "NEW_PROPERTY"
