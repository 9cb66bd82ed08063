/*
 * Mutable base URLs that ApiClient reads whenever it builds a client.
 */
package com.sollemex.api

object URL {
    var BASE_URL = "https://app-backend.example"
    var BASE_URL_LOAD_AD = "https://app-backend.example"
}
