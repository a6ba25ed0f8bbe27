/*
 * Sums up one booking's message thread for a chat list. Every field is nullable.
 */
package com.brarivia.brarivia.data.domain.messages

import java.time.LocalDate

data class Chat(
    val bookingId: String?,
    val apartmentName: String?,
    val imageUrl: String?,
    val lastMessage: String?,
    val lastMessageAt: LocalDate?,
    val unreadCount: Int?
)
