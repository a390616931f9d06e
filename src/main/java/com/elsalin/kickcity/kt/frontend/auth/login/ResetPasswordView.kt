/*
 * Reset-password view contract that adds a success callback to the inherited error callbacks.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface ResetPasswordView : ErrorHandlingView {
    fun onPasswordReset()
}
