/*
 * Inflates or wraps the offer calendar layout and collects its navigation buttons, calendar and
 * clear button, plus the binding of an included date-availability block. inflate always inflates
 * without attaching, adds the view itself when asked, then hands the root to bind. bind looks up
 * each id in order and throws a NullPointerException naming the first id it cannot find. The root
 * must be a LinearLayout, since bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;

/**
 * Binds R.layout.offer_calendar: the month navigation buttons, the calendar, the included
 * alternative-dates block and the clear-selection button.
 */
public final class OfferCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton prevMonthButton;

  @NonNull
  public final ImageButton nextMonthButton;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final DateAvailabilityBinding alternativeDatesLayout;

  @NonNull
  public final MaterialButton buttonClearSelectedDates;

  private OfferCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton prevMonthButton,
      @NonNull ImageButton nextMonthButton, @NonNull CalendarView calendarView,
      @NonNull DateAvailabilityBinding alternativeDatesLayout,
      @NonNull MaterialButton buttonClearSelectedDates) {
    this.rootView = rootView;
    this.prevMonthButton = prevMonthButton;
    this.nextMonthButton = nextMonthButton;
    this.calendarView = calendarView;
    this.alternativeDatesLayout = alternativeDatesLayout;
    this.buttonClearSelectedDates = buttonClearSelectedDates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to apply, and passing false keeps
    // parent from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. Attaching is
    // left to addView below, so inflate always has the layout's own root to bind.
    View root = inflater.inflate(R.layout.offer_calendar, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prevMonthButton;
      ImageButton prevMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthButton == null) {
        break missingId;
      }

      id = R.id.nextMonthButton;
      ImageButton nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The included layout's root carries the include's id; its own binding finds the rest.
      id = R.id.alternativeDatesLayout;
      View alternativeDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternativeDatesLayout == null) {
        break missingId;
      }
      // The found view is passed to DateAvailabilityBinding.bind, and only that binding is kept in
      // the field, not the raw view.
      DateAvailabilityBinding alternativeDatesLayoutBinding = DateAvailabilityBinding.bind(alternativeDatesLayout);

      id = R.id.buttonClearSelectedDates;
      MaterialButton buttonClearSelectedDates = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSelectedDates == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if a root of another type is passed in,
      // and only after every lookup has succeeded.
      return new OfferCalendarBinding((LinearLayout) rootView, prevMonthButton, nextMonthButton,
          calendarView, alternativeDatesLayoutBinding, buttonClearSelectedDates);
    }
    // id still holds the last id assigned before the break, which is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
