/*
 * Binds the urgency result item to typed fields: a ConstraintLayout root holding an icon ImageView
 * and a title TextView. inflate builds it unattached and calls bind, which finds both children by
 * ID or throws, naming the missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class UrgencyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView urgencyIcon;

  @NonNull
  public final TextView urgencyTitle;

  private UrgencyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView urgencyIcon,
      @NonNull TextView urgencyTitle) {
    this.rootView = rootView;
    this.urgencyIcon = urgencyIcon;
    this.urgencyTitle = urgencyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrgencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the item's own root as the result. addView attaches it afterwards only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_urgency_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrgencyItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the title, so if both are missing only urgencyIcon is named.
    missingId: {
      id = R.id.urgencyIcon;
      ImageView urgencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (urgencyIcon == null) {
        break missingId;
      }

      id = R.id.urgencyTitle;
      TextView urgencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (urgencyTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new UrgencyItemBinding((ConstraintLayout) rootView, urgencyIcon, urgencyTitle);
    }
    // The message carries the resource name of the ID left in id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
