package com.valtetor.peipei.storage.db.entity;

/**
 * The chat manager's name for a stored chat message; it is the same row as ChatMessageRecord.
 */
public class MessageEntity extends ChatMessageRecord {
}
