package app.errors

enum class ErrorSource {
    NETWORK,
    INTERNAL
}
