/*
 * Lays out a guest selection sheet: a scrollable column of selectors for adults, children and,
 * optionally, bedrooms above the reset/apply bottom bar. Values are read from a GuestState, and
 * every change goes to a GalnoRexActions callback. GalnoRexSections also reports through onDrag
 * whether its list is scrolled to the top.
 */
package zalrelia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import galnorex.GalnoRexActions
import gueststate.GuestState
import ui.filter.composable.BedRoomSelector

@Suppress("FunctionName", "LongMethod")
@Composable
fun GalnoRexContent(
    state: GuestState,
    actions: GalnoRexActions
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 with fill makes the sections take all the height left after the bottom bar,
        // which keeps the bar pinned below the scrolling list.
        Box(
            modifier = Modifier
                .weight(1f, true),
            contentAlignment = Alignment.TopStart
        ) {
            GalnoRexSections(state, actions)
        }
        // Remembered against actions, so the bar receives the same lambda instances across
        // recompositions until actions itself changes.
        val onApply: () -> Unit = remember(actions) { { actions.onApply() } }
        val onReset: () -> Unit = remember(actions) { { actions.onReset() } }
        GalnoRexBottomBar(
            enabled = true,
            onApply = onApply,
            onReset = onReset
        )
    }
}

@Suppress("FunctionName")
@Composable
fun GalnoRexSections(
    galnoRexState: GuestState,
    actions: GalnoRexActions
) {
    val listState = rememberScrollState()
    // True only while the scroll offset is 0, and derivedStateOf recomputes it from the scroll
    // state. onDrag is called with the value each time this function composes; for example,
    // scrolling down to 120 px passes false, and returning to the top passes true.
    val dragEnabled by remember { derivedStateOf { listState.value == 0 } }
    if (dragEnabled)
        actions.onDrag(true) else actions.onDrag(false)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 12.dp
            )
            .verticalScroll(listState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdultSelector(
            galnoRexState.adults,
            true,
            actions.onAdultSelectionChanged
        )
        Divider(
            modifier = Modifier
                .alpha(0.2f)
                .padding(top = 8.dp)
        )
        // maxAge is null when the state has no capacity rules or those rules have no kids entry.
        ChildrenSelector(
            childrenCount = galnoRexState.childrenCount,
            canAdd = true,
            onDecrease = actions.onChildrenCountDecreased,
            onIncrease = actions.onChildrenCountIncreased,
            childrenAges = galnoRexState.children,
            maxAge = galnoRexState.capacityRulesV2?.kids?.maxAge,
            onUpdateAgeAction = actions.onUpdateAgeAction
        )
        if (galnoRexState.showExtras) {
            Divider(
                modifier = Modifier
                    .alpha(0.2f)
                    .padding(top = 8.dp)
            )
            // Falls back to one bedroom when the state holds no bedroom count.
            BedRoomSelector(
                galnoRexState.bedrooms ?: 1,
                true,
                actions.onBedRoomSelectionChanged
            )
        }
    }
}
