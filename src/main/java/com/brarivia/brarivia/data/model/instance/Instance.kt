package com.brarivia.brarivia.data.model.instance

/**
 * One installation of the app, identified by its install id.
 */
data class Instance(val id: String)
