/*
 * Drives a paged list screen. The SequentialModel does the paging and invokes `call`, which
 * fetches an access token and then runs the subclass's `request` with that token, offset and
 * limit. `observe` forwards the model's item stream to the view's `onItemsGot`. `start`, `refresh`
 * and `loadMore` trigger loads and report back through `onRefreshed` or `onLoadedMore`. Each
 * subscription is passed to `unsubscribeOnUnbindView`, and each view callback goes through
 * `executeIfViewBounded`.
 */
package com.elsalin.kickcity.kt.frontend.lists

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.models.SequentialModel
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter
import com.elsalin.kickcity.kt.frontend.utils.PresenterConfig

import rx.Single

/**
 * Base class for presenters which must hold some list of items from backend
 */
abstract class BaseListPresenter<T, V : BaseListView<in T>> : BaseTokenPresenter<V> {
    protected val sequential: SequentialModel<T>

    /**
     * A token is fetched before every page request; the offset and limit come from the
     * SequentialModel that invokes this.
     */
    private val call: (Int, Int) -> Single<List<T>> = { offset, limit ->
        tokenStorageModel.fetchAccessToken().flatMap({ token -> request(token, offset, limit) })
    }

    constructor(app: KickcityApplication, sequential: SequentialModel<T>) : super(app) {
        this.sequential = sequential
    }

    constructor(app: KickcityApplication, config: PresenterConfig, sequential: SequentialModel<T>) : super(app, config) {
        this.sequential = sequential
    }

    open fun observe() {
        unsubscribeOnUnbindView(sequential.observable
                .standardSubscription { _, res -> executeIfViewBounded({ it.onItemsGot(res) }) })
    }

    open fun start() {
        unsubscribeOnUnbindView(sequential.start(call)
                .standardSubscription { executeIfViewBounded { it.onRefreshed() } })
    }

    open fun refresh() {
        unsubscribeOnUnbindView(sequential.refresh(call)
                .standardSubscription { executeIfViewBounded { it.onRefreshed() } })
    }

    /**
     * The result here is an Int, and it is passed on as `lastQuantity`.
     */
    open fun loadMore() {
        unsubscribeOnUnbindView(sequential.loadMore(call).standardSubscription
                { _, res -> executeIfViewBounded({ it.onLoadedMore(res) }) })
    }

    /**
     * Takes the access token, offset and limit, in that order.
     */
    protected abstract val request: (String, Int, Int) -> Single<List<T>>
}
