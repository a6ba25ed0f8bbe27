/*
 * Finds nine child views of a guests picker root by id and wraps them, with the root, in an
 * immutable holder. bind looks up each id in a fixed order and stops at the first one that is
 * absent. The labelled block then exits with id still naming that view, so the thrown
 * NullPointerException reports its resource name. There is no inflate method, so the caller must
 * supply an already inflated root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

/**
 * View binding for the included guests picker of the search form: a count with minus and plus
 * buttons each for adults, children and bedrooms.
 */
public final class GalnoRexBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; the root is neither checked nor cast, so any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adultsCount;

  @NonNull
  public final ImageButton adultsMinus;

  @NonNull
  public final ImageButton adultsPlus;

  @NonNull
  public final TextView childrenCount;

  @NonNull
  public final ImageButton childrenMinus;

  @NonNull
  public final ImageButton childrenPlus;

  @NonNull
  public final TextView roomsCount;

  @NonNull
  public final ImageButton roomsMinus;

  @NonNull
  public final ImageButton roomsPlus;

  private GalnoRexBinding2(@NonNull View rootView, @NonNull TextView adultsCount,
      @NonNull ImageButton adultsMinus, @NonNull ImageButton adultsPlus,
      @NonNull TextView childrenCount, @NonNull ImageButton childrenMinus,
      @NonNull ImageButton childrenPlus, @NonNull TextView roomsCount,
      @NonNull ImageButton roomsMinus, @NonNull ImageButton roomsPlus) {
    this.rootView = rootView;
    this.adultsCount = adultsCount;
    this.adultsMinus = adultsMinus;
    this.adultsPlus = adultsPlus;
    this.childrenCount = childrenCount;
    this.childrenMinus = childrenMinus;
    this.childrenPlus = childrenPlus;
    this.roomsCount = roomsCount;
    this.roomsMinus = roomsMinus;
    this.roomsPlus = roomsPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalnoRexBinding2 bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // The return at the end of this block runs only if every lookup succeeds; any null leaves the
    // block early.
    missingId: {
      id = R.id.textAdultsCount;
      TextView adultsCount = ViewBindings.findChildViewById(rootView, id);
      if (adultsCount == null) {
        break missingId;
      }

      id = R.id.buttonAdultsMinus;
      ImageButton adultsMinus = ViewBindings.findChildViewById(rootView, id);
      if (adultsMinus == null) {
        break missingId;
      }

      id = R.id.buttonAdultsPlus;
      ImageButton adultsPlus = ViewBindings.findChildViewById(rootView, id);
      if (adultsPlus == null) {
        break missingId;
      }

      id = R.id.textChildrenCount;
      TextView childrenCount = ViewBindings.findChildViewById(rootView, id);
      if (childrenCount == null) {
        break missingId;
      }

      id = R.id.buttonChildrenMinus;
      ImageButton childrenMinus = ViewBindings.findChildViewById(rootView, id);
      if (childrenMinus == null) {
        break missingId;
      }

      id = R.id.buttonChildrenPlus;
      ImageButton childrenPlus = ViewBindings.findChildViewById(rootView, id);
      if (childrenPlus == null) {
        break missingId;
      }

      // The bedrooms ids fill the rooms fields, so roomsCount, roomsMinus and roomsPlus hold the
      // bedroom count and its buttons.
      id = R.id.bedroomsCountText;
      TextView roomsCount = ViewBindings.findChildViewById(rootView, id);
      if (roomsCount == null) {
        break missingId;
      }

      id = R.id.bedroomsMinusButton;
      ImageButton roomsMinus = ViewBindings.findChildViewById(rootView, id);
      if (roomsMinus == null) {
        break missingId;
      }

      id = R.id.bedroomsPlusButton;
      ImageButton roomsPlus = ViewBindings.findChildViewById(rootView, id);
      if (roomsPlus == null) {
        break missingId;
      }

      // Reached only when all nine views were found, so every field is non-null.
      return new GalnoRexBinding2(rootView, adultsCount, adultsMinus, adultsPlus, childrenCount,
          childrenMinus, childrenPlus, roomsCount, roomsMinus, roomsPlus);
    }
    // Converts the failed id into its full resource name in package:type/entry form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
