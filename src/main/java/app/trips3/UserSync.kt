/*
 * Sends the locally stored user and its device to the backend. Both paths read the current user
 * from UserConfig and choose the Keycloak or the plain auth manager by the IAM_WITH_KEYCLOAK flag.
 * Each refreshes credentials before its API call, which subscribes on the io scheduler and is
 * observed on computation. Device registration does nothing when the user has no device. User
 * creation sends the user with zero or one device and reports the outcome through optional
 * callbacks.
 */
package app.trips3

import android.annotation.SuppressLint
import android.util.Log
import app.auth.AuthManager
import app.monitoring3.OpsMessageHandler
import app.network.api.DeviceApi
import app.network.api.UserApi
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.network.model.DeviceDto
import com.brarivia.brarivia.data.network.model.UserDto
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import config.DomainManager
import config.FeatureConfig
import config.FeatureFlag
import config.UserConfig
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Handles the synchronization of user data to the backend
 */
class UserSync(
    private val userConfig: UserConfig,
    private val domainManager: DomainManager,
    private val userApi: UserApi,
    private val deviceApi: DeviceApi,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {

    companion object

    /**
     * Registers the current device under the user id and domain; with no stored device it returns
     * before any credential check or network call.
     */
    @SuppressLint("CheckResult")
    private fun registerDevice() {
        val user = userConfig.getUser()
        val device = user.device ?: return

        val userId = user.id
        // This reads the same device token as device.token and sends it again as the device
        // path segment.
        val deviceToken = user.device.token
        // Copies each device field one to one; createUser builds the same mapping, so a new field
        // must be added in both places.
        val deviceDto = DeviceDto(
            token = device.token,
            name = device.name,
            platform = device.platform,
            appId = device.appId,
            appVersion = device.appVersion,
            domainId = device.domainId,
            locale = device.locale
        )

        // The flag is read on each call, so toggling it affects the next sync; only the credential
        // refresh differs between branches.
        val checkAndUpdateCheck = if (featureConfig.isOn(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else authManager.checkAndUpdateCredentials()

        // andThen holds the request until credentials are refreshed; a credential failure skips
        // registration and goes straight to UserSyncErrorLogger.
        val registerDevice = checkAndUpdateCheck
            .andThen(deviceApi.registerDevice(userId, deviceToken, deviceDto, "${domainManager.getDomainConfig().id}")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
            )

        // Error handler first, success lambda second; this error path prints no stack trace,
        // unlike createUser's.
        registerDevice.subscribeBy(UserSyncErrorLogger) {
            Log.d("TripsUserSync", "Login: User $userId successfully updated device on the backend")
        }
    }

    /**
     * onComplete fires after both success and failure, onSuccess only after success and before
     * onComplete.
     */
    @SuppressLint("CheckResult")
    private fun createUser(onSuccess: (() -> Unit)?, onComplete: (() -> Unit)?) {
        val user = userConfig.getUser()

        val device = user.device

        // Holds one DeviceDto when the user has a device and is empty otherwise, so a user without
        // a device is still created.
        val devices = mutableListOf<DeviceDto>().apply {
            if (device != null) {
                add(
                    DeviceDto(
                        token = device.token,
                        name = device.name,
                        platform = device.platform,
                        appId = device.appId,
                        appVersion = device.appVersion,
                        domainId = device.domainId,
                        locale = device.locale
                    )
                )
            }
        }

        val userDto = UserDto(
            uuid = user.id,
            secret = user.secret,
            name = user.name,
            email = user.email,
            profilePictureUrl = user.profilePictureUrl,
            devices = devices
        )

        // Here each branch builds the whole chain, credential refresh plus createUser, instead of
        // only the credential step.
        val checkAndUpdateCheck = if (featureConfig.isOn(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials().andThen(userApi.createUser(userDto).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()))
        } else authManager.checkAndUpdateCredentials().andThen(userApi.createUser(userDto).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()))

        // On failure onComplete runs first, before the stack trace and the ops report, so the
        // caller learns of the end even if reporting throws.
        checkAndUpdateCheck.subscribeBy(onError = {
            onComplete?.invoke()
            it.printStackTrace()
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                .exception(Exception(it))
                .level(RemoteLogMessage.Level.Error)
                .errorType(RemoteLogMessage.ErrorType.DATA)
                .build()
            )
        }, onSuccess = {
            Log.d("TripsUserSync", "Login: User ${user.id} created on the backend")
            onSuccess?.invoke()
            onComplete?.invoke()
        })
    }

    fun syncDevice() {
        registerDevice()
    }

    /**
     * Callbacks default to null, so callers that need no result can omit them.
     */
    fun syncUser(onSuccess: (() -> Unit)? = null, onComplete: (() -> Unit)? = null) {
        createUser(onSuccess, onComplete)
    }

    /**
     * Error callback for device registration only; it sends the same Error-level DATA report as
     * the other handlers.
     */
    private object UserSyncErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .exception(Exception(throwable))
                    .level(RemoteLogMessage.Level.Error)
                    .errorType(RemoteLogMessage.ErrorType.DATA)
                    .build()
            )
        }
    }
}
