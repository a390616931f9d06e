/*
 * Keeps a paged list in a BehaviorSubject and a set of the items' ids, and every loading call
 * reads and updates both. start loads the first chunk only once, refresh replaces the list,
 * loadMore appends unseen items using the id count as offset, and updateItem swaps items in place
 * by id.
 */
package com.elsalin.kickcity.kt.backend.models

import rx.Completable
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject

abstract class SequentialModel<T>(protected val chunkSize: Int) {
    internal var eventsSubject: BehaviorSubject<List<T>> = BehaviorSubject.create<List<T>>()

    internal val ids: MutableSet<String> = mutableSetOf()

    protected abstract val idGetter: (T) -> String

    val observable: Observable<List<T>>
        get() = eventsSubject.asObservable()

    /**
     * [call] receives the offset and the chunk size and returns the next chunk of items.
     * Loads the first chunk only if nothing has been loaded yet.
     */
    fun start(call: (Int, Int) -> Single<List<T>>): Completable = if (eventsSubject.hasValue()) {
        Completable.complete()
    } else {
        refresh(call)
    }

    fun refresh(call: (Int, Int) -> Single<List<T>>): Completable {
        return Completable.create { subscriber ->
            call.invoke(0, chunkSize).subscribe({ res ->
                ids.clear()
                ids.addAll(res.map(idGetter))
                eventsSubject.onNext(res)
                subscriber.onCompleted()
            }, {subscriber.onError(it)})
        }
    }

    fun loadMore(call: (Int, Int) -> Single<List<T>>): Single<Int> {
        // Example: with chunkSize 20 and 20 known ids, call(20, 20) returns 20 items of which 3
        // are already known, so 17 are appended and 17 is emitted.
        return Single.create { subscriber ->
            call.invoke(ids.size, chunkSize).subscribe({ res ->
                val newIds = res.map(idGetter).toSet().minus(ids)

                ids.addAll(newIds)
                eventsSubject.onNext(
                        (eventsSubject.value ?: listOf()) + res.filter { newIds.contains(idGetter(it)) }
                )
                subscriber.onSuccess(newIds.size)
            }, {subscriber.onError(it)})
        }
    }

    fun updateItem(item: T) {
        // Does nothing before the first load; every item whose id matches item's id is replaced.
        eventsSubject.value?.let { events ->
            eventsSubject.onNext(
                    events.map { event -> if(idGetter(event) == idGetter(item)) item else event }
            )
        }
    }

    fun clear() {
        // Replaces the subject instead of emitting, so Observables taken earlier from observable
        // stop receiving updates; ids stay until the next refresh.
        eventsSubject = BehaviorSubject.create()
    }

}
