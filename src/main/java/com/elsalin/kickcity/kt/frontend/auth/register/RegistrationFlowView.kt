/*
 * Callbacks that a registration flow's view receives, extending ErrorHandlingView.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface RegistrationFlowView : ErrorHandlingView {
    fun onRegistrationSuccessful()
    fun onUsernameAlreadyExistError()
}
