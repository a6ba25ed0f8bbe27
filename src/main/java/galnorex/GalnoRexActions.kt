/*
 * Groups the callbacks a guest picker raises for bedroom, adult and child counts, child ages,
 * reset, apply and dragging.
 */
package galnorex

import model.Child

/**
 * Data class equality compares each lambda by reference.
 */
data class GalnoRexActions(
    val onBedRoomSelectionChanged: (bedRoomsNumber: Int) -> Unit,
    val onChildrenCountIncreased: () -> Unit,
    val onChildrenCountDecreased: () -> Unit,
    val onAdultSelectionChanged: (adultsNumber: Int) -> Unit,
    val onUpdateAgeAction: (Child) -> Unit,
    val onReset: () -> Unit,
    val onApply: () -> Unit,
    val onDrag: (dragState: Boolean) -> Unit
)
