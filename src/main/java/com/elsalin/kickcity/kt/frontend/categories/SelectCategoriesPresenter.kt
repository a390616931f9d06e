/*
 * Presenter for the category selection screen. It shows every local Category value at once, then
 * fetches the user's saved categories from the server. It also sends single additions, single
 * removals or a whole list back to the server. Each server call first fetches an access token from
 * tokenStorageModel and chains the request onto it. Results reach the view only through
 * executeIfViewBounded, and errors go to standardSubscription.
 */
package com.elsalin.kickcity.kt.frontend.categories

import android.util.Log

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

class SelectCategoriesPresenter(application: KickcityApplication) :
        BaseTokenPresenter<SelectCategoriesView>(application) {

    companion object {
        private var TAG = "CATEGORIES"
    }

    fun loadCategories() {
        // The full list comes straight from the enum, so the view can show all choices before the
        // network answer arrives.
        executeIfViewBounded { it.onCategoriesLoaded(Category.values().asList()) }

        // This subscription is passed to unsubscribeOnUnbindView, which ties it to the view's
        // binding.
        unsubscribeOnUnbindView(tokenStorageModel.fetchAccessToken()
                .flatMap(apiNewDbClient::getUserCategories)
                .defaultSubscription({ userCategories ->
                    executeIfViewBounded { it.onUsersCategoriesLoaded(userCategories) }
                },
                        this::standardSubscription))

    }

    fun saveSelectedCategories(categories: List<Category>) {
        Log.e("NEED_SAVED", categories.size.toString())
        // Only the ids are sent, one taken from each Category, with the token as the second
        // argument.
        tokenStorageModel.fetchAccessToken().
                flatMapCompletable { apiNewDbClient.setUserCategories(categories.map(Category::id), it) }
                .defaultSubscription({
                    executeIfViewBounded { Log.i(TAG, "SAVED") }
                },
                        this::standardSubscription)
    }

    fun onCategorySelected(category: Category) {
        // Sends one category per selection, while saveSelectedCategories sends the whole list.
        unsubscribeOnUnbindView(tokenStorageModel.fetchAccessToken()
                .flatMapCompletable { apiNewDbClient.addCategoryToUser(category.id, it) }
                .defaultSubscription({
                    executeIfViewBounded { Log.i(TAG, "Category added") }
                },
                this::standardSubscription))
    }

    fun onCategoryUnselected(category: Category) {
        unsubscribeOnUnbindView(tokenStorageModel.fetchAccessToken()
                .flatMapCompletable { apiNewDbClient.removeCategoryFromUser(category.id, it) }
                .defaultSubscription({
                    executeIfViewBounded { Log.i(TAG, "Category deleted") }
                },
                        this::standardSubscription))
    }
}
