package com.valtetor.peipei.storage.db.entity;

/** The cache context a search is sent with and handed back with its result; SearchModel keeps it as it is. */
public class SearchCache {
}
