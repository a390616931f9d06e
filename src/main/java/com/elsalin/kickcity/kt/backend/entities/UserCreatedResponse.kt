/*
 * Reply to account creation: every field defaults to null, and the JSON key "oauth" fills
 * oAuthResponse.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.annotations.SerializedName

data class UserCreatedResponse(var email: String? = null,
                               var username: String? = null,
                               @SerializedName("oauth")
                               var oAuthResponse: OAuthResponse? = null)
