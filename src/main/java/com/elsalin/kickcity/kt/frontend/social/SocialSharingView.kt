/*
 * Callbacks that receive the Facebook share content or the VK share dialog builder, ready to show.
 */
package com.elsalin.kickcity.kt.frontend.social

import com.facebook.share.model.ShareContent
import com.vk.sdk.dialogs.VKShareDialogBuilder

interface SocialSharingView : SocialConnectingView {
	fun onFBSharingDialogCreated(linkContent: ShareContent<*, *>)
	fun onVKSharingDialogCreated(shareDialogBuilder: VKShareDialogBuilder)
}
