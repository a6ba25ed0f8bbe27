/*
 * Profile tab screen that inflates its layout and hands it to a SupportLinksBinder built from the
 * injected domain, along with a flag based on session count. After the view exists it looks up a
 * LoginProfileFragment through the activity, so that refreshLoginProfile can forward to it. The
 * domain manager must be injected before onCreateView runs.
 */
package com.brarivia.brarivia.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ProfileFragmentBinding
import app.storage.AppPrefs
import analytics2.RemoteConfig
import com.brarivia.brarivia.R
import com.brarivia.brarivia.login.LoginProfileFragment
import com.brarivia.brarivia.ui.BottomBarActivity
import config.DomainManager
import javax.inject.Inject
import settings2.SupportLinksBinder

class ProfileFragment : BaseProfileFragment() {
    lateinit var component: SupportLinksBinder
    @Inject
    lateinit var domainManager: DomainManager

    private var loginProfileFragment: LoginProfileFragment? = null

    companion object {
        fun newInstance(): ProfileFragment = ProfileFragment()
    }

    override fun getScreenName(): String = "profile"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProfileFragmentBinding.inflate(inflater, container, false)
        // The binder is rebuilt on every onCreateView with the current domain. If injection has
        // not happened yet, the lateinit read throws.
        component = SupportLinksBinder(domainManager.domain)
        // Passing lazyFlag here is its first read, so it needs an attached context; later views
        // reuse the cached result.
        component.bind(binding, lazyFlag)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup uses the activity's fragment manager, not the child manager. It yields null
        // when the fragment is absent or of another type.
        loginProfileFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.loginProfileFragment) as? LoginProfileFragment
    }

    // True once the stored session count exceeds the remotely configured threshold.
    private val lazyFlag: Boolean by lazy {
        AppPrefs.getSessions(requireContext()) > RemoteConfig.getInstance().sessionThreshold
    }

    /**
     * Only becoming visible selects the PROFILE tab; hiding leaves the bottom bar unchanged.
     */
    override fun trackVisibility(visible: Boolean) {
        super.trackVisibility(visible)
        (activity as BottomBarActivity?)?.let { containerActivity ->
            if (visible) containerActivity.selectBottomTab(BottomBarActivity.BottomTab.PROFILE)
        }
    }

    /**
     * Does nothing until onViewCreated has found the login fragment.
     */
    fun refreshLoginProfile() {
        loginProfileFragment?.refreshProfile()
    }
}
