/*
 * Wraps a view whose root is itself a BottomNavigationView and exposes it both as navigationView
 * and through getRoot. bind does no child lookup, only a null check and a cast.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class BottomNavBinding implements ViewBinding {
    @NonNull
    public final BottomNavigationView navigationView;

    @NonNull
    private final BottomNavigationView rootView;

    private BottomNavBinding(@NonNull BottomNavigationView bottomNavigationView, @NonNull BottomNavigationView bottomNavigationView2) {
        this.rootView = bottomNavigationView;
        this.navigationView = bottomNavigationView2;
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View view) {
        // A null view gives a NullPointerException with the message rootView. A non-null view of
        // another type fails the cast with ClassCastException.
        if (view != null) {
            BottomNavigationView bottomNavigationView = (BottomNavigationView) view;
            return new BottomNavBinding(bottomNavigationView, bottomNavigationView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public BottomNavigationView getRoot() {
        return this.rootView;
    }
}
