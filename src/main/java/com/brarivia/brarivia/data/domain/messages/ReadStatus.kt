/*
 * Tracks a conversation message's read state, stored in ConversationMessage.status.
 */
package com.brarivia.brarivia.data.domain.messages

enum class ReadStatus {
    READ,
    UNREAD,
    UNKNOWN
}
