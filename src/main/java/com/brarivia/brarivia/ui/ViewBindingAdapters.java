/*
 * Static helpers that bind data to views. They look up drawable resources by name at run time with
 * fallbacks, bold the leading part of autocomplete suggestions, and set images, end drawables and
 * a maximum height. Each view setter checks the concrete view type and throws
 * IllegalArgumentException naming the view's class when it does not match. Name lookups go through
 * drawableIdByName, which returns 0 for an unknown name; callers either substitute a fallback or,
 * in setEndDrawable, change nothing.
 */
package com.brarivia.brarivia.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.AutocompleteSuggestion;
import com.brarivia.brarivia.widget.NestedMaxHeightScrollView;

import app.image.ImageLoader;

public class ViewBindingAdapters {

    public static int featureIconId(Context context, String type) {
        // Null is looked up as the bare prefix ic_feature_. For type "Pool", ic_feature_pool is
        // looked up; if that gives 0, ic_feature_fallback is tried, which can itself be 0.
        String normalized = type != null ? type : "";
        int id = drawableIdByName(context, "ic_feature_" + normalized.toLowerCase());

        if (id == 0) {
            id = drawableIdByName(context, "ic_feature_fallback");
        }

        return id;
    }

    public static int drawableIdByName(Context context, String type) {

        // A null or empty name returns 0 without a lookup, the same value getIdentifier returns
        // for a missing resource.
        if (type == null || type.length() == 0) {
            return 0;
        }

        Resources res = context.getResources();
        // Only resources of type drawable in the app's own package are searched.
        return res.getIdentifier(type, "drawable", context.getPackageName());
    }

    public static int poiIconId(Context context, String type) {
        // Unlike featureIconId there is no null guard, so a null type throws NullPointerException
        // at toLowerCase.
        int id = drawableIdByName(context, "ic_poi_" + type.toLowerCase());

        if (id == 0) {
            // A compile-time id, so an unknown name always yields some icon without a second
            // lookup.
            id = R.drawable.ic_poi_default;
        }

        return id;
    }

    public static void setSuggestionText(TextView textView, AutocompleteSuggestion suggestion) {

        // A suggestion with no value shows the fixed title string resource instead.
        if (suggestion.getValue() == null) {
            textView.setText(textView.getContext().getString(R.string.SEARCHVALUE_TITLE_VIEWPORT));
            return;
        }

        SpannableString value = new SpannableString(suggestion.getValue());

        // Only the main part's length is used, not its content. For value "Paris, France" with
        // main part "Paris", characters 0 to 5 are bolded. A main part longer than the value would
        // run past the end of the span, so plain text is shown instead.
        if (suggestion.getMainPart() == null || suggestion.getMainPart().length() > suggestion.getValue().length()) {
            textView.setText(value);
            return;
        }

        value.setSpan(new StyleSpan(Typeface.BOLD), 0, suggestion.getMainPart().length(), 0);
        textView.setText(value);
    }

    public static void setImageBitmap2(View view, Bitmap bitmap) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            throw new IllegalArgumentException("setter not implemented for " + view.getClass());
        }
    }

    public static void setImageDrawableName(View view, String imageName) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(drawableIdByName(view.getContext(), imageName));
        } else {
            throw new IllegalArgumentException("setter not implemented for " + view.getClass());
        }
    }

    public static void setEndDrawable(View view, int resId) {
        if (view instanceof TextView) {
            // An id of 0 leaves the current drawables unchanged; this is how setEndDrawableByName
            // ends up treating unknown names.
            if (resId == 0) return;

            TextView textView = (TextView) view;
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            // Index 2 is the right slot in the left, top, right, bottom order returned by
            // getCompoundDrawables; the other three slots are passed back unchanged.
            compoundDrawables[2] = VectorDrawableCompat.create(view.getResources(), resId, view.getContext().getTheme());
            textView.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        } else {
            throw new IllegalArgumentException("setter not implemented for " + view.getClass());
        }
    }

    public static void setEndDrawableByName(View view, String drawableName) {
        int resId = drawableIdByName(view.getContext(), drawableName);
        // An unknown name gives 0 and changes nothing on a TextView, but a view of any other type
        // still throws.
        setEndDrawable(view, resId);
    }

    public static void setImageUrl(View view, String imageUrl) {
        if (view instanceof ImageView) {
            ImageLoader.loadInto(imageUrl, (ImageView) view);
        } else {
            throw new IllegalArgumentException("setter not implemented for " + view.getClass());
        }
    }

    public static void setMaxHeight2(View view, float maxHeight) {
        // The float is truncated toward zero by the int cast, so 120.7 becomes 120.
        if (view instanceof NestedMaxHeightScrollView) {
            ((NestedMaxHeightScrollView) view).setMaxHeight((int) maxHeight);
        } else {
            throw new IllegalArgumentException("setter not implemented for " + view.getClass());
        }
    }

    public static void setPoiIconName(View view, String iconName) {
        // Because poiIconId falls back to ic_poi_default, some icon is always set; a null iconName
        // throws in poiIconId.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(poiIconId(view.getContext(), iconName));
        } else {
            throw new IllegalArgumentException("setter not implemented for " + view.getClass());
        }
    }
}
