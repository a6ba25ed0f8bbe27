package app.extensions

/**
 * Bound by AppModule for analytics; it holds no state and no screen of this source asks for it
 * yet.
 */
class AnalyticsHelper
