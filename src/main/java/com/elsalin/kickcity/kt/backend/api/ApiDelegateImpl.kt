/*
 * Injectable data holder that implements ApiDelegate, supplying the token store and client through
 * constructor injection.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.kt.backend.models.TokenStorageModel

import javax.inject.Inject

data class ApiDelegateImpl @Inject constructor(
        override val tokenStorageModel: TokenStorageModel,
        override val apiNewDbClient: ApiNewDbClient
) : ApiDelegate
