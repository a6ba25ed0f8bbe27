/*
 * Holds the views of a trip options layout: three section titles, four dividers, three edit
 * buttons and a leave button, a members RecyclerView, and three text views for trip name, dates
 * and guests. bind looks up each of these fifteen children of the given root by id in a fixed
 * order. It either returns a binding holding all of them or throws, naming the first missing id.
 * The fields are final public references with no other state, and nothing here updates them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripOptionsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionsTitle;

  /**
   * The four dividers are typed as plain View, so their lookups make no cast and accept any view
   * type with that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final MaterialButton editDatesButton;

  @NonNull
  public final MaterialButton editGuestsButton;

  @NonNull
  public final MaterialButton editTripNameButton;

  @NonNull
  public final MaterialButton leaveTripButton;

  @NonNull
  public final TextView membersTitle;

  @NonNull
  public final TextView optionsTitle;

  /**
   * Only the reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerViewTripMembers;

  @NonNull
  public final TextView tripDatesTextView;

  @NonNull
  public final TextView tripGuestsTextView;

  @NonNull
  public final TextView tripNameTextView;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes only
   * non-null views.
   */
  private TripOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionsTitle,
      @NonNull View divider, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull MaterialButton editDatesButton, @NonNull MaterialButton editGuestsButton,
      @NonNull MaterialButton editTripNameButton, @NonNull MaterialButton leaveTripButton,
      @NonNull TextView membersTitle, @NonNull TextView optionsTitle,
      @NonNull RecyclerView recyclerViewTripMembers, @NonNull TextView tripDatesTextView,
      @NonNull TextView tripGuestsTextView, @NonNull TextView tripNameTextView) {
    this.rootView = rootView;
    this.actionsTitle = actionsTitle;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.editDatesButton = editDatesButton;
    this.editGuestsButton = editGuestsButton;
    this.editTripNameButton = editTripNameButton;
    this.leaveTripButton = leaveTripButton;
    this.membersTitle = membersTitle;
    this.optionsTitle = optionsTitle;
    this.recyclerViewTripMembers = recyclerViewTripMembers;
    this.tripDatesTextView = tripDatesTextView;
    this.tripGuestsTextView = tripGuestsTextView;
    this.tripNameTextView = tripNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared error path below. Because id is assigned before each
    // lookup, it names the view that was missing. For example, if only divider3 is absent, the
    // first four lookups succeed, id holds R.id.divider3 at the break, and the message names it.
    missingId: {
      id = R.id.actionsTitle;
      // A view with the right id but the wrong type makes this cast throw ClassCastException
      // rather than take the missing-id path.
      TextView actionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionsTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.editDatesButton;
      MaterialButton editDatesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editDatesButton == null) {
        break missingId;
      }

      id = R.id.editGuestsButton;
      MaterialButton editGuestsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editGuestsButton == null) {
        break missingId;
      }

      id = R.id.editTripNameButton;
      MaterialButton editTripNameButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editTripNameButton == null) {
        break missingId;
      }

      id = R.id.leaveTripButton;
      MaterialButton leaveTripButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (leaveTripButton == null) {
        break missingId;
      }

      id = R.id.membersTitle;
      TextView membersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membersTitle == null) {
        break missingId;
      }

      id = R.id.optionsTitle;
      TextView optionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewTripMembers;
      // The same rule holds here: the members list must be a RecyclerView, or the cast throws.
      RecyclerView recyclerViewTripMembers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTripMembers == null) {
        break missingId;
      }

      id = R.id.tripDatesTextView;
      TextView tripDatesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripDatesTextView == null) {
        break missingId;
      }

      id = R.id.tripGuestsTextView;
      TextView tripGuestsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripGuestsTextView == null) {
        break missingId;
      }

      id = R.id.tripNameTextView;
      TextView tripNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripNameTextView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new TripOptionsBinding((ConstraintLayout) rootView, actionsTitle, divider, divider2,
          divider3, divider4, editDatesButton, editGuestsButton, editTripNameButton,
          leaveTripButton, membersTitle, optionsTitle, recyclerViewTripMembers, tripDatesTextView,
          tripGuestsTextView, tripNameTextView);
    }
    // getResourceName converts the numeric id into its package:type/name form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported with this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
