/*
 * Hosts the offer booking calendar. It inflates the layout, wires a CalendarController and an
 * AlternativeDatesPresenter to a fragment-scoped CalendarViewModel, and redraws the calendar
 * whenever availability or the selected dates change. Selections from the calendar, from
 * alternative dates or from setSelectedDates all go into the view model. Each change is then
 * pushed to the host activity when that activity is an OfferDetailsActivity. Availability is
 * fetched only when a caller invokes loadOffer.
 */
package com.brarivia.brarivia.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.OfferCalendarBinding
import app.extensions.DateHelper
import app.extensions.setGone
import app.extensions.animateShow as setVisible
import config.LanguageManager
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class OfferCalendarFragment : OfferCalendarFragmentBase() {

    @Inject lateinit var languageManager: LanguageManager

    /**
     * Scoped to this fragment, so the selection survives configuration changes but not the
     * fragment itself.
     */
    private val viewModel: CalendarViewModel by viewModels()

    private lateinit var binding: OfferCalendarBinding
    private lateinit var calendarComponent: CalendarController
    private lateinit var alternativeDatesComponent: AlternativeDatesPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OfferCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        calendarComponent = CalendarController(binding, viewModel, languageManager.getLocale())
        // Picking an alternative date pair goes through the view model, like a calendar click, so
        // the selection observer redraws the calendar and reports the new dates.
        alternativeDatesComponent = AlternativeDatesPresenter(binding.alternativeDatesLayout) { dates ->
            viewModel.setSelectedDates(dates.checkin, dates.checkout)
        }
        binding.buttonClearSelectedDates.setOnClickListener {
            viewModel.setSelectedDates(null, null)
        }
    }

    fun showAlternativeDates(alternativeDatesState: AlternativeDatesState) {
        alternativeDatesComponent.render(alternativeDatesState)
    }

    fun hideCalendar() {
        // This can be called before onCreateView, when there is no view to hide yet.
        if (this::binding.isInitialized) {
            binding.root.setGone()
        }
    }

    fun loadOffer(offerId: String) {
        viewModel.loadAvailability(offerId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers use calendarComponent, which onViewCreated creates before this callback
        // runs.
        viewModel.getSelectedDatesLiveData().observe(viewLifecycleOwner) { selectedDates ->
            calendarComponent.refresh()
            (activity as? OfferDetailsActivity)?.updateDates(
                selectedDates.checkIn?.let(DateHelper::toDate),
                selectedDates.checkOut?.let(DateHelper::toDate)
            )
            // The clear button and the selection highlight are updated only for selections that
            // pass isValidSelection; any other change just triggers the redraw above.
            if (selectedDates.isValidSelection()) {
                binding.buttonClearSelectedDates.setVisible(true)
                calendarComponent.showSelection(selectedDates)
            }
        }
        viewModel.getAvailabilityLiveData().observe(viewLifecycleOwner) {
            calendarComponent.refresh()
        }
    }

    fun setSelectedDates(checkIn: Date?, checkOut: Date?) {
        viewModel.setSelectedDates(checkIn, checkOut)
    }
}
