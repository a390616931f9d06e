package com.elsalin.kickcity.kt.frontend.main.bottombar

import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface BottomBarView : ErrorHandlingView {
    fun onNewNotificationsCountGot(count: Long)

}
