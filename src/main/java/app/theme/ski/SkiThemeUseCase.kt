/*
 * Wraps the repository's ski theme fetch so that its work subscribes on the IO scheduler. Results
 * and errors are then delivered on the Android main thread, ready for UI callers.
 */
package app.theme.ski

import app.search.theme.ThemesRepository
import com.brarivia.brarivia.data.domain.theme.ski.SkiThemeContent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SkiThemeUseCase constructor(
  private val themesRepository: ThemesRepository
){
  /** Fetches ski content. */
  fun fetchSkiThemes(): Single<SkiThemeContent> {
    return themesRepository.getSkiThemes()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }
}
