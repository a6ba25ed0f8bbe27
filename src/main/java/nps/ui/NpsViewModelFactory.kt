/*
 * Creates NpsViewModel for ViewModelProvider, fixing the frontend type to "android", passing the
 * instance id as the view model's uuid, and turning isTablet into "tablet" or "phone"; any other
 * requested class throws IllegalArgumentException.
 */
package nps.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.NpsApi
import com.brarivia.brarivia.data.model.instance.Instance

class NpsViewModelFactory(private val npsApi: NpsApi,
                          private val instance: Instance,
                          private val sessionId: String?,
                          private val numberOfSessions: Int?,
                          private val isTablet: Boolean) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked but holds, because that branch runs only when NpsViewModel is
     * assignable to modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NpsViewModel::class.java)) {
            return NpsViewModel(npsApi,
                "android",
                instance.id,
                sessionId,
                numberOfSessions,
                if (isTablet) "tablet" else "phone"
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
    }

    companion object {
        /**
         * Takes numberOfSessions as a non-null Int and widens it to the Int? that the constructor
         * holds.
         */
        fun create(npsApi: NpsApi, appInstance: Instance, sessionId: String?,
                   numberOfSessions: Int,
                   isTablet: Boolean): NpsViewModelFactory {
            return NpsViewModelFactory(npsApi, appInstance, sessionId, numberOfSessions, isTablet)
        }
    }
}
