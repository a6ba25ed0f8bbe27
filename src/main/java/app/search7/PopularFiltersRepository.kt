package app.search7

import api.RegionApi
import app.analytics.CsvUtils
import com.brarivia.brarivia.data.model.PopularAmenity
import com.brarivia.brarivia.data.model.PopularFiltersResponse
import com.brarivia.brarivia.model.SearchQuery
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Fetches popular amenity filters for the current region from the API
 * and excludes amenities already selected by the user.
 */
class PopularFiltersRepository(
    private val regionsApi: RegionApi,
) {

    /**
     * Loads popular amenity filters for [regionId], keeping only [DEFAULT_FILTER_TYPES]
     * and excluding the facilities already selected in [searchQuery].
     */
    fun getPopularFilters(regionId: Int, searchQuery: SearchQuery): Single<List<PopularAmenity>> {
        // Parsed before the request so each emitted amenity is checked against the same selection.
        val selectedFacilities = parseFacilities(searchQuery)
        // Keeps only DEFAULT_FILTER_TYPES and removes types already selected. Both checks compare
        // type strings exactly, including case.
        return regionsApi.getPopularFilters(regionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .map { selectAmenities(it) }
            .flatMap { list -> Observable.fromIterable(list) }
            .filter { amenity -> amenity.type in DEFAULT_FILTER_TYPES }
            .filter { amenity -> amenity.type !in selectedFacilities }
            .toList()
    }

    companion object {
        /**
         * Only these four types can be suggested. The API order is kept.
         */
        val DEFAULT_FILTER_TYPES = listOf("POOL", "PETS_ALLOWED", "INTERNET", "AIR_CONDITION")
    }

    private fun parseFacilities(searchQuery: SearchQuery): List<String> {
        return CsvUtils.splitCsv(searchQuery.facilities)
    }

    private fun selectAmenities(response: PopularFiltersResponse): List<PopularAmenity> {
        val sum = response.selectedAmenitiesSum
        val amenities = response.amenities
        // Amenities are only offered once at least 50 selections back them
        return if (sum != null && sum >= 50 && amenities != null) {
            amenities
        } else {
            emptyList()
        }
    }
}
