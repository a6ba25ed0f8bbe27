/*
 * Binds the calendar bottom bar layout to typed references. bind looks up the bar container, the
 * next button and three text views under a given root view, then hands them to the private
 * constructor, which only stores them. The root is kept as a plain View and never cast, so any
 * view type that holds these children can be bound. Binding either succeeds with every view
 * present or throws, so callers never receive a partly filled object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class CalendarBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final MaterialButton buttonCalendarNext;

  @NonNull
  public final TextView calendarInfoTextView;

  @NonNull
  public final TextView calendarLegendTextView;

  @NonNull
  public final TextView calendarSkipTextView;

  private CalendarBottomBarBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull MaterialButton buttonCalendarNext,
      @NonNull TextView calendarInfoTextView, @NonNull TextView calendarLegendTextView,
      @NonNull TextView calendarSkipTextView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonCalendarNext = buttonCalendarNext;
    this.calendarInfoTextView = calendarInfoTextView;
    this.calendarLegendTextView = calendarLegendTextView;
    this.calendarSkipTextView = calendarSkipTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBottomBarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found. Lookups run in field order and stop at the first miss.
    int id;
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buttonCalendarNext;
      MaterialButton buttonCalendarNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalendarNext == null) {
        break missingId;
      }

      id = R.id.calendarInfoTextView;
      TextView calendarInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarInfoTextView == null) {
        break missingId;
      }

      id = R.id.calendarLegendTextView;
      TextView calendarLegendTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarLegendTextView == null) {
        break missingId;
      }

      id = R.id.calendarSkipTextView;
      TextView calendarSkipTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarSkipTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new CalendarBottomBarBinding(rootView, bottomBar, buttonCalendarNext,
          calendarInfoTextView, calendarLegendTextView, calendarSkipTextView);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing calendarSkipTextView is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
