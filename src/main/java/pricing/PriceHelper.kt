package pricing

/**
 * Per-screen price helper of the offer page; created in initHelpers alongside the handler and
 * the custom tabs dealer. It holds no state of its own yet.
 */
class PriceHelper
