/*
 * Holds the header text, month calendar and footer text views of a calendar layout as public final
 * fields. Subclasses fill them through the protected constructor, which passes the binding
 * component, root and local field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.widget.CalendarMonthView;

public abstract class CalendarDataBindingBase extends ViewDataBinding {
  public final CalendarMonthView calendarView;

  public final TextView footerTextView;

  public final TextView headerTextView;

  protected CalendarDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTextView, CalendarMonthView calendarView, TextView footerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
          this.headerTextView = headerTextView;
          this.calendarView = calendarView;
          this.footerTextView = footerTextView;
  }
}
