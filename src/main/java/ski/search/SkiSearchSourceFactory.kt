package ski.search

import androidx.lifecycle.c0_2
import app.ski.SkiSearchCriteria
import app.ui.ski.ThemeListItem
import d4.d_2
import theme2.SkiThemeRepository
import java.util.concurrent.Executor

class SkiSearchSourceFactory(
    private val skiSearchCriteria: SkiSearchCriteria,
    private val getRegionDetailsUseCase: SkiThemeRepository,
    private val retryExecutor: Executor
) : d_2.a_2<Int, ThemeListItem>() {

    val dataSourceLiveData = c0_2<RegionDataSource>()

    /**
     * A fresh source is built on every call and published, so observers can reach the current
     * source after an invalidation replaces the old one.
     */
    override fun a(): d_2<Int, ThemeListItem> {
        val source = RegionDataSource(skiSearchCriteria, getRegionDetailsUseCase, retryExecutor)
        dataSourceLiveData.n(source)
        return source
    }
}
