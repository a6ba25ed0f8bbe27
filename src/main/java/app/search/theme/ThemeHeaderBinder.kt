/*
 * Fills the theme cover header with the theme name, the large photo and a search label "short name
 * · anywhere", then starts a zoom-in animation on the photo. The back button forwards to the
 * supplied callback, and its Boolean result is ignored.
 */
package app.search.theme

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.databinding.ThemeCoverBinding
import app.image.ImageLoader
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.Theme

internal class ThemeHeaderBinder(
    private val binding: ThemeCoverBinding,
    onBackPressed: () -> Boolean,
) {
    /**
     * Loaded once per binder and restarted on each bind.
     */
    private val zoomInAnimation: Animation =
        AnimationUtils.loadAnimation(binding.root.context, R.anim.zoom_in)
    private val anywhereLabel: String =
        binding.root.resources.getString(R.string.theme_anywhere)

    init {
        binding.whereToFrameBinding.backButton.setOnClickListener { onBackPressed() }
    }

    fun bind(theme: Theme) {
        binding.themeNameTextView.text = theme.safeName
        ImageLoader.loadInto(theme.photos.l, binding.themeToolbarImageView)
        binding.whereToFrameBinding.searchTextView.text = "${theme.safeShortName} · $anywhereLabel"
        binding.themeToolbarImageView.startAnimation(zoomInAnimation)
    }
}
