/*
 * Callback contract from a sheet's content to the sheet that holds it.
 */
package ui.dialog

/**
 * Lets a sheet's content tell its host sheet whether it may be dragged and when to close.
 */
interface SheetListener {
    fun onStateChanged(draggable: Boolean)

    fun onDismiss()
}
