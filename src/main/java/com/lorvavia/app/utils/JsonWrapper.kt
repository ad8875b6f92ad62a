/*
 * Process-wide holder for JsonParser: invoke throws until initialize is called, and the provider
 * is only queried on the first invoke after each initialize.
 */
package com.lorvavia.app.utils

import javax.inject.Provider

object JsonWrapper {

    private var jsonParser: Lazy<JsonParser>? = null

    operator fun invoke() = jsonParser?.value
        ?: throw IllegalStateException("JsonParser is not initialized. Please, call initialize() first.")

    fun initialize(jsonParserProvider: Provider<JsonParser>) {
        this.jsonParser = lazy { jsonParserProvider.get() }
    }
}
