/*
 * Builds DatePickerViewModel from a SavedStateHandle and checks its state and the Apply events it
 * emits in three cases: a full range, a range missing its check-out, and after setDates,
 * setFlexibility and reset.
 */
package com.brarivia.brarivia.ui.search.datepicker

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.brarivia.brarivia.data.domain.search.Flexibility
import datepicker.DatePickerState
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search date picker restores its arguments and applies only complete date ranges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerViewModelTest {
    private val checkIn = Date(1_780_000_000_000)
    private val checkOut = Date(1_780_600_000_000)

    /**
     * Collects on the Unconfined dispatcher, which starts the collector in this thread at once, so
     * events emitted during actions are caught. Cancelling afterwards means only those events are
     * returned.
     */
    private fun appliedAfter(vm: DatePickerViewModel, actions: DatePickerViewModel.() -> Unit): List<DatePickerEvent> {
        val events = mutableListOf<DatePickerEvent>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { vm.events.collect { events.add(it) } }
        vm.actions()
        scope.cancel()
        return events
    }

    @Test
    fun pickerRestoresItsArgumentsAndAppliesOnlyACompleteRange() {
        // The saved dates are epoch milliseconds, and the flexibility is an enum name.
        val vm = DatePickerViewModel(SavedStateHandle(mapOf("checkIn" to checkIn.time, "checkOut" to checkOut.time, "flexibility" to "TWO_DAYS")))
        val restored = DatePickerState(checkIn, checkOut, Flexibility.TWO_DAYS)
        assertEquals(restored, vm.state.value)
        assertEquals(listOf(DatePickerEvent.Apply(restored)), appliedAfter(vm) { apply() })

        // Only a check-in left: applying drops the dates and the flexibility.
        assertEquals(listOf(DatePickerEvent.Apply(DatePickerState())), appliedAfter(vm) { clearCheckout(); apply() })
        // The state keeps the check-in and the flexibility; only the applied event was emptied.
        assertEquals(DatePickerState(checkIn, null, Flexibility.TWO_DAYS), vm.state.value)

        vm.setDates(checkIn, checkOut)
        vm.setFlexibility(Flexibility.EXACT_DATES)
        // Setting EXACT_DATES yields a state equal to one built without a flexibility, so
        // EXACT_DATES is the expected default.
        assertEquals(DatePickerState(checkIn, checkOut), vm.state.value)
        vm.reset()
        assertEquals(DatePickerState(), vm.state.value)
    }
}
