/*
 * Contract for a holder of a bottom bar view: show it, hide it and mark its current button.
 */
package com.elsalin.kickcity.kt.frontend.main

import android.view.View

interface BottomBarHolder {
    val bottomBarView: View

    fun showBottomBar()
    fun hideBottomBar()

    fun setCurrentButton(buttonId: Long)
}
