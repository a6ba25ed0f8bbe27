/*
 * Declares the profile screen binding: the views of fragment_profile, including an included header
 * bound as PrivacyTosBinding. It also declares five bindable click listeners for back, edit,
 * logout, delete and help. The class is abstract: a subclass supplies the views through the
 * protected constructor, and the protected listener fields can be set only by this class, its
 * subclasses or its package. Callers get an instance through inflate, which hands the layout and a
 * binding component to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final PrivacyTosBinding profileHeader;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected View.OnClickListener backClickHandler;

  @Bindable
  protected View.OnClickListener editClickHandler;

  @Bindable
  protected View.OnClickListener logoutClickHandler;

  @Bindable
  protected View.OnClickListener deleteClickHandler;

  @Bindable
  protected View.OnClickListener helpClickHandler;

  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, FragmentContainerView fragmentContainer,
      PrivacyTosBinding profileHeader, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      MaterialToolbar toolbar, MaterialButton secondaryButton, TextView titleText) {
    // _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.fragmentContainer = fragmentContainer;
    this.profileHeader = profileHeader;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_profile and returns the binding registered for that
    // layout, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }
}
