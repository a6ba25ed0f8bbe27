/*
 * Holds a theme as received, turns it into the domain Theme, and writes itself to and reads itself
 * from a Parcel by hand. toTheme resolves each region's url against the configured base URL and
 * keeps only the regions whose URI parses into a search query. writeToParcel and CREATOR share one
 * layout that must stay in step field by field: name, shortName, id, photo, link, a presence flag
 * with a count and the regions, then keywords.
 */
package com.brarivia.brarivia.data.model.theme

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.brarivia.brarivia.data.domain.theme.Theme
import app.deeplink.SearchQueryParser
import app.config.CalendarComponent
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

data class ThemeDto(
    val name: String?,
    val shortName: String?,
    val id: String,
    val photos: Photo,
    val link: String?,
    val queries: List<Region>?,
    val keywords: List<String>?,
) : Parcelable {

    fun toTheme(): Theme {
        val regions = mutableListOf<Theme.Region>()

        // Regions whose URL cannot be parsed into a search query are skipped
        queries?.forEach { region ->
            val searchQueryParser = SearchQueryParser()
            // The region url is joined to the base URL by plain concatenation, so any separating
            // slash has to come from one of the two strings.
            val regionUri = Uri.parse(CalendarComponent.getInstance().baseUrl() + region.url)
            val searchQuery = searchQueryParser.parseSearchQuery(regionUri)
            searchQuery?.let {
                regions.add(Theme.Region(region.regionId, region.name, it))
            }
        }

        // link stays on the DTO, and Theme receives the parsed regions rather than the raw
        // queries.
        return Theme(
            name,
            shortName,
            id,
            Theme.Photo(
                photos.t,
                photos.l,
            ),
            regions,
            keywords,
        )
    }

    @Parcelize
    data class Photo(
        val t: String,
        val l: String,
    ) : Parcelable

    @Parcelize
    data class Region(
        val name: String?,
        val regionId: Int?,
        val url: String,
    ) : Parcelable

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeDto> = object : Parcelable.Creator<ThemeDto> {
            override fun createFromParcel(source: Parcel): ThemeDto {
                val name = source.readString()
                val shortName = source.readString()
                // Throws if the parcel held null in this slot, because id is non-null.
                val id = source.readString()!!
                val photos = parcelableCreator<Photo>().createFromParcel(source)
                val link = source.readString()
                // Flag 0 restores null; otherwise a count follows, so an empty list (written as 1,
                // 0) comes back empty rather than null.
                val queries = if (source.readInt() == 0) null else {
                    val regions = source.readInt()
                    val queries = ArrayList<Region>(regions)
                    for (i in 0 until regions) {
                        queries.add(parcelableCreator<Region>().createFromParcel(source))
                    }
                    queries
                }
                val keywords = source.createStringArrayList()
                return ThemeDto(name, shortName, id, photos, link, queries, keywords)
            }

            override fun newArray(size: Int): Array<ThemeDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(shortName)
        out.writeString(id)
        photos.writeToParcel(out, flags)
        out.writeString(link)
        if (queries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(queries.size)
            queries.forEach { it.writeToParcel(out, flags) }
        }
        out.writeStringList(keywords)
    }
}
