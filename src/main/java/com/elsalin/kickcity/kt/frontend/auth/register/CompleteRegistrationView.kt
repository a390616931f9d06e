/*
 * Host activity callback that is told when registration has fully finished.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

interface CompleteRegistrationView {
    fun onRegistrationFinished()
}
