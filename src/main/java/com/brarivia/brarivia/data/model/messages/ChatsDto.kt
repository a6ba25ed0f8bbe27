/*
 * Holds the JSON shape of a chat list: a list of chats, each with optional booking and
 * last-message details, plus a meta block with its own unread count. Moshi maps keys through the
 * @Json names, and every property is nullable, so callers must handle absent values.
 */
package com.brarivia.brarivia.data.model.messages

import com.brarivia.brarivia.data.domain.messages.MessageType
import com.brarivia.brarivia.data.domain.messages.ReadStatus
import com.squareup.moshi.Json

data class ChatsDto(
    @Json(name = "chats")
    val chats: List<Chat>?,
    @Json(name = "meta")
    val meta: Meta?,
) {
    /**
     * Each chat keeps its own countOfUnread, separate from the one in Meta.
     */
    data class Chat(
        @Json(name = "apartmentId")
        val apartmentId: Int?,
        @Json(name = "booking")
        val booking: Booking?,
        @Json(name = "countOfUnread")
        val countOfUnread: Int?,
        @Json(name = "imageUrl")
        val imageUrl: String?,
        @Json(name = "lastMessage")
        val lastMessage: LastMessage?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "uuid")
        val uuid: String?,
    ) {
        /**
         * Check-in and check-out stay raw strings, with no date parsing here.
         */
        data class Booking(
            @Json(name = "checkIn")
            val checkIn: String?,
            @Json(name = "checkOut")
            val checkOut: String?,
            @Json(name = "uuid")
            val uuid: String?,
        )

        /**
         * type and status use the domain MessageType and ReadStatus types, not plain strings.
         */
        data class LastMessage(
            @Json(name = "created")
            val created: String?,
            @Json(name = "navigationLink")
            val navigationLink: String?,
            @Json(name = "sender")
            val sender: String?,
            @Json(name = "text")
            val text: String?,
            @Json(name = "type")
            val type: MessageType?,
            @Json(name = "status")
            val status: ReadStatus?,
        )
    }

    data class Meta(
        @Json(name = "countOfUnread")
        val countOfUnread: Int?,
    )
}
