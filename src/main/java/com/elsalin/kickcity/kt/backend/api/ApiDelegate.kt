/*
 * Exposes the token store and backend client that API-calling models share.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.kt.backend.models.TokenStorageModel

interface ApiDelegate {
    val tokenStorageModel: TokenStorageModel
    val apiNewDbClient: ApiNewDbClient
}
