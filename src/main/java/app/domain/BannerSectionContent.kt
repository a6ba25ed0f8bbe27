/*
 * Renders a card of banner messages in Compose and sends taps and dismissals back to the home
 * fragment. A tap on a banner with a URL opens that URL with an ACTION_VIEW intent and reports a
 * monitoring error if no activity can handle it, then records a banner click. A dismissal of a
 * banner that has an id goes to the fragment's banner view model.
 */
package app.domain

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import di.BannerMessageComponent
import monitoring.model.ErrorEvent
import monitoring.model.ErrorType
import monitoring.model.Level as Severity
import app.monitoring3.Monitoring
import app.theme.Card
import tracking.ActionType
import analytics.model.MarkerType
import com.brarivia.brarivia.model.BannerMessage

class BannerSectionContent(private val banners: List<BannerMessage>, private val home: HomeFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        Card {
            BannerMessageComponent(
                bannerMessages = banners,
                onClick = { banner ->
                    banner.url?.let {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$it"))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Only ActivityNotFoundException is caught here; the click below is still
                        // tracked after a failed launch and for banners that have no URL.
                        try {
                            home.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Monitoring.onError(
                                ErrorEvent(
                                    message = "Browser is not installed/enabled in this device",
                                    level = Severity.Error,
                                    errorType = ErrorType.System,
                                ),
                            )
                        }
                    }
                    home.trackHomeClick(ActionType.Click, MarkerType.Banner, banner.id)
                },
                onDismiss = { banner ->
                    banner.id?.let { home.bannerViewModel.dismissBanner(it) }
                },
            )
        }
    }
}
