/*
 * Binds a bottom sheet that holds a close button and two included survey steps. inflate builds
 * bottom_sheet_dialog_nps and calls bind. bind finds the close button and then each step's root,
 * hands each step root to its own binding class, and throws a NullPointerException naming the
 * first id not found. The sheet root must be a ConstraintLayout and is cast only after all three
 * lookups succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class NpsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final NpsSurveyBinding npsStep1;

  @NonNull
  public final NpsFeedbackBinding npsStep2;

  private NpsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull NpsSurveyBinding npsStep1,
      @NonNull NpsFeedbackBinding npsStep2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.npsStep1 = npsStep1;
    this.npsStep2 = npsStep2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, but attachToParent true then needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonCloseBottomSheet;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nps_step_1;
      View npsStep1 = ViewBindings.findChildViewById(rootView, id);
      if (npsStep1 == null) {
        break missingId;
      }
      // Step 1's root is bound by NpsSurveyBinding.bind before step 2 is even looked up. npsStep1
      // holds the view and npsStep_1 holds its binding.
      NpsSurveyBinding npsStep_1 = NpsSurveyBinding.bind(npsStep1);

      id = R.id.nps_step_2;
      View npsStep2 = ViewBindings.findChildViewById(rootView, id);
      if (npsStep2 == null) {
        break missingId;
      }
      NpsFeedbackBinding npsStep_2 = NpsFeedbackBinding.bind(npsStep2);

      return new NpsBottomSheetBinding((ConstraintLayout) rootView, closeButton, npsStep_1,
          npsStep_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
