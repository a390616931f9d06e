/*
 * Wraps Paper Book reads and writes as lazy Rx calls and combines them into save-on-success,
 * read-on-failure caching.
 */
package com.elsalin.kickcity.kt.backend.entities

import io.paperdb.Book

import rx.Completable
import rx.Single

fun <T> Book.put(name: String, value: T) = Completable.fromCallable { this.write(name, value) }

fun <T> Book.get(name: String, defaultValue: T) = Single.fromCallable { this.read(name, defaultValue) }

fun <T> Book.updateOrGet(name: String, updater: Single<T>, defaultValue: T): Single<T> =
        updater.flatMap { entity -> this.put(name, entity).toSingleDefault(entity) }
                .onErrorResumeNext(this.get(name, defaultValue))

/**
 * A null value makes requireNotNull throw, turning the Single into an error.
 */
fun <T> Single<T>.requireNonNull(): Single<T> = map { requireNotNull(it) }
