/*
 * Shows a drawable resource inside a card fixed at 180 by 120 dp, scaled to cover the whole card.
 */
package com.brarivia.brarivia.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ImageTile(resourceId: Int) {
    // Width and height are both fixed, so every tile has the same 3:2 box whatever the image's own
    // proportions.
    Card(
        modifier = Modifier
            .width(width = 180.dp)
            .height(height = 120.dp)
    ) {
        // Crop keeps the image's proportions but scales it to cover the card and trims the
        // overflow; a null description leaves it out of accessibility announcements.
        Image(
            painter = painterResource(resourceId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}
