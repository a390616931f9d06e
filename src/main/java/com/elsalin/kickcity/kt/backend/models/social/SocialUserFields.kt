/*
 * Photo URL and sex read from a social profile by getUserFields.
 */
package com.elsalin.kickcity.kt.backend.models.social

import com.elsalin.kickcity.base.entities.user.SexEnum

data class SocialUserFields(val photoUrl: String?, val sex: SexEnum)
