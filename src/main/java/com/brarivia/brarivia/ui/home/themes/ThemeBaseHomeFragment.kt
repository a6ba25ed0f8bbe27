/*
 * Shows the theme list on the home screen. The view creates a binding and a presenter that
 * forwards theme clicks to themeListener. Themes are requested on every start, and each LiveData
 * update is rendered by the presenter.
 */
package com.brarivia.brarivia.ui.home.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ThemesHomeBinding
import themepicker.ThemeListener
import com.brarivia.brarivia.ui.search.ThemesViewModel
import homescreen.BaseHomeFragment
import app.theme2.ThemeContentPresenter

class ThemeBaseHomeFragment : BaseHomeFragment() {
  override fun inject(component: Any) = (component as ThemesHomeInjector).inject(this)

  private val viewModel by viewModels<ThemesViewModel>()

  private lateinit var binding: ThemesHomeBinding
  private var adapter: ThemeContentPresenter? = null

  /**
   * Set by the host; clicks are ignored while it is null.
   */
  var themeListener: ThemeListener? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ThemesHomeBinding.inflate(
      inflater,
      container,
      false
    )
    adapter = ThemeContentPresenter(binding) { themeListener?.onThemeClick(it) }
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // Runs on every onStart, so themes are requested again each time the fragment returns to the
    // foreground.
    viewModel.loadThemes()
  }

  override fun getScreenName(): String? {
    return null
  }

  override fun shouldShowToolbar(): Boolean {
    return false
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The observer is bound to the view lifecycle, so it is removed when the view is destroyed and
    // the binding is not used afterwards.
    viewModel.getThemes().observe(viewLifecycleOwner, {
      adapter?.render(it)
    })
  }
}
