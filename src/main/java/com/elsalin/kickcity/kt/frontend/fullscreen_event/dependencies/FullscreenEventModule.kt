/*
 * Tells Dagger how to build the presenters of the fullscreen event screen. Each provider takes the
 * application object and whichever models one presenter needs, and passes them straight to that
 * presenter's constructor. None of the parameters are bound in this module, so the enclosing graph
 * must provide them. No provider is scoped, so every injection receives a new presenter instance.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.FileUploadModel
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.base.models.events.EventsModel
import com.elsalin.kickcity.base.models.events.TicketsModel
import com.elsalin.kickcity.kt.backend.models.RxPaparazzoModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.fullscreen_event.EventInfoSharingPresenter
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivityPresenter
import com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel.FullscreenBottomPanelPresenter
import com.elsalin.kickcity.kt.frontend.fullscreen_event.comments.CommentsPresenter
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosPresenter
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.SinglePhotoPresenter
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.SingletonFeedModel

import dagger.Module
import dagger.Provides

@Module
class FullscreenEventModule {
    /**
     * Five collaborators are passed positionally, so the argument order here must match the
     * EventInfoActivityPresenter constructor.
     */
    @Provides
    internal fun provideEventInfoActivityPresenter(
        kickcityApplication: KickcityApplication,
        eventsModel: EventsModel,
        userModel: UserModel,
        ticketsModel: TicketsModel,
        singletonFeedModel: SingletonFeedModel
    ): EventInfoActivityPresenter {
        return EventInfoActivityPresenter(
            kickcityApplication,
            eventsModel,
            userModel,
            ticketsModel,
            singletonFeedModel
        )
    }

    /**
     * Pairs the two social-network models with the user model for the sharing presenter.
     */
    @Provides
    internal fun provideEventInfoSharingPresenter(
        kickcityApplication: KickcityApplication,
        vkModel: VkModel,
        facebookModel: FacebookModel,
        userModel: UserModel
    ): EventInfoSharingPresenter {
        return EventInfoSharingPresenter(
            kickcityApplication,
            vkModel,
            facebookModel,
            userModel
        )
    }

    /**
     * The comments presenter needs only the application and the user model.
     */
    @Provides
    internal fun provideCommentsPresenter(
        kickcityApplication: KickcityApplication,
        userModel: UserModel
    ): CommentsPresenter {
        return CommentsPresenter(kickcityApplication, userModel)
    }

    /**
     * The bottom panel presenter depends on nothing but the application object.
     */
    @Provides
    internal fun provideFullscreenBottomPanelPresenter(kickcityApplication: KickcityApplication): FullscreenBottomPanelPresenter {
        return FullscreenBottomPanelPresenter(kickcityApplication)
    }

    /**
     * The upload model and RxPaparazzoModel are handed to the photos presenter alongside the
     * application.
     */
    @Provides
    internal fun providePhotosPresenter(
        kickcityApplication: KickcityApplication,
        uploadModel: FileUploadModel,
        rxPaparazzoModel: RxPaparazzoModel
    ): PhotosPresenter {
        return PhotosPresenter(kickcityApplication, uploadModel, rxPaparazzoModel)
    }

    /**
     * Builds the single-photo presenter from the application and the user model.
     */
    @Provides
    internal fun provideSinglePhotoPresenter(kickcityApplication: KickcityApplication,
                                             userModel: UserModel): SinglePhotoPresenter {
        return SinglePhotoPresenter(kickcityApplication, userModel)
    }

}
