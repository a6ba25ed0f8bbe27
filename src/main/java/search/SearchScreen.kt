/*
 * Lays out the search form from two sources: destination and dates come from SearchViewModel,
 * guests from LocationViewModel. The screen mirrors the guests into the search view model whenever
 * they change. Taps only call the view models, and the date dialog's open flag is the one piece of
 * local state. Dates pass between local days and the picker's UTC midnights through the two
 * converters at the end.
 */
package search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.search.compact.SearchViewModel
import location.LocationViewModel
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The compact search form: destination (opens the autocomplete), travel dates, adults and
 * children with their ages, and the search button that hands the criteria back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    searchViewModel: SearchViewModel,
    locationViewModel: LocationViewModel,
    onClose: () -> Unit,
) {
    val criteriaState by searchViewModel.criteriaState.collectAsState()
    val guestCriteria by locationViewModel.criteria.collectAsState()
    // Plain remember, so the open dialog is not kept when the screen is recreated.
    var showDatePicker by remember { mutableStateOf(false) }
    val criteria = criteriaState.criteria
    val guests = guestCriteria.guests

    // Guests are edited in the location view model; the search view model keeps them in step so
    // the criteria sent to the autocomplete and returned on search carry them.
    LaunchedEffect(guests) {
        searchViewModel.setGuests(guests)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.search)) },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Tapping the destination only asks the view model to open the location search; the
            // field shows whatever term the criteria hold.
            SearchField(
                label = stringResource(R.string.search),
                value = criteria.location.searchTerm,
                onClick = { searchViewModel.openLocation() },
            )
            // Dates show only when both ends are set; otherwise the field shows a dash.
            SearchField(
                label = stringResource(R.string.select_dates),
                value = formatDates(criteria.travelDate.checkin, criteria.travelDate.checkout),
                onClick = { showDatePicker = true },
            )
            // The minus button is disabled at 1, so this row never takes the adult count below
            // one.
            CountRow(
                label = stringResource(R.string.adults),
                count = guests.adults,
                canDecrease = guests.adults > 1,
                onDecrease = { locationViewModel.setAdults(guests.adults - 1) },
                onIncrease = { locationViewModel.setAdults(guests.adults + 1) },
            )
            // Children change one at a time at the end of the list: plus adds a child, and minus
            // removes the last one and is disabled at zero.
            CountRow(
                label = stringResource(R.string.children),
                count = guests.children,
                canDecrease = guests.children > 0,
                onDecrease = { locationViewModel.removeLastChild() },
                onIncrease = { locationViewModel.addChild() },
            )
            // One row per counted child, with ages matched by index. With two children and one age
            // known, the first row shows that age and the second shows a dash. A tap edits that
            // child.
            for (index in 0 until guests.children) {
                SearchField(
                    label = "${stringResource(R.string.child_title)} ${index + 1}",
                    value = guests.childrenAges.getOrNull(index)?.let { stringResource(R.string.years, it) },
                    onClick = { locationViewModel.editChild(index) },
                )
            }
            // The weighted spacer takes the free height and pushes the search button to the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = { searchViewModel.search() },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.search))
            }
        }
    }

    // The picker state is remembered inside this branch, so each opening starts from the current
    // criteria rather than from an earlier unconfirmed selection.
    if (showDatePicker) {
        val pickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = criteria.travelDate.checkin?.let { toUtcMillis(it) },
            initialSelectedEndDateMillis = criteria.travelDate.checkout?.let { toUtcMillis(it) },
            selectableDates = object : SelectableDates {
                // Travel cannot start in the past; today stays selectable.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                    utcTimeMillis >= toUtcMillis(Date())
            },
        )
        // Confirm passes the picker's UTC values back as local days and closes the dialog.
        // Dismissing or cancelling leaves the criteria unchanged.
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        searchViewModel.setDates(
                            pickerState.selectedStartDateMillis?.let { fromUtcMillis(it) },
                            pickerState.selectedEndDateMillis?.let { fromUtcMillis(it) },
                        )
                        showDatePicker = false
                    },
                    // A range needs both ends; clearing both removes the dates.
                    enabled = (pickerState.selectedStartDateMillis == null) == (pickerState.selectedEndDateMillis == null),
                ) {
                    Text(stringResource(R.string.apply))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker = false }) {
                    Text(stringResource(R.string.cancel))
                }
            },
        ) {
            // The weight lets the picker fill the dialog height that the buttons leave over.
            DateRangePicker(state = pickerState, modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun SearchField(label: String, value: String?, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
    ) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Text(value ?: "–", style = MaterialTheme.typography.bodyLarge)
        HorizontalDivider(modifier = Modifier.padding(top = 8.dp))
    }
}

/**
 * The plus button is always enabled; only the minus button depends on canDecrease.
 */
@Composable
private fun CountRow(
    label: String,
    count: Int,
    canDecrease: Boolean,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        OutlinedButton(onClick = onDecrease, enabled = canDecrease) { Text("−") }
        Text(count.toString(), modifier = Modifier.padding(horizontal = 16.dp))
        OutlinedButton(onClick = onIncrease) { Text("+") }
    }
}

/**
 * Uses the device locale's medium date style. When either end is missing it returns null, which
 * SearchField shows as a dash.
 */
private fun formatDates(checkin: Date?, checkout: Date?): String? {
    if (checkin == null || checkout == null) return null
    val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
    return "${format.format(checkin)} – ${format.format(checkout)}"
}

// The date picker works on UTC midnights; the criteria hold local dates. Both conversions keep
// the calendar day.
private fun toUtcMillis(date: Date): Long {
    // The local calendar reads the day, and the UTC calendar rebuilds that day at midnight. In a
    // UTC+2 zone, 01:00 local on day D is 23:00 UTC of the day before, yet the result is midnight
    // UTC of D.
    val local = Calendar.getInstance().apply { time = date }
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        // clear() zeroes the hour, minute, second and millisecond, which set() with three fields
        // would leave at the current time.
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}

private fun fromUtcMillis(utcMillis: Long): Date {
    // The reverse step turns the UTC day of the picker's value into local midnight of the same
    // day. In a UTC−5 zone, midnight UTC of D maps to D, not to the evening before.
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcMillis }
    return Calendar.getInstance().apply {
        clear()
        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }.time
}
