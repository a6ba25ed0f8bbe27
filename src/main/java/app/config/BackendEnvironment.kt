/*
 * Lists the backends the app can target, each with the base URL it uses.
 */
package app.config

enum class BackendEnvironment(val baseUrl: String) {
    LIVE(baseUrl = "https://api.vacation-rentals.example"),
    DEV(baseUrl = "https://develop-api.vacation-rentals.example"),
    TEST(baseUrl = "https://test-api.vacation-rentals.example")
}
