/*
 * Callbacks the presenter calls: first the full category list, then the user's own selection from
 * the server.
 */
package com.elsalin.kickcity.kt.frontend.categories

import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface SelectCategoriesView : ErrorHandlingView {
    fun onCategoriesLoaded(categories: List<Category>)

    fun onUsersCategoriesLoaded(userCategories: List<Category>)
}
