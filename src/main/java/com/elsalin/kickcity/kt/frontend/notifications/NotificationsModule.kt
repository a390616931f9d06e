/*
 * Dagger module that provides the notification screens' presenters. The providers have no scope
 * annotation, so each injection builds a new presenter. Both list presenters receive the same
 * SingletonNotificationModel, so they work against the same stored lists.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import dagger.Module
import dagger.Provides

@Module
class NotificationsModule {

    @Provides
    fun provideCommonPresenter(app: KickcityApplication) = NotificationCommonPresenter(app)

    @Provides
    fun provideNotificationActivityPresenter(app: KickcityApplication, notificationModel: SingletonNotificationModel, userModel: UserModel)
            = NotificationActivityPresenter(app, notificationModel, userModel)

    @Provides
    fun provideNotificationRequestsPresenter(app: KickcityApplication, notificationModel: SingletonNotificationModel, userModel: UserModel)
            = NotificationRequestPresenter(app, notificationModel, userModel)
}
