// Stand-in for TouchImageView (com.ortiz.touchview), not served here, with only the members the app calls: an ImageView inflated from layout XML; zoom is plain (none).
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows its drawable as an ImageView does; setImageDrawable is ImageView's own. */
public class TouchImageView extends ImageView {

    /**
     * The real TouchImageView zooms and pans on touch gestures.
     */
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
