/*
 * The view contract for login screens: error handling plus a success callback.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface BaseLoginView : ErrorHandlingView {
    fun onLoginSuccessful()
}
