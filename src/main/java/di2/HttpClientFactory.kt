/*
 * Provides one shared Ktor HttpClient through Koin. The client reads and writes JSON with
 * kotlinx.serialization. Its serializers module registers the concrete event data classes under
 * the polymorphic base imported here as CustomEventData, so a value of that base type is written
 * with a discriminator naming its subclass. The debug flag turns on pretty printing and full-body
 * logging through KtorLogger.
 */
package di2

import analytics.datasource.AttributionEventDataDto
import analytics.datasource.DeepLinkRequest as CustomEventData
import analytics.datasource.ImpressionSnapshotEventDataDto
import analytics.datasource.GenericEventDataDto as GenericEventData
import analytics.datasource.PageEventDataDto as PageViewEventData
import analytics.datasource.SearchEventDataDto as SearchEventData
import analytics.datasource.TransitionEventDataDto as TransitionEventData
import analytics.datasource.OfferDetailsEventDataDto
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import org.koin.core.module.Module
import org.koin.dsl.module

fun httpClientModule(debug: Boolean): Module =
    module {
        // single keeps one client per Koin context, shared by every consumer.
        single<HttpClient> {
            buildHttpClient(debug)
        }
    }

private fun buildHttpClient(debug: Boolean): HttpClient = HttpClient {
    install(ContentNegotiation) {
        json(Json {
            serializersModule = buildSerializersModule()
            // Lenient parsing and ignoring unknown keys let payloads with unquoted values or extra
            // fields decode instead of throwing.
            isLenient = true
            ignoreUnknownKeys = true
            prettyPrint = debug
            // Properties still holding their default value are written out, not omitted.
            encodeDefaults = true
            // Polymorphic event types are tagged with this property
            classDiscriminator = "#class"
        })
    }

    // Request/response logging is only enabled in debug builds
    if (debug) {
        install(Logging) {
            logger = KtorLogger()
            level = LogLevel.BODY
        }
    }
}

private fun buildSerializersModule(): SerializersModule {
    return SerializersModule {
        polymorphic(CustomEventData::class) {
            subclass(PageViewEventData::class, PageViewEventData.serializer())
            subclass(ImpressionSnapshotEventDataDto::class, ImpressionSnapshotEventDataDto.serializer())
            subclass(TransitionEventData::class, TransitionEventData.serializer())
            // These four use the reified overload, which looks up each class's generated
            // serializer; the three above pass it explicitly.
            subclass(GenericEventData::class)
            subclass(SearchEventData::class)
            subclass(AttributionEventDataDto::class)
            subclass(OfferDetailsEventDataDto::class)
        }
    }
}
