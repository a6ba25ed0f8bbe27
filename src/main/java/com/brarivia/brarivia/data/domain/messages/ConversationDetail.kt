/*
 * Holds one booking's conversation. Each message has a date, a read status, a type and an optional
 * navigation link.
 */
package com.brarivia.brarivia.data.domain.messages

import java.time.LocalDate

data class ConversationDetail(
    val bookingId: String?,
    val bookingUuid: String?,
    val apartmentName: String?,
    val imageUrl: String?,
    val messages: List<ConversationMessage>?
) {
    data class ConversationMessage(
        val content: String?,
        val createdAt: LocalDate,
        val status: ReadStatus,
        val type: MessageType,
        val navigationLink: String?
    )
}
