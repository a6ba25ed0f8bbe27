/*
 * Compose screen for the photo gallery on a black background: a full-size horizontal pager of
 * photos, with a top bar and bottom actions layered over it in one Box. All state comes from the
 * activity-scoped GalleryViewModel; the composable only renders its photos and offer and forwards
 * taps to its handlers, which emit GalleryEvents. Close is the only action handled by the caller's
 * callback directly.
 */
package com.brarivia.brarivia.ui.gallery.v2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.OfferTextFormatter
import app.analytics.TextFormatter
import coil.compose.AsyncImage
import com.brarivia.brarivia.R

/**
 * Full-screen photo pager of one offer: swipe through the photos, like, share, open the offer or
 * its calendar. Uses the activity's GalleryViewModel, whose events the activity handles.
 */
@Composable
fun GalleryContent(context: ComponentActivity, onClose: () -> Unit) {
    // Scoped to the passed activity rather than to the composition, so whoever collects events on
    // that activity gets this same instance.
    val viewModel: GalleryViewModel = viewModel(viewModelStoreOwner = context)
    val photos = viewModel.photos
    // The page count is read through the lambda; the view model has already clamped the start page
    // to the list, and an empty list gives a pager with no pages.
    val pagerState = rememberPagerState(initialPage = viewModel.initialPosition) { photos.size }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val photo = photos[page]
            // Uses l when present, otherwise m, otherwise s; with all three null there is nothing
            // to load.
            AsyncImage(
                model = photo.l ?: photo.m ?: photo.s,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = Color.White)
            }
            // The counter is hidden for an empty list, so a page fraction is never formatted with
            // zero photos.
            if (photos.isNotEmpty()) {
                // currentPage is zero-based and is passed as is with the count, e.g. 0 and 12 on
                // the first of twelve photos.
                Text(TextFormatter.formatPageFraction(pagerState.currentPage, photos.size), color = Color.White)
            }
            // The weighted spacer pushes share and like to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // The method references keep the handlers on the view model, which sends events
            // instead of acting itself.
            IconButton(onClick = viewModel::onShareClicked) {
                Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.ShareTitle), tint = Color.White)
            }
            IconButton(onClick = viewModel::onLikeClicked) {
                Icon(Icons.Filled.FavoriteBorder, contentDescription = stringResource(R.string.menu_like), tint = Color.White)
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val offer = viewModel.offer
            Button(onClick = viewModel::onOpenOfferClicked, modifier = Modifier.fillMaxWidth()) {
                // The label comes from the shared offer formatter; offer may be null here and the
                // other arguments are fixed values.
                Text(OfferTextFormatter.getCtaLabel(context, offer, null, null, null, 2, 0, null, offer?.capacityRulesV2))
            }
            // Like the other buttons it only emits an event; the activity decides what showing the
            // calendar does.
            TextButton(onClick = viewModel::onShowCalendarClicked) {
                Text(stringResource(R.string.search_list_dialog_add_dates_CTA), color = Color.White)
            }
        }
    }
}
