/*
 * Results reported to the follow-people screen. Methods with a position carry back the row from
 * the original request, and FollowPeopleFragment uses it to clear that row's progress.
 */
package com.elsalin.kickcity.ui.people.follow;

import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.kt.backend.entities.ShortUserInfo;
import com.elsalin.kickcity.kt.backend.entities.User;

import java.util.List;

public interface FollowPeopleView {
	void onError(KickcityException e, int position);
	void onNetworkProblems(Throwable t, int position);
	void onFollowedLoaded(List<ShortUserInfo> people, List<User> followers);
	void onFollowedLoadingError();
	void onUserFollowedSuccessfully(User user, int position);
	void onUserUnFollowedSuccessfully(User user, int position);
	void onFullUserInfoGot(User user);
}
