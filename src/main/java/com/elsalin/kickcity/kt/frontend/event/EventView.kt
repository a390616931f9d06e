/*
 * Lists the callbacks an event form receives for creation and update results, loaded categories,
 * place and image picking, and readiness to upload. It extends ErrorHandlingView.
 */
package com.elsalin.kickcity.kt.frontend.event

import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface EventView: ErrorHandlingView {
    fun onEventSuccessfullyCreated(event: Event)
    fun onEventCreationError()
    fun onEventUpdatingError()
    fun onEventSuccessfullyUpdated(event: Event)
    fun onCategoriesLoaded(categories: List<Category>)


    fun showPlacePicker()
    fun onImagePicked(uri: String)


    fun onUserCancelledImagePickError()

    /**
     * NewEventFragment uses this to create an event and EditEventFragment to update one.
     */
    fun onReadyForUpload(user: User, city: CityEnum)
}
