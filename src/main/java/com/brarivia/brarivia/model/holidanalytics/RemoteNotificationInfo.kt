/*
 * Holds the optional url and identifier of a remote notification; either may be null.
 */
package com.brarivia.brarivia.model.holidanalytics

data class RemoteNotificationInfo(val url: String?, val identifier: String?)
