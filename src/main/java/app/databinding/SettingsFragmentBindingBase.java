/*
 * Holds the settings screen's views for a concrete binding subclass, which finds them and passes
 * them up through the constructor. The fields are final and set once there, so the views stay
 * fixed for the binding's life. With no variables and no observed fields, nothing in this base
 * ever triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the settings screen: the views named by id, no variables.
 */
public abstract class SettingsFragmentBindingBase extends ViewDataBinding {
  public final MaterialButton licensesButton;

  public final ConstraintLayout rootLayout;

  public final LinearLayout settingsLinearLayout;

  public final Spinner spinner;

  public final Toolbar toolbar;

  public final TextView versionTextView;

  /**
   * The views are stored exactly as given, with no null checks; _localFieldCount and the binding
   * component go straight on to ViewDataBinding.
   */
  protected SettingsFragmentBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton licensesButton, ConstraintLayout rootLayout,
      LinearLayout settingsLinearLayout, Spinner spinner, Toolbar toolbar,
      TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licensesButton = licensesButton;
    this.rootLayout = rootLayout;
    this.settingsLinearLayout = settingsLinearLayout;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.versionTextView = versionTextView;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }
}
