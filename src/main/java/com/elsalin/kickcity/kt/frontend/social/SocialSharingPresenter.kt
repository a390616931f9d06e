/*
 * Shares an event to Facebook or VK. Facebook content is built right away and handed to the bound
 * view. The VK dialog builder comes from an asynchronous call, and its result or error is then
 * passed to the view.
 */
package com.elsalin.kickcity.kt.frontend.social

import com.facebook.CallbackManager
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel

open class SocialSharingPresenter<View : SocialSharingView>(
	kickcityApplication: KickcityApplication,
	vkModel: VkModel,
	facebookModel: FacebookModel, 
	userModel: UserModel
) : SocialConnectingPresenter<View>(kickcityApplication, vkModel, facebookModel, userModel) {

	fun share(event: Event, socialEnum: SocialEnum) {
		// Any other network value is ignored and the view is not notified.
		when(socialEnum) {
			SocialEnum.facebook -> shareInFacebook(event)
			SocialEnum.vk -> shareInVk(event)
			else -> {}
		}
	}

	/**
	 * Read from facebookModel again on every access.
	 */
	val facebookCallbackManager: CallbackManager get() = facebookModel.callbackManager

	fun shareInFacebook(event: Event) {
		executeIfViewBounded { view ->
			view.onFBSharingDialogCreated(facebookModel.createEventContent(event))
		}
	}

	fun shareInVk(event: Event) {
		val single = vkModel.createShareEventDialog(event)

		// VK failures are reported to the view as network problems rather than through
		// handleErrorIfViewBound.
		unsubscribeOnUnbindView(
			single.defaultSubscription({ res ->
				executeIfViewBounded { view -> view.onVKSharingDialogCreated(res) }
			}, { error ->
				executeIfViewBounded { view -> view.onNetworkProblems(error) }
			})
		)
	}

}
