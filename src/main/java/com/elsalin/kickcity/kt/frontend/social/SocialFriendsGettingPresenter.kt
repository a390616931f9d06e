/*
 * Fetches a social network's friend IDs, looks each one up as a User through userModel, and passes
 * the collected list to the bound view. Failures go to the shared error handler instead.
 */
package com.elsalin.kickcity.kt.frontend.social

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.SocialModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.presenters.handleErrorIfViewBound

import rx.Observable
import rx.Single

open class SocialFriendsGettingPresenter<View : SocialFriendsGettingView>(
	kickcityApplication: KickcityApplication,
	vkModel: VkModel,
	facebookModel: FacebookModel,
	userModel: UserModel,
) : SocialConnectingPresenter<View>(kickcityApplication, vkModel, facebookModel, userModel) {
	
	/**
	 * Each ID is looked up on the IO scheduler, and flatMap merges the lookups, so the list order
	 * can differ from the ID order. Null users are dropped. An empty ID list gives an empty list,
	 * and any failed lookup fails the whole Single.
	 */
	private fun getFriendsFrom(model: SocialModel) : Single<List<User>> {
		return model.getFriendsIds().flatMapObservable { idS -> Observable.from(idS) }.observeOn(config.ioScheduler)
			.flatMap { userId -> userModel.getSocialUserInfo(userId).toObservable() }.filter { it != null }.toList()
			.toSingle()
	}

	fun getFriendsFrom(socialEnum: SocialEnum) {
		val single = getFriendsFrom(getModel(socialEnum))

		unsubscribeOnUnbindView(
			single.defaultSubscription({ res ->
				executeIfViewBounded { view ->
					view.onFriendsListGot(res)
				}
			}, { error ->
				handleErrorIfViewBound(error)
			})
		)
	}
}
