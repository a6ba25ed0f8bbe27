/*
 * Rewrites the URL of every request passing through the OkHttp chain so its query carries the
 * current domain id, locale code, currency name and an embedding-client tag. Each value is read
 * from its manager on every call, then the rebuilt request is forwarded and its response returned
 * untouched.
 */
package network

import com.brarivia.brarivia.model.AppInfo
import config.Config
import config.DomainManager
import config.LanguageManager
import okhttp3.Interceptor
import okhttp3.Response

class CommonQueryInterceptor(
    private val domainManager: DomainManager,
    private val languageManager: LanguageManager,
    private val currencyManager: Config,
    private val appInfo: AppInfo
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val domainIdentifierKey = "domainId"
        val languageKey = "locale"
        val currencyKey = "currency"

        // domain, locale, currency and client go into the query of every request
        val originalHttpUrl = chain.request().url
        // Only domainId is cleared first, so ?domainId=3&q=a with domain 7 becomes
        // ?q=a&domainId=7&locale=…, while a locale, currency or embeddingClient already in the URL
        // stays and gains a second value.
        val url =
            originalHttpUrl.newBuilder()
                .removeAllQueryParameters(domainIdentifierKey)
                .addQueryParameter(
                    domainIdentifierKey,
                    domainManager.currentDomain()
                        .id
                        .toString()
                )
                .addQueryParameter(
                    languageKey,
                    languageManager.currentLanguage().localeCode()
                )
                .addQueryParameter(currencyKey,
                    currencyManager.currentCurrency().name
                )
                .addQueryParameter("embeddingClient", "android-${appInfo.packageName}-${appInfo.versionName}")
                .build()
        val builder = chain.request().newBuilder().url(url).build()
        val resp = chain.proceed(builder)
        return resp
    }
}
