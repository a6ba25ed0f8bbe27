/*
 * Abstract binding base for an offer detail screen, holding five final view fields: content frame,
 * fragment container, scroll view, coordinator layout and toolbar. The constructor forwards the
 * component, root and local field count to ViewDataBinding and stores the views. The protected
 * offer, point of interest, check-in and check-out times, flags, bitmaps, index and click
 * listeners are state for subclasses and are not read here.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brarivia.brarivia.model.TravelTime;
import com.brarivia.brarivia.model.search.Offer;
import com.brarivia.brarivia.model.search.poi.Poi;
import com.brarivia.brarivia.widget.NestedMaxHeightScrollView;

public abstract class OfferDetailBinding2 extends ViewDataBinding {
	public final FrameLayout contentFrame;

	public final FragmentContainerView fragmentContainer;

	public final NestedMaxHeightScrollView scrollView;

	protected View.OnClickListener shareClickListener;
	protected View.OnClickListener favoriteClickListener;
	protected Poi poi;
	protected Offer offer;
	protected TravelTime checkInTime;
	protected TravelTime checkOutTime;
	protected boolean isExpanded;
	protected boolean isFavorite;
	protected boolean isShared;
	protected Bitmap mainImage;
	protected Bitmap thumbnailImage;
	protected Bitmap mapImage;
	protected int selectedIndex;
	protected View.OnClickListener mapClickListener;
	protected boolean isEditable;

	protected OfferDetailBinding2(Object bindingComponent, View root, int localFieldCount
		, android.widget.FrameLayout contentFrame
		, androidx.fragment.app.FragmentContainerView fragmentContainer
		, com.brarivia.brarivia.widget.NestedMaxHeightScrollView scrollView
		, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
		, com.google.android.material.appbar.MaterialToolbar toolbar
		) {
		super(bindingComponent, root, localFieldCount);
		this.contentFrame = contentFrame;
		this.fragmentContainer = fragmentContainer;
		this.scrollView = scrollView;
		this.coordinatorLayout = coordinatorLayout;
		this.toolbar = toolbar;
	}

	/**
	 * Declared after the constructor but, being final, still assigned there exactly once, together
	 * with toolbar.
	 */
	public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

	public final com.google.android.material.appbar.MaterialToolbar toolbar;
}
