package app.search.filter

import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter

// Callbacks for the filter actions
data class FilterActions(
    val onPriceRangeChanged: (Int, Int) -> Unit,
    val onBedRoomSelectionChanged: (Int?) -> Unit,
    val onBathRoomSelectionChanged: (Int?) -> Unit,
    val onBookOnBrariviaChanged: (Boolean) -> Unit,
    val onFreeCancellationChanged: (Boolean) -> Unit,
    val onAmenityChanged: (String, String) -> Unit,
    val onPropertyTypeChanged: (String, String) -> Unit,
    val onPropertyViewChanged: (String, String) -> Unit,
    val onPaymentMethodChanged: (String, String) -> Unit,
    val onRegionIdsChanged: (String, String) -> Unit,
    val onSkiRegionIdsChanged: (String, String) -> Unit,
    val onSortOptionChanged: (String) -> Unit,
    val onRatingChanged: (Double) -> Unit,
    val onWithoutRatingChanged: (Boolean) -> Unit,
    val onToBeachChanged: (Float) -> Unit,
    val onToBeachChangeFinished: (Double?) -> Unit,
    val onToCoastChanged: (Float) -> Unit,
    val onToCoastChangeFinished: (Double?) -> Unit,
    val onToCityCenterChanged: (Float) -> Unit,
    val onToCityCenterChangeFinished: (Double?) -> Unit,
    val onToSkiAreaChanged: (Float) -> Unit,
    val onToSkiAreaChangeFinished: (Double?) -> Unit,
    val onToLakeChanged: (Float) -> Unit,
    val onToLakeChangeFinished: (Double?) -> Unit,
    val onRemoveActiveFilter: (PossibleActiveFilter) -> Unit,
    val onRefresh: () -> Unit,
    val onReset: () -> Unit,
    val onApply: () -> Unit,
    val onDrag: (Boolean) -> Unit,
    val onPriceBucketChanged: (String, String) -> Unit,
)
