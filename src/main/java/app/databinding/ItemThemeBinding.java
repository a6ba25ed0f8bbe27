/*
 * Binds a theme list item, an image and a name text view under a ConstraintLayout root; inflate
 * creates it from item_theme_v2 and bind resolves the two children.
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

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TextView themeName;

  private ItemThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView themeImage,
      @NonNull TextView themeName) {
    this.rootView = rootView;
    this.themeImage = themeImage;
    this.themeName = themeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root for bind; the optional add to
    // parent follows.
    View root = inflater.inflate(R.layout.item_theme_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    // If the image is missing, the name is never searched and the error names themeImageView; only
    // when the image exists can a missing name produce its own message.
    missingId: {
      id = R.id.themeImageView;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.themeNameTextView;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, and only after both lookups have
      // succeeded.
      return new ItemThemeBinding((ConstraintLayout) rootView, themeImage, themeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
