/*
 * An email login view that also reports an unknown-user result.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

interface EmailLoginView : BaseLoginView {
    fun onUserNotFoundException()
}
