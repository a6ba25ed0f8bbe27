package com.brarivia.brarivia.db

import app.storage.JsonFileStore

/** The JSON file store, keyed by file name; its read and write take their own value type. */
typealias KeyValueStorage = JsonFileStore<*>
