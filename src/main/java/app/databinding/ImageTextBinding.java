/*
 * Holds an image, a text view and their ConstraintLayout root in public mutable fields; getRoot
 * returns null until rootView is assigned.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ImageView image;

  public TextView text;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
