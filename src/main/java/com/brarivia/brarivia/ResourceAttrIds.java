/*
 * Fixed int arrays of attribute resource ids. They are literals, not R references, so a change in
 * resource id assignment would leave them pointing at other attributes. Each array is in ascending
 * order, which Android requires when such an array is passed to obtainStyledAttributes.
 */
package com.brarivia.brarivia;

public final class ResourceAttrIds {
    public static final int[] ATTRS_ROUNDED = new int[] {
            2130969765
    };

    public static final int[] ATTRS_CARD = new int[] {
            2130968636,
            2130968816,
            2130969053
    };

    public static final int[] ATTRS_DIVIDER = new int[] {
            2130968654,
            2130968655
    };

    public static final int[] ATTRS_SELECTABLE = new int[]{
            2130969765
    };

    public static final int[] ATTRS_TINT = new int[]{
            2130969580
    };

    public static final int[] ATTRS_ICON = new int[]{
            2130969600
    };

    public static final int[] ATTRS_STYLE_GROUP = new int[]{
            2130968993,
            2130968994,
            2130968995,
            2130968996,
            2130968997,
            2130969358,
            2130969934,
            2130969935
    };
}
