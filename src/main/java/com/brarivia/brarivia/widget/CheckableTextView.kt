/*
 * A compound button that shows its text in a fixed font, can draw a green dot below its centre,
 * and strikes its text through while disabled. setDotted sets the flag that onDraw checks and
 * triggers a redraw.
 */
package com.brarivia.brarivia.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.brarivia.brarivia.R

@SuppressLint("AppCompatCustomView")
class CheckableTextView : CompoundButton {

  private var dotted = false
  private var dotRadius: Float = 0f
  /**
   * Created in the constructor; onDraw relies on that with !!.
   */
  private var dotPaint: Paint? = null

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    typeface = ResourcesCompat.getFont(getContext(), R.font.gilroy_semibold)
    initDotPaint()
  }

  private fun initDotPaint() {
    dotRadius = resources.getDimension(R.dimen.possible_date_dot_radius)
    val dotPaintColor = ContextCompat.getColor(context, R.color.successGreen)
    dotPaint = Paint()
        .apply { color = dotPaintColor }
  }

  fun setDotted(newDottedValue: Boolean) {
    dotted = newDottedValue
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (dotted.not()) return

    val cxF = (width / 2).toFloat()
    // The dot sits at five sixths of the height, e.g. height 60 gives 50; x uses integer halving,
    // so width 101 gives 50.
    val cyF = (height * 5.0 / 6.0).toInt().toFloat()

    canvas.drawCircle(cxF, cyF, dotRadius, dotPaint!!)
  }

  override fun setEnabled(enabled: Boolean) {
    // toString drops any spans, so re-enabling removes an earlier strikethrough.
    var text: CharSequence = text.toString()
    if (enabled.not()) {
      text = SpannableStringBuilder()
      val span = StrikethroughSpan()
      text.append(this.text.toString());
      // The span covers the whole current text.
      text.setSpan(span, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    setText(text)
    super.setEnabled(enabled)
  }
}
