/*
 * Gives each test its own backend replacement and the app's Retrofit instances wired to it. As a
 * JUnit rule, before starts the server, sets the backend property, then builds the config objects
 * from the Robolectric application's preferences. The retrofit accessors read lateinit fields, so
 * they may only be called after before has run. after clears the property and stops the server.
 */
package app.di

import android.content.Context
import app.auth.AuthService
import app.storage.InstanceIdStore
import backend.BackendServer
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.AttributionInfo
import config.BackendConfigManager
import config.BackendConfigStore
import config.Config
import config.DomainManager
import config.InstanceConfigImpl
import config.LanguageManager
import config.UserConfig
import network.NetworkModule as InterceptorProvider
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/**
 * Starts the backend replacement (stubs/backend) and builds the app's network stack the way its DI
 * does (AppModule's config objects, the interceptor provider, NetworkModule's providers), with the
 * "brarivia.backend" setting pointing every backend URL at it.
 */
class LocalBackend : ExternalResource() {
    /**
     * Public so tests can reach the running server; assigned in before.
     */
    lateinit var server: BackendServer
    private val module = NetworkModule()
    /**
     * One Moshi shared by the interceptor provider and all three Retrofit instances.
     */
    private val moshi = module.provideMoshi()
    private lateinit var backendConfigManager: BackendConfigManager
    private lateinit var interceptors: InterceptorProvider

    override fun before() {
        server = BackendServer.start(0)
        // Set before the config objects below are built and cleared in after, so they are created
        // while it names this test's server.
        System.setProperty("brarivia.backend", server.baseUrl())
        val context: Context = RuntimeEnvironment.getApplication()
        // Private preferences named after the package, shared by the backend config store and the
        // instance id store.
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val domainManager = DomainManager(context)
        val appInfo = AppInfo(35, "10.0.2", 100002, "com.brarivia.brarivia", "robolectric", "android",
            AttributionInfo("app_share_android", "app_checkout_android", "app_review_android"), Locale.GERMANY, 1080, 1920, false)
        backendConfigManager = BackendConfigManager(BackendConfigStore(prefs))
        interceptors = InterceptorProvider(appInfo, InstanceConfigImpl(InstanceIdStore(prefs)), AnonymousUser, moshi,
            domainManager, LanguageManager(context, domainManager), Config(context, domainManager))
    }

    override fun after() {
        System.clearProperty("brarivia.backend")
        server.stop()
    }

    /**
     * Builds a fresh full client on each call from the same interceptors.
     */
    private fun client() = module.provideFullOkHttpClient(interceptors)

    fun searchRetrofit() = module.provideSearchRetrofit(client(), moshi, backendConfigManager)

    fun apiRetrofit() = module.provideApiRetrofit(client(), backendConfigManager, moshi)

    fun tripsRetrofit() = module.provideTripsRetrofit(client(), backendConfigManager, moshi)

    /** The full client does not read the user; the provider only needs one. */
    private object AnonymousUser : UserConfig {
        // Any read of the user throws UnsupportedOperationException; every setter below discards
        // its argument.
        override fun getUser(): User = throw UnsupportedOperationException()
        override fun setUser(user: User?) = Unit
        override fun setUserName(name: String?) = Unit
        override fun setToken(token: String?) = Unit
        override fun saveToken(token: AuthService.OAuthToken) = Unit
        override fun updatePushToken(token: String) = Unit
    }
}
