/*
 * Hosts a date-range picker screen: a toolbar with close and reset actions, a calendar, and top
 * and bottom bars, all of which forward user input to DatePickerViewModel. The view model's state
 * flow is fed back to the calendar and both bars, so they redraw from one shared state rather than
 * from their own input. An Apply event from the view model is logged to analytics and passed to
 * the host through dateSelectionListener. The components are built in onCreateView, and the
 * collectors in onViewCreated rely on that having run first.
 */
package com.brarivia.brarivia.ui.search.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.Flexibility
import app.datepicker.BottomBarBinder
import app.datepicker.CalendarController
import app.datepicker.TopBarBinder
import app.databinding.DatepickerBinding
import com.brarivia.brarivia.ui.BaseFragment as BaseSearchFragment
import datepicker.DatePickerBottomBarActions
import datepicker.DatePickerTopBarActions
import datepicker.DateSelectionListener as DateRangeSelectionListener
import ui.dialog.SheetListener
import app.extensions.exhaustive
import app.extensions.putDate
import kotlinx.coroutines.launch
import java.util.Date

class DatePickerFragment : BaseSearchFragment() {
    /**
     * Callback the host implements to receive the final check-in and checkout dates, either of
     * which may be null, together with the chosen flexibility.
     */
    interface DateSelectionListener {
        fun onDatesSelected(
            checkInDate: Date?,
            checkoutDate: Date?,
            flexibility: Flexibility,
        )
    }

    private val viewModel: DatePickerViewModel by viewModels()
    private lateinit var binding: DatepickerBinding

    /**
     * Assigned in onCreateView; the collectors in onViewCreated call bind on these, so they must
     * be created before then.
     */
    private lateinit var datePickerComponent: CalendarController
    private lateinit var datePickerTopBarComponent: TopBarBinder
    private lateinit var datesBottomBarComponent: BottomBarBinder

    /**
     * The host sets these; both are nullable, so nothing happens on close or apply if no listener
     * is set.
     */
    var dismissListener: SheetListener? = null
    var dateSelectionListener: DateSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DatepickerBinding.inflate(inflater, container, false)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close)
            // The lambda reads dismissListener when the button is clicked, so a listener set after
            // the view is created still takes effect here.
            setNavigationOnClickListener {
                dismissListener?.onDismiss()
            }
            inflateMenu(R.menu.datepicker)
            setOnMenuItemClickListener {
                // Other menu items fall through to the base fragment's handling.
                if (it.itemId == R.id.reset_date) {
                    viewModel.reset()
                    true
                } else {
                    super.onOptionsItemSelected(it)
                }
            }
        }

        datePickerComponent = CalendarController().apply {
            // dismissListener is passed by its value at this moment, so a listener assigned later
            // does not reach the calendar.
            initialize(
                binding.root,
                object : DateRangeSelectionListener {
                    override fun onDatesSelected(
                        checkIn: Date?,
                        checkOut: Date?,
                    ) {
                        viewModel.setDates(checkIn, checkOut)
                    }
                },
                dismissListener,
            )
        }

        val topBarActions =
            DatePickerTopBarActions(
                onCheckoutReset = viewModel::clearCheckout,
                onCheckinReset = viewModel::reset,
            )
        datePickerTopBarComponent = TopBarBinder(binding.datepickerTopBar, topBarActions)

        val bottomBarActions =
            DatePickerBottomBarActions(
                onSelectedFlexibility = viewModel::setFlexibility,
                onApply = viewModel::apply,
                onSkip = viewModel::apply,
            )
        datesBottomBarComponent = BottomBarBinder(binding.datepickerBottomBar, bottomBarActions)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Launched in the view's scope, repeated on the fragment's own lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each state emission rebinds all three components in turn; the flow is collected
                // again each time the fragment returns to STARTED.
                viewModel.state.collect { state ->
                    datePickerComponent.bind(state)
                    datePickerTopBarComponent.bind(state)
                    datesBottomBarComponent.bind(state)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        is DatePickerEvent.Apply -> {
                            val state = it.state
                            AnalyticsTracker.trackSearch(state.hasDateRange)
                            // Dates and flexibility come from the state carried by the event, not
                            // from the latest value of the state flow.
                            dateSelectionListener?.onDatesSelected(
                                state.checkInDate,
                                state.checkoutDate,
                                state.flexibility,
                            )
                        }
                    }.exhaustive
                }
            }
        }
    }

    override fun getScreenName(): String {
        // Screen name reported to the base fragment.
        return "datepicker"
    }

    companion object Factory {
        fun newInstance(
            checkinDate: Date?,
            checkoutDate: Date?,
            flexibility: Flexibility,
        ): DatePickerFragment {
            return DatePickerFragment().apply {
                // Dates are stored under "checkIn" and "checkOut", and flexibility as its name
                // string, so any code reading these arguments must use the same keys.
                arguments =
                    Bundle().apply {
                        putDate("checkIn", checkinDate)
                        putDate("checkOut", checkoutDate)
                        putString("flexibility", flexibility.name)
                    }
            }
        }
    }
}
