package trips

/**
 * Bound by TripsModule for the trip screens; it holds no state and no screen of this source asks
 * for it yet.
 */
class TripsHelper
