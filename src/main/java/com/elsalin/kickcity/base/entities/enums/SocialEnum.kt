/*
 * Lists the supported social networks, each tied to a display-name string resource.
 */
package com.elsalin.kickcity.base.entities.enums

import com.elsalin.kickcity.R

enum class SocialEnum (val stringId: Int) {
    facebook(R.string.facebook_name),
    vk(R.string.vk_name)
}
