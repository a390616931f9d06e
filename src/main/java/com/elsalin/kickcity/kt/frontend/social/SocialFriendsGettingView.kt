/*
 * Callback through which the view receives the resolved friends list.
 */
package com.elsalin.kickcity.kt.frontend.social

import com.elsalin.kickcity.kt.backend.entities.User

interface SocialFriendsGettingView : SocialConnectingView {
	fun onFriendsListGot(friendsList: List<User>)
}
