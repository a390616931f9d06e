/*
 * Dagger subcomponent that fills the injected fields of the fullscreen event screen's activity,
 * comment and photo fragments, bottom panel and single-photo layout with presenters built by
 * FullscreenEventModule.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies

import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity
import com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel.FullscreenBottomPanel
import com.elsalin.kickcity.kt.frontend.fullscreen_event.comments.CommentsFragment
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosFragment
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.SinglePhotoLayout

import dagger.Subcomponent

/**
 * As a subcomponent it is created from a parent component, which must supply the application and
 * model bindings the module's providers ask for.
 */
@Subcomponent(modules = arrayOf(FullscreenEventModule::class))
interface FullscreenEventComponent {
    fun inject(activity: EventInfoActivity)
    fun inject(fragment: CommentsFragment)
    fun inject(fragment: PhotosFragment)
    fun inject(panel: FullscreenBottomPanel)
    fun inject(layout: SinglePhotoLayout)
}
