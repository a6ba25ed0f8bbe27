/*
 * Builds a paging data source of theme list items, giving each new RegionDataSource the same
 * criteria, repository and retry executor.
 */
package ski.search

import androidx.lifecycle.MutableLiveData
import app.ski.SkiSearchCriteria
import app.ui.ski.ThemeListItem
import androidx.paging.DataSource
import theme2.SkiThemeRepository
import java.util.concurrent.Executor

class SkiSearchSourceFactory(
    private val skiSearchCriteria: SkiSearchCriteria,
    private val getRegionDetailsUseCase: SkiThemeRepository,
    private val retryExecutor: Executor
) : DataSource.Factory<Int, ThemeListItem>() {

    /**
     * Lets callers reach the most recent source that create produced.
     */
    val dataSourceLiveData = MutableLiveData<RegionDataSource>()

    override fun create(): DataSource<Int, ThemeListItem> {
        val source = RegionDataSource(skiSearchCriteria, getRegionDetailsUseCase, retryExecutor)
        // postValue is used because create may run off the main thread, and only the latest posted
        // value is delivered.
        dataSourceLiveData.postValue(source)
        return source
    }
}
