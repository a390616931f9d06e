/*
 * Shows one photo full screen. The photo and user ids arrive as fragment arguments, are injected
 * in onCreate and are passed to the bound layout once the view exists. The layout calls back here
 * to report a deletion, which is forwarded to the hosting activity, or to open a user's profile.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity

@FragmentWithArgs
class SinglePhotoFragment : KotterknifeFragment(), SinglePhotoLayout.SinglePhotoCallback {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_single_photo
    }

    private val singlePhotoLayout: SinglePhotoLayout by bindView(R.id.single_photo_layout)

    @Arg lateinit var photoId: String
    @Arg lateinit var userId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated, because reading the lateinit args before they
        // are set would throw.
        FragmentArgs.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        singlePhotoLayout.setup(photoId, userId, this)
    }

    /**
     * The hosting activity must implement PhotosFragmentCallback, or this cast throws
     * ClassCastException.
     */
    override fun onPhotoDeleted() {
        (this.activity as PhotosFragment.Companion.PhotosFragmentCallback).hideSinglePhotoScreenAfterDeletion()
    }

    override fun openUser(user: User) {
        context.startActivity(
                AnyProfileActivity.getIntent(context, user)
        )
    }
}
