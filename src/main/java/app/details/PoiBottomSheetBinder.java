/*
 * Drives a map screen's point-of-interest bottom sheet. bind attaches it to an inflated layout,
 * wiring click handlers through data binding, a hideable BottomSheetBehavior and a touch listener.
 * bindMap sets up the map and listens for camera moves. showPoi and toggleSheet never swap content
 * while the sheet is collapsed: they hide it first and park the follow-up in
 * pendingCollapseAction, which the sheet callback runs once the hidden state is reached. The poi,
 * isBeach and binding fields are shared by these paths.
 */
package app.details;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.poi.Poi;

import map.MapController;
import listeners.PoiClickListener;
import com.google.android.gms.maps.model.CameraPosition;

public class PoiBottomSheetBinder {

    private ViewDataBinding binding;
    private BottomSheetBehavior<View> bottomSheet;
    private Runnable onExpandedListener;
    private Runnable onCollapsedListener;
    private MapController map;
    // Runs once the sheet has reached the hidden state
    private Runnable pendingCollapseAction;
    private BottomSheetBehavior.BottomSheetCallback sheetCallback;
    private PoiDetailsView detailsAdapter;
    private Runnable onCloseListener;
    /**
     * True only after showPoi centred the map on a BEACH poi; any later camera change clears it,
     * and binding variable 53 always receives its negation.
     */
    private boolean isBeach;
    /**
     * Last poi passed to showPoi. bindMap centres on it, and onPoiClicked hands it to the
     * selection listener, which gets null if nothing was shown yet.
     */
    private Poi poi;
    private PoiClickListener<Poi> onPoiSelectedListener;

    public void hideSheet() {
        if (bottomSheet == null) {
            return;
        }

        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void setOnCloseListener(Runnable onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setOnExpandedListener(Runnable onExpandedListener) {
        this.onExpandedListener = onExpandedListener;
    }

    public void setOnCollapsedListener(Runnable onCollapsedListener) {
        this.onCollapsedListener = onCollapsedListener;
    }

    /**
     * Shows the map toolbar and hides the compass, location button and zoom controls. If a poi was
     * shown before the map arrived, the map is centred on it right away.
     */
    public void bindMap(MapController map) {
        this.map = map;
        map.setMapToolbarEnabled(true);
        map.setCompassEnabled(false);
        map.setMyLocationButtonEnabled(false);
        map.setZoomControlsEnabled(false);

        map.setOnCameraChangeListener(this::onMapStatusChanged);
        if (poi != null) {
            map.setCenter(new LatLng(poi.getLocation().getLat().floatValue(), poi.getLocation().getLng().floatValue()));
        }
    }

    public void setOnPoiSelectedListener(final PoiClickListener<Poi> onPoiSelectedListener) {
        this.onPoiSelectedListener = onPoiSelectedListener;
    }

    public void bind(View view) {
        if (view == null) {
            return;
        }

        detailsAdapter = new PoiDetailsView(view);

        // Reuses a binding already attached to this view and only creates one when none exists, so
        // repeated bind calls keep a single binding per view.
        binding = DataBindingUtil.getBinding(view);
        if (binding == null) {
            binding = DataBindingUtil.bind(view);
        }

        binding.setVariable(63, (View.OnClickListener) this::onPoiClicked);
        binding.setVariable(43, (View.OnClickListener) this::runCloseCallback);

        View sheetView = view.findViewById(R.id.bottomSheet);
        if (sheetView != null) {
            int peekHeight = view.getResources().getDimensionPixelSize(R.dimen.map_poi_peek_height);
            // The callback is detached from the previous behaviour before it is replaced, so a
            // rebind does not leave an old sheet firing hide and slide events into this binder.
            if (bottomSheet != null && sheetCallback != null) {
                bottomSheet.removeBottomSheetCallback(sheetCallback);
            }
            bottomSheet = BottomSheetBehavior.from(sheetView);
            bottomSheet.setHideable(true);
            bottomSheet.setPeekHeight(peekHeight);
            // The sheet starts hidden and only appears once showPoi or toggleSheet collapses it to
            // peek height.
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // A parked follow-up takes priority and is cleared after it runs. This means
                    // the collapsed listener is skipped for a hide that is only one step of a
                    // re-show.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        if (pendingCollapseAction != null) {
                            pendingCollapseAction.run();
                            pendingCollapseAction = null;
                        } else if (onCollapsedListener != null) {
                            onCollapsedListener.run();
                        }
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    // Fires on every slide offset change in either direction, not only on reaching
                    // the expanded state, so this listener can run many times per drag.
                    if (onExpandedListener != null) {
                        onExpandedListener.run();
                    }
                }
            };
            bottomSheet.addBottomSheetCallback(sheetCallback);
        }

        setupTouchHandling(view);
    }

    private void setupTouchHandling(final View view) {
        View touchyView = view.findViewById(R.id.touchyView);
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.poiNestedMaxHeightScrollView);
        if (touchyView != null && nestedScrollView != null) {
            // While the sheet is expanded, the scroll view's parents are asked not to intercept
            // the gesture, so the content can scroll instead of the sheet moving.
            touchyView.setOnTouchListener((v, event) -> handleSheetTouch(nestedScrollView, v, event));
        }
    }

    /**
     * From collapsed, it hides and re-enters itself once hidden: collapsed, then hidden, then the
     * callback calls toggleSheet, which now sees a state other than collapsed, collapses again and
     * sets variable 75 true. From any other state it collapses directly.
     */
    public void toggleSheet() {
        if (bottomSheet != null) {
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                pendingCollapseAction = this::toggleSheet;
                return;
            }

            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        if (binding != null) {
            binding.setVariable(75, true);
        }
    }

    /**
     * From collapsed, it hides first and replays itself with the same poi once hidden, so only the
     * second pass stores the poi and fills the views. With no sheet, it updates the content
     * without any state change.
     */
    public void showPoi(Poi poi) {
        if (bottomSheet != null) {
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                pendingCollapseAction = () -> showPoiDeferred(poi);
                return;
            }

            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        this.poi = poi;
        // poi must be non-null; its details, type and location are read without checks.
        detailsAdapter.showDetails(poi.getDetails());

        if (map != null) {
            if ("BEACH".equals(poi.getType())) {
                map.setCenter(new LatLng(poi.getLocation().getLat().floatValue(), poi.getLocation().getLng().floatValue()));
                isBeach = true;
            }
        }

        if (binding != null) {
            binding.setVariable(75, false);
            binding.setVariable(62, poi);
            binding.setVariable(41, true);
            binding.setVariable(53, !isBeach);
        }
    }

    private boolean handleSheetTouch(NestedScrollView nestedScrollView, View view, MotionEvent event) {
        int state = bottomSheet.getState();
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            nestedScrollView.requestDisallowInterceptTouchEvent(true);
        }

        // Returning false leaves the event unconsumed, so normal touch handling still receives it.
        return false;
    }

    private void showPoiDeferred(Poi poi) {
        showPoi(poi);
    }

    /**
     * Any camera move clears isBeach, which makes variable 53 true; variable 41 becomes true only
     * when the callback delivers a null position.
     */
    private void onMapStatusChanged(CameraPosition mapStatus) {
        isBeach = false;
        if (binding != null) {
            binding.setVariable(41, mapStatus == null);
            binding.setVariable(53, !isBeach);
        }
    }

    private void runCloseCallback(View view) {
        if (onCloseListener != null) {
            onCloseListener.run();
        }
    }

    private void onPoiClicked(View view) {
        if (this.onPoiSelectedListener != null) {
            onPoiSelectedListener.accept(this.poi);
        }
    }
}
