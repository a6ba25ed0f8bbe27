/*
 * Binds an already inflated search form: three buttons, the root as a container, and an included
 * picker view that gets its own binding from GalnoRexBinding2. bind finds the picker's view by id
 * and passes it to GalnoRexBinding2.bind before it resolves the buttons, so the nested binding is
 * built before this one. Any id of this layout that cannot be found ends in a NullPointerException
 * naming it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class SearchFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalnoRexBinding2 pickerView;

  @NonNull
  public final MaterialButton checkInDateButton;

  @NonNull
  public final MaterialButton checkOutDateButton;

  @NonNull
  public final MaterialButton searchLocationButton;

  /**
   * The same object as rootView, assigned in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout container;

  private SearchFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalnoRexBinding2 pickerView, @NonNull MaterialButton checkInDateButton,
      @NonNull MaterialButton checkOutDateButton, @NonNull MaterialButton searchLocationButton,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.pickerView = pickerView;
    this.checkInDateButton = checkInDateButton;
    this.checkOutDateButton = checkOutDateButton;
    this.searchLocationButton = searchLocationButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The included view is looked up as a plain View and then handed to GalnoRexBinding2.bind.
      // If it is absent, the error names adults_and_childer_picker before any button is checked.
      id = R.id.adults_and_childer_picker;
      View adultsAndChilderPicker = ViewBindings.findChildViewById(rootView, id);
      if (adultsAndChilderPicker == null) {
        break missingId;
      }
      // A failure inside GalnoRexBinding2.bind comes from that class and is not caught by the
      // missingId block here.
      GalnoRexBinding2 pickerView = GalnoRexBinding2.bind(adultsAndChilderPicker);

      id = R.id.buttonCheckInDate;
      MaterialButton checkInDateButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateButton == null) {
        break missingId;
      }

      id = R.id.buttonCheckOutDate;
      MaterialButton checkOutDateButton = ViewBindings.findChildViewById(rootView, id);
      if (checkOutDateButton == null) {
        break missingId;
      }

      id = R.id.buttonSearchLocation;
      MaterialButton searchLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationButton == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is cast directly; this requires
      // rootView to be a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SearchFormBinding((ConstraintLayout) rootView, pickerView, checkInDateButton,
          checkOutDateButton, searchLocationButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
