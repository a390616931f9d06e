package com.elsalin.kickcity.kt.frontend.notifications

import dagger.Subcomponent

/**
 * Built through plus(NotificationsModule()) on the application component.
 */
@Subcomponent(modules = [(NotificationsModule::class)])
interface NewNotificationComponent {
    fun inject(fragment: NotificationActivitiesFragment)
    fun inject(fragment: NotificationRequestsFragment)
}
