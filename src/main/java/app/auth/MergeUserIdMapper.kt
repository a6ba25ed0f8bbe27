/*
 * Reads the whole body as text; OkHttp's string() consumes the body, so it can be read once only.
 */
package app.auth

import okhttp3.ResponseBody

/**
 * The merge call answers with the merged user's id as its body.
 */
internal object MergeUserIdMapper : (ResponseBody) -> String {
    override fun invoke(body: ResponseBody): String = body.string()
}
