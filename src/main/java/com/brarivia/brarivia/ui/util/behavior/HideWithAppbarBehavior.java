/*
 * Lets a CoordinatorLayout child track an AppBarLayout. Each time the bar moves, the child's X and
 * Y scale is set to the fraction of the collapsible range still visible, clamped to between 0 and
 * 1.
 */
package com.brarivia.brarivia.ui.util.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Scales a view down as the app bar it depends on collapses.
 */
public class HideWithAppbarBehavior extends CoordinatorLayout.Behavior {
  public HideWithAppbarBehavior() {
  }

  public HideWithAppbarBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    // Only AppBarLayout siblings make the coordinator call onDependentViewChanged for this child.
    return dependency instanceof AppBarLayout;
  }

  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

    if (dependency instanceof AppBarLayout) {
      return applyAppBarScale(parent, (AppBarLayout) dependency, child);
    }

    return false;
  }

  private boolean applyAppBarScale(CoordinatorLayout parent,
                                    AppBarLayout dependency,
                                    View child) {
    // Visible collapsible part divided by the full collapsible range. With height 200, minimum 50
    // and top -75, max is 75 and gain is 75/150 = 0.5. Top 0 gives 1, and top -150 gives 0. The 1F
    // forces float arithmetic, so the division is not truncated.
    float max = 1F
            * (dependency.getHeight()
            - dependency.getMinimumHeightForVisibleOverlappingContent()
            + dependency.getTop());
    float gain =
            max / (dependency.getHeight() - dependency.getMinimumHeightForVisibleOverlappingContent());
    // Clamped so that a top outside the collapsible range cannot push the scale below 0 or above
    // 1.
    float scale = Math.min(1, Math.max(0, gain));

    // Returning false tells the coordinator that the child did not change.
    if (child.getScaleX() == scale && child.getScaleY() == scale) {
      return false;
    }

    child.setScaleX(scale);
    child.setScaleY(scale);

    return true;
  }
}
