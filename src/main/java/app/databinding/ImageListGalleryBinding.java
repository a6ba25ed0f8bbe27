/*
 * Abstract data binding for an image gallery screen with a collapsing toolbar, an app bar, a
 * RecyclerView of images, a title and a nested CtaCardBinding for the header content. Its bindable
 * fields hold an Offer, loading and header flags, check-in and check-out dates and a back-click
 * listener. inflate takes no parent: it uses the default binding component and inflates
 * R.layout.activity_image_list_gallery unattached through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.Offer;

import java.util.Date;

public abstract class ImageListGalleryBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A separate binding object for the header content, so the header's views are reached through
   * this field, not through fields of this class.
   */
  @NonNull
  public final CtaCardBinding headerContent;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected Offer offer;

  @Bindable
  protected boolean isLoading;

  @Bindable
  protected Date checkInDate;

  @Bindable
  protected Date checkOutDate;

  @Bindable
  protected boolean hasHeader;

  @Bindable
  protected View.OnClickListener onBackClick;

  protected ImageListGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CtaCardBinding headerContent,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView imagesList, @NonNull CoordinatorLayout rootLayout,
      @NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.headerContent = headerContent;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imagesList = imagesList;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ImageListGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a container, so
    // the caller has to attach it.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageListGalleryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_list_gallery, null, false, component);
  }
}
