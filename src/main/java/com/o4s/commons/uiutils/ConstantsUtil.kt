/*
 * Declares the shared string key for a custom base URL.
 */
package com.o4s.commons.uiutils

const val CUSTOM_BASE_URL = "custom_base_url"
