package intercept

import coil.fetch.SourceResult
import coil.fetch.FetchResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import coil.request.Options
import coil.size.Size
import coil.decode.Decoder
import coil.fetch.Fetcher

/** Runs the engine's execute step with the values captured by the calling coroutine. */
internal class ExecuteResultLambda(
    private val engineInterceptor: EngineInterceptor,
    private val tripRegionDao: Ref.ObjectRef<FetchResult>,
    private val fetcher: Ref.ObjectRef<Fetcher>,
    private val options: Options,
    private val data: Any,
    private val size: Ref.ObjectRef<Size>,
    private val decoder: Decoder
) {
  /**
   * Reads each Ref's element at call time, so values assigned by the calling coroutine after this
   * object was built are used. The cast to SourceResult throws ClassCastException if the held
   * value is not one.
   */
  public suspend operator fun invoke(scope: CoroutineScope): EngineInterceptor.ExecuteResult = engineInterceptor.executeInternal(this@ExecuteResultLambda.tripRegionDao.element as SourceResult, this@ExecuteResultLambda.fetcher.element, options, data, this@ExecuteResultLambda.size.element, decoder)
}
