/*
 * Binds the views of an NPS survey layout: eleven checkboxes numbered 0 to 10, two LinearLayout
 * rows, four TextViews and the root ConstraintLayout. Unlike BottomSheetPriceDetailsBinding,
 * ItemOfferV2Binding and ReviewsBinding, it has no inflate method, so the view tree must already
 * exist when bind is called. bind resolves each child by id in ascending order of id name and
 * builds the instance only when every lookup succeeds; the first missing id is named in a
 * NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class NpsSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id linearLayoutNpsCheckboxesLine1. This class exposes the checkboxes directly, so
   * callers need not walk this container to reach them.
   */
  @NonNull
  public final LinearLayout linearLayoutNpsCheckboxesLine1;

  @NonNull
  public final LinearLayout linearLayoutNpsCheckboxesLine2;

  @NonNull
  public final CheckBox npsCheckbox0;

  @NonNull
  public final CheckBox npsCheckbox1;

  /**
   * Declared between npsCheckbox1 and npsCheckbox2 because names compare as strings, where 10
   * sorts after 1. The numeric order 0 to 10 is not kept in fields or arguments.
   */
  @NonNull
  public final CheckBox npsCheckbox10;

  @NonNull
  public final CheckBox npsCheckbox2;

  @NonNull
  public final CheckBox npsCheckbox3;

  @NonNull
  public final CheckBox npsCheckbox4;

  @NonNull
  public final CheckBox npsCheckbox5;

  @NonNull
  public final CheckBox npsCheckbox6;

  @NonNull
  public final CheckBox npsCheckbox7;

  @NonNull
  public final CheckBox npsCheckbox8;

  @NonNull
  public final CheckBox npsCheckbox9;

  /**
   * Not a separate child: bind assigns the root itself, so npsContainer and getRoot always return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout npsContainer;

  @NonNull
  public final TextView textVeruLikely;

  @NonNull
  public final TextView textVeruUnlikely;

  /**
   * titleNPSHeadline and titleNpsText differ only in letter case. Ids are case-sensitive, and the
   * upper-case P makes titleNPSHeadline sort first, so it is looked up first.
   */
  @NonNull
  public final TextView titleNPSHeadline;

  @NonNull
  public final TextView titleNpsText;

  /**
   * All eleven checkboxes arrive as positional CheckBox arguments in string order: 0, 1, 10, then
   * 2 through 9. Passing them in numeric order would still compile but would bind npsCheckbox10
   * and npsCheckbox2 through npsCheckbox9 to the wrong boxes.
   */
  private NpsSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayoutNpsCheckboxesLine1,
      @NonNull LinearLayout linearLayoutNpsCheckboxesLine2, @NonNull CheckBox npsCheckbox0,
      @NonNull CheckBox npsCheckbox1, @NonNull CheckBox npsCheckbox10, @NonNull CheckBox npsCheckbox2,
      @NonNull CheckBox npsCheckbox3, @NonNull CheckBox npsCheckbox4, @NonNull CheckBox npsCheckbox5,
      @NonNull CheckBox npsCheckbox6, @NonNull CheckBox npsCheckbox7, @NonNull CheckBox npsCheckbox8,
      @NonNull CheckBox npsCheckbox9, @NonNull ConstraintLayout npsContainer,
      @NonNull TextView textVeruLikely, @NonNull TextView textVeruUnlikely,
      @NonNull TextView titleNPSHeadline, @NonNull TextView titleNpsText) {
    this.rootView = rootView;
    this.linearLayoutNpsCheckboxesLine1 = linearLayoutNpsCheckboxesLine1;
    this.linearLayoutNpsCheckboxesLine2 = linearLayoutNpsCheckboxesLine2;
    this.npsCheckbox0 = npsCheckbox0;
    this.npsCheckbox1 = npsCheckbox1;
    this.npsCheckbox10 = npsCheckbox10;
    this.npsCheckbox2 = npsCheckbox2;
    this.npsCheckbox3 = npsCheckbox3;
    this.npsCheckbox4 = npsCheckbox4;
    this.npsCheckbox5 = npsCheckbox5;
    this.npsCheckbox6 = npsCheckbox6;
    this.npsCheckbox7 = npsCheckbox7;
    this.npsCheckbox8 = npsCheckbox8;
    this.npsCheckbox9 = npsCheckbox9;
    this.npsContainer = npsContainer;
    this.textVeruLikely = textVeruLikely;
    this.textVeruUnlikely = textVeruUnlikely;
    this.titleNPSHeadline = titleNPSHeadline;
    this.titleNpsText = titleNpsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a tree built elsewhere. rootView must be a ConstraintLayout, since it is cast twice:
   * once as npsContainer and once for the constructor.
   */
  @NonNull
  public static NpsSurveyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the throw below, while id keeps
    // the value from that lookup.
    missingId: {
      id = R.id.linearLayoutNpsCheckboxesLine1;
      LinearLayout linearLayoutNpsCheckboxesLine1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNpsCheckboxesLine1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutNpsCheckboxesLine2;
      LinearLayout linearLayoutNpsCheckboxesLine2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNpsCheckboxesLine2 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox0;
      CheckBox npsCheckbox0 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox0 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox1;
      CheckBox npsCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox1 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox10;
      CheckBox npsCheckbox10 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox10 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox2;
      CheckBox npsCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox2 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox3;
      CheckBox npsCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox3 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox4;
      CheckBox npsCheckbox4 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox4 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox5;
      CheckBox npsCheckbox5 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox5 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox6;
      CheckBox npsCheckbox6 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox6 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox7;
      CheckBox npsCheckbox7 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox7 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox8;
      CheckBox npsCheckbox8 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox8 == null) {
        break missingId;
      }

      id = R.id.npsCheckbox9;
      CheckBox npsCheckbox9 = ViewBindings.findChildViewById(rootView, id);
      if (npsCheckbox9 == null) {
        break missingId;
      }

      // The container is the root, not a found child, so this step cannot fail and assigns no id.
      // A root of another type throws ClassCastException here instead of the NullPointerException
      // below.
      ConstraintLayout npsContainer = (ConstraintLayout) rootView;

      id = R.id.textVeruLikely;
      TextView textVeruLikely = ViewBindings.findChildViewById(rootView, id);
      if (textVeruLikely == null) {
        break missingId;
      }

      id = R.id.textVeruUnlikely;
      TextView textVeruUnlikely = ViewBindings.findChildViewById(rootView, id);
      if (textVeruUnlikely == null) {
        break missingId;
      }

      id = R.id.titleNPSHeadline;
      TextView titleNPSHeadline = ViewBindings.findChildViewById(rootView, id);
      if (titleNPSHeadline == null) {
        break missingId;
      }

      id = R.id.titleNpsText;
      TextView titleNpsText = ViewBindings.findChildViewById(rootView, id);
      if (titleNpsText == null) {
        break missingId;
      }

      return new NpsSurveyBinding((ConstraintLayout) rootView, linearLayoutNpsCheckboxesLine1,
          linearLayoutNpsCheckboxesLine2, npsCheckbox0, npsCheckbox1, npsCheckbox10, npsCheckbox2,
          npsCheckbox3, npsCheckbox4, npsCheckbox5, npsCheckbox6, npsCheckbox7, npsCheckbox8,
          npsCheckbox9, npsContainer, textVeruLikely, textVeruUnlikely, titleNPSHeadline,
          titleNpsText);
    }
    // Worked case: with npsCheckbox0 through npsCheckbox9 present but npsCheckbox10 absent, bind
    // stops at the third checkbox lookup and the message names npsCheckbox10. The lookups for
    // npsCheckbox2 and later are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
