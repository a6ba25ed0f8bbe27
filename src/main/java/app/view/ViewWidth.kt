package app.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes

/** Sizes this card to the share of [parent]'s width given by the float dimen [widthId]. */
fun View.setWidthFromParent(parent: ViewGroup, @DimenRes widthId: Int) =
    CardWidthHelper.setCardWidth(this, parent, widthId)
