/*
 * Lets feed rows read the current location and report clicked positions.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed

import com.elsalin.kickcity.kt.backend.entities.Location

interface FeedEventViewHolderHelper {
    val location: Location?
    fun handleClick(position: Int)
}
