/*
 * Fills the slopes grid with beginner, intermediate, advanced and total slope values. Each value
 * is added only when present and is labelled with the resort's shared slope unit. The items go
 * into a two-column grid with horizontal spacing from GridSpacingDecoration.
 */
package pelvoria.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.SlopesBinding
import app.ui.decoration.GridSpacingDecoration
import app.extensions.dpToPx
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import kotlin.math.roundToInt

class PelvoRiaSlopesComponent(
    private val binding: SlopesBinding
) {
    fun bindSlopes(pelvoRia: PelvoRia) {
        val valueUnitItems = mutableListOf<TextValueUnit>()

        pelvoRia.details.slopes.beginner?.let {
            valueUnitItems.add(TextValueUnit(
                binding.root.context.getString(R.string.theme_ski_slopes_beginner),
                it.toFloat(),
                pelvoRia.details.slopes.unit
            ))
        }

        pelvoRia.details.slopes.intermediate?.let {
            valueUnitItems.add(TextValueUnit(
                binding.root.context.getString(R.string.theme_ski_slopes_intermediate),
                it.toFloat(),
                pelvoRia.details.slopes.unit
            ))
        }

        pelvoRia.details.slopes.advanced?.let {
            valueUnitItems.add(TextValueUnit(
                binding.root.context.getString(R.string.theme_ski_slopes_advanced),
                it.toFloat(),
                pelvoRia.details.slopes.unit
            ))
        }
        pelvoRia.details.slopes.total?.let{
            valueUnitItems.add(TextValueUnit(
                binding.root.context.getString(R.string.theme_ski_slopes_total),
                it.toFloat(),
                pelvoRia.details.slopes.unit
            ))
        }

        // With all four entries the grid shows two rows of two; with three entries, the second row
        // holds one item.
        binding.slopesRecyclerView.apply {
            val priceListAdapter = PriceListAdapter(
                valueUnitItems,
            )

            adapter = priceListAdapter
            // The same spanCount goes to the layout manager and the decoration, so the spacing
            // matches the number of columns.
            val spanCount = 2
            layoutManager = GridLayoutManager(context, spanCount)
            // The result of dpToPx(6) is rounded to the nearest whole number, so 15.75 becomes 16.
            // Here rootView is the RecyclerView's root view.
            val edgeMargin = rootView.resources.dpToPx(6).roundToInt()
            addItemDecoration(
                GridSpacingDecoration(
                    edgeMargin,
                    GridSpacingDecoration.Orientation.HORIZONTAL,
                    spanCount,
                )
            )
        }
    }
}
