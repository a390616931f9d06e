/*
 * Paged event model whose page size is ListsConstants.eventsNumber. Events are identified by their
 * id property.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed

import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.models.SequentialModel
import com.elsalin.kickcity.kt.frontend.lists.ListsConstants

import kotlin.reflect.KProperty1

class SequentialFeedModel : SequentialModel<Event>(ListsConstants.eventsNumber) {
    override val idGetter: KProperty1<Event, String> = Event::id
}
