/*
 * View contract that adds location delivery to the shared error handling.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import com.elsalin.kickcity.kt.backend.entities.Location
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface FinishRegistrationFragmentView : ErrorHandlingView {
    fun onLocationGot(location: Location)
}
