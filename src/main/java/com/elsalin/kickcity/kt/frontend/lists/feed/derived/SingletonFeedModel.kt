/*
 * Keeps four SequentialFeedModel instances in one injected singleton and applies each operation to
 * all of them. updateEvent pushes the same event into every feed, and erase clears every feed when
 * its Completable is subscribed.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived

import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.lists.feed.SequentialFeedModel

import javax.inject.Inject
import javax.inject.Singleton

import rx.Completable

@Singleton
class SingletonFeedModel @Inject constructor() {
        internal val allEventsModel = SequentialFeedModel()

        internal val friendsEventsModel = SequentialFeedModel()

        internal val nearEventsModel = SequentialFeedModel()

        internal val nowEventsModel = SequentialFeedModel()

        private val modelList = listOf(
                allEventsModel,
                friendsEventsModel,
                nearEventsModel,
                nowEventsModel)

        fun updateEvent(event: Event): Event {
                // Returns the event it was given unchanged after every feed has been updated.
                modelList.forEach {
                        it.updateItem(event)
                }
                return event
        }

        fun erase(): Completable {
                // Nothing is cleared until a subscriber runs this Completable.
                return Completable.fromAction {
                        modelList.forEach {
                                it.clear()
                        }
                }
        }
}
