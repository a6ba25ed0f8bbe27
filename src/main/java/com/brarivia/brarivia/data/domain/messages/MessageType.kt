/*
 * Classifies a conversation message, stored in ConversationMessage.type.
 */
package com.brarivia.brarivia.data.domain.messages

enum class MessageType {
    BOOKING_CONFIRMATION,
    UNKNOWN
}
