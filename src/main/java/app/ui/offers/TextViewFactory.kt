/*
 * Supplies the TextView that HtmlText hosts, created with the Subtitle1 text appearance so that
 * the rendered HTML takes that text style.
 */
package app.ui.offers

import android.content.Context
import android.widget.TextView
import com.brarivia.brarivia.R

internal object TextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            setTextAppearance(R.style.TextAppearance_Brarivia_Subtitle1)
        }
    }
}
