/*
 * Request body listing booking UUIDs for a conversation; unlike ChatsDto, the list is
 * non-nullable.
 */
package com.brarivia.brarivia.data.model.messages

data class ConversationRequestDto(val bookingUuids: List<String>)
