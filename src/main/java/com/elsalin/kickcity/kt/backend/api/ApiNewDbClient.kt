/*
 * Describes, through Retrofit annotations, the HTTP calls the app makes to its backend: accounts
 * and profiles, events, going and invites, comments, likes, follows, photos, notifications,
 * discovery, search, OAuth tokens and billing. Retrofit builds the implementation at runtime and
 * maps each argument onto a query string, a form field or a path segment. A Single emits the
 * decoded response body or an error, while a Completable only signals success or failure and
 * discards any body. With Retrofit's RxJava adapter nothing is sent until the returned value is
 * subscribed. Most methods carry the token as an access_token parameter; createUser,
 * restorePassword, authorize and createUserBySocial do not.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.base.entities.enums.PrivacyEnum
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.base.entities.enums.UserLanguageEnum
import com.elsalin.kickcity.base.entities.user.SexEnum
import com.elsalin.kickcity.kt.backend.entities.Abuse
import com.elsalin.kickcity.kt.backend.entities.AbuseTypeEnum
import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.backend.entities.Comment
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.EventLike
import com.elsalin.kickcity.kt.backend.entities.EventPhoto
import com.elsalin.kickcity.kt.backend.entities.EventPhotoAction
import com.elsalin.kickcity.kt.backend.entities.Invite
import com.elsalin.kickcity.kt.backend.entities.NotificationActivity
import com.elsalin.kickcity.kt.backend.entities.NotificationRequest
import com.elsalin.kickcity.kt.backend.entities.NotificationsUnreadCount
import com.elsalin.kickcity.kt.backend.entities.OAuthResponse
import com.elsalin.kickcity.kt.backend.entities.PayedTicket
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.entities.UserCreatedResponse
import com.elsalin.kickcity.kt.backend.entities.UserFollow
import com.elsalin.kickcity.kt.backend.entities.UserGoing
import com.elsalin.kickcity.kt.backend.entities.UserMark

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Completable
import rx.Single

/**
 * Kotlin default values on these methods are filled in by the Kotlin caller before the Retrofit
 * proxy sees the call, so Java callers must pass every argument. A null passed to a Query or Field
 * parameter makes Retrofit leave that parameter out of the request entirely.
 */
interface ApiNewDbClient {

    /**
     * Identifies the user from the token alone; getUserInfo is the variant that puts an id in the
     * path.
     */
    @GET("db/user/")
    fun getCurrentUser(@Query("access_token") accessToken: String): Single<User>

    /**
     * onEvent defaults to null, so unless the caller sets it the request carries no onEvent
     * parameter, only eventId and the token.
     */
    @GET("db/goings/event")
    fun findAllUserGoingOnEvent(@Query("eventId") eventId: String,
                                @Query("access_token") accessToken: String,
                                @Query("onEvent") onEvent: Boolean? = null): Single<List<UserGoing>>

    @GET("db/goings/user")
    fun findAllUsersEvents(@Query("userId") userId: String,
                           @Query("access_token") accessToken: String): Single<List<UserGoing>>

    /**
     * myTickets is a non-null Boolean and is always sent as true or false; userId, offset and
     * limit drop out of the URL when left null.
     */
    @GET("db/goings")
    fun findAllUsersActiveEvents(@Query("userId") userId: String? = null,
                                 @Query("myTickets") myTickets: Boolean,
                                 @Query("offset") offset: Int? = null,
                                 @Query("limit") limit: Int? = null,
                                 @Query("access_token") accessToken: String): Single<List<UserGoing>>

    /**
     * Form-encoded POST: every Field, the token included, goes into the request body rather than
     * the URL.
     */
    @FormUrlEncoded
    @POST("db/invite")
    fun inviteUserToEvent(@Field("eventId") eventId: String,
                          @Field("userId") userId: String,
                          @Field("access_token") accessToken: String): Single<Invite>

    /**
     * The id is sent under event_id here but under eventId in inviteUserToEvent; each annotation
     * string is the exact name put on the wire, so they cannot be unified without changing the
     * request.
     */
    @FormUrlEncoded
    @POST("db/invite/to-all")
    fun inviteAllFriendsToEvent(@Field("event_id") eventId: String,
                                @Field("access_token") accessToken: String): Single<List<Invite>>

    /**
     * Pages through the caller's requests with optional offset and limit; both are omitted when
     * null.
     */
    @GET("db/invite/me")
    fun getNotificationRequests(@Query("offset") offSet: Int? = null,
                                @Query("limit") limit: Int? = null,
                                @Query("access_token") accessToken: String): Single<List<NotificationRequest>>

    /**
     * The enum argument is turned into a string by Retrofit's converter before it is written into
     * the form body.
     */
    @FormUrlEncoded
    @POST("db/user/language")
    fun changeUsersLanguage(@Field("language") language: UserLanguageEnum,
                            @Field("access_token") accessToken: String): Completable

    @GET("db/activity/badge")
    fun countUnreadActivities(@Query("access_token") accessToken: String): Single<NotificationsUnreadCount>

    /**
     * Same optional paging as getNotificationRequests; the token is the only required value.
     */
    @GET("db/activity")
    fun getNotificationActivity(@Query("offset") offSet: Int? = null,
                                @Query("limit") limit: Int? = null,
                                @Query("access_token") accessToken: String): Single<List<NotificationActivity>>

    /**
     * feedId names the single activity entry to be marked as read; the call returns no body.
     */
    @FormUrlEncoded
    @POST("db/activity/read")
    fun readNotification(@Field("access_token") accessToken: String,
                         @Field("feedId") feedId: String): Completable

    /**
     * deviceType defaults to ANDROID, so callers usually pass only the token and the device uuid.
     */
    @FormUrlEncoded
    @POST("db/notification/register")
    fun subscribeForPush(@Field("access_token") accessToken: String,
                         @Field("uuid") uuid: String,
                         @Field("deviceType") type: String = "ANDROID"): Completable

    /**
     * Likes
     */

    @FormUrlEncoded
    @POST("db/event/{eventId}/like")
    fun like(@Path("eventId") eventId: String,
             @Field("access_token") accessToken: String): Single<EventLike>

    /**
     * Shares the path of like, and the HTTP verb chooses the action. Retrofit only allows
     * FormUrlEncoded on methods that have a request body, so this DELETE, like every DELETE here,
     * sends the token as a query parameter.
     */
    @DELETE("db/event/{eventId}/like")
    fun unlike(@Path("eventId") eventId: String,
               @Query("access_token") accessToken: String): Single<EventLike>


    /**
     * Events CRUD
     */

    @GET("db/events")
    fun getUsersEvents(@Query("userId") userId: String? = null,
                       @Query("offset") offset: Int? = 0,
                       @Query("limit") limit: Int? = 100,
                       @Query("access_token") accessToken: String): Single<List<Event>>

    /**
     * Uses the same paging defaults as getUsersEvents: called with no paging arguments it asks for
     * offset=0&limit=100, while passing null explicitly drops that parameter.
     */
    @GET("db/events/visited")
    fun getVisitedEvents(@Query("userId") userId: String? = null,
                       @Query("offset") offset: Int? = 0,
                       @Query("limit") limit: Int? = 100,
                       @Query("access_token") accessToken: String): Single<List<Event>>

    /**
     * The trailing slash is part of the path Retrofit appends to the base URL.
     */
    @GET("db/event/{eventId}/")
    fun getEventInfo(@Path("eventId") eventId: String,
                     @Query("access_token") accessToken: String): Single<Event>

    /**
     * Start and end times go out as plain strings, so the caller is responsible for their format.
     * hashTag, categoryId and link are omitted when null; cover and hasFreeTickets are required
     * here.
     */
    @FormUrlEncoded
    @POST("db/event")
    fun createEvent(@Field("title") title: String,
                    @Field("lat") lat: Double,
                    @Field("lon") lon: Double,
                    @Field("privacy") privacy: PrivacyEnum,
                    @Field("address") address: String,
                    @Field("eventDetails") eventDetails: String,
                    @Field("startDateTime") startTime: String,
                    @Field("endDateTime") endTime: String,
                    @Field("city") city: CityEnum,
                    @Field("hashTag") hashTag: String?,
                    @Field("categoryId") categoryId: String?,
                    @Field("cover") cover: String,
                    @Field("link") link: String?,
                    @Field("hasFreeTickets") hasFreeTickets: Boolean,
                    @Field("access_token") accessToken: String): Single<Event>

    /**
     * Updates with a POST to the event's own path rather than a PUT. Unlike createEvent, cover and
     * hasFreeTickets are nullable, so a null leaves them out of the body.
     */
    @FormUrlEncoded
    @POST("db/event/{id}")
    fun updateEvent(@Path("id") id: String,
                    @Field("title") title: String,
                    @Field("lat") lat: Double,
                    @Field("lon") lon: Double,
                    @Field("privacy") privacy: PrivacyEnum,
                    @Field("address") address: String,
                    @Field("eventDetails") eventDetails: String,
                    @Field("startDateTime") startTime: String,
                    @Field("endDateTime") endTime: String,
                    @Field("city") city: CityEnum,
                    @Field("hashTag") hashTag: String?,
                    @Field("categoryId") categoryId: String?,
                    @Field("cover") cover: String?,
                    @Field("link") link: String?,
                    @Field("hasFreeTickets") hasFreeTickets: Boolean?,
                    @Field("access_token") accessToken: String): Single<Event>

    /**
     * Completes without a value; the caller learns only success or failure.
     */
    @DELETE("db/event/{id}")
    fun deleteEvent(@Path("id") id: String,
                    @Query("access_token") accessToken: String): Completable

    /**
     * Comments CRUD
     */

    @GET("db/event/{eventId}/comment/")
    fun getComments(@Path("eventId") eventId: String,
                    @Query("limit") limit: Int? = null,
                    @Query("offset") offSet: Int? = null,
                    @Query("access_token") accessToken: String): Single<List<Comment>>

    /**
     * replyTo and mentionUserId default to null and are then left out, so a plain comment sends
     * only text and the token.
     */
    @FormUrlEncoded
    @POST("db/event/{eventId}/comment/")
    fun createComment(@Path("eventId") eventId: String,
                      @Field("text") text: String,
                      @Field("replyTo") replyToUserId: String? = null,
                      @Field("mentionUserId") mentionUserId: String? = null,
                      @Field("access_token") accessToken: String): Single<Comment>

    /**
     * Addressed by eventId in the path and commentId in the form body, posted to an update
     * sub-path instead of using PUT.
     */
    @FormUrlEncoded
    @POST("db/event/{eventId}/comment/update")
    fun updateComment(@Path("eventId") eventId: String,
                      @Field("commentId") commentId: String,
                      @Field("text") text: String,
                      @Field("replyTo") replyTo: String? = null,
                      @Field("mentionUserTd") mentionUserTd: String? = null,
                      @Field("access_token") accessToken: String): Single<Comment>

    /**
     * Both ids are path segments, so neither may be null: Retrofit rejects a null path value.
     */
    @DELETE("db/event/{eventId}/comment/{commentId}")
    fun deleteComment(@Path("eventId") eventId: String,
                      @Path("commentId") commentId: String,
                      @Query("access_token") accessToken: String): Completable


    /**
     * Follows
     */

    @GET("db/follows/byme")
    fun getFollowedBySomeone(@Query("userId") userId: String? = null,
                             @Query("offset") offset: Int? = null,
                             @Query("limit") limit: Int? = null,
                             @Query("access_token") accessToken: String): Single<List<UserFollow>>

    /**
     * Mirrors getFollowedBySomeone on a different path; a null userId omits the parameter.
     */
    @GET("db/follows/my")
    fun getFollowersOfSomeone(@Query("userId") userId: String? = null,
                              @Query("offset") offset: Int? = null,
                              @Query("limit") limit: Int? = null,
                              @Query("access_token") accessToken: String): Single<List<UserFollow>>

    /**
     * userId is required here, unlike the paged follow lists.
     */
    @GET("db/follows/friends-for-user")
    fun getFriends(@Query("userId") userId: String,
                   @Query("access_token") accessToken: String): Single<List<UserFollow>>

    /**
     * query defaults to an empty, non-null string, so unlike a null argument it is still added to
     * the URL.
     */
    @GET("db/follows/friends")
    fun getFriendsGoingOnEvent(@Query("eventId") eventId: String,
                               @Query("query") query: String = "",
                               @Query("access_token") accessToken: String): Single<List<UserFollow>>

    /**
     * Same resource as followUser; DELETE removes the follow and takes its target from the query
     * string.
     */
    @DELETE("db/follow")
    fun unfollowUser(@Query("toUserId") toUserId: String,
                     @Query("access_token") accessToken: String): Completable

    /**
     * POST creates the follow and returns the resulting UserFollow record.
     */
    @FormUrlEncoded
    @POST("db/follow")
    fun followUser(@Field("toUserId") toUserId: String,
                   @Field("access_token") accessToken: String): Single<UserFollow>


    /**
     * Profile
     */

    @GET("db/user/{id}")
    fun getUserInfo(@Path("id") id: String = "",
                    @Query("access_token") accessToken: String): Single<User>

    /**
     * Account creation and restorePassword run without an access_token.
     */
    @FormUrlEncoded
    @POST("db/user")
    fun createUser(@Field("email") email: String,
                   @Field("username") userName: String,
                   @Field("password") password: String,
                   @Field("name") name: String?): Single<UserCreatedResponse>

    /**
     * Every profile field is nullable and only non-null ones reach the body; for example, passing
     * just job and the token produces a body with those two fields only.
     */
    @FormUrlEncoded
    @POST("db/user/update")
    fun updateUser(@Field("username") userName: String?,
                   @Field("firstName") firstName: String?,
                   @Field("middleName") middleName: String?,
                   @Field("lastName") lastName: String?,
                   @Field("job") job: String?,
                   @Field("avatar") avatar: String?,
                   @Field("city") city: CityEnum?,
                   @Field("sex") sex: SexEnum?,
                   @Field("birthdayDate") birthdayDate: String?,
                   @Field("isAccountPrivate") isAccountPrivate: Boolean?,
                   @Field("isNotifyNewFollower") isNotifyNewFollower: Boolean?,
                   @Field("isNotifyNewEventNear") isNotifyNewEventNear: Boolean?,
                   @Field("isNotifyFriendCreateNewEvent") isNotifyFriendCreateNewEvent: Boolean?,
                   @Field("isNotifyInvitationToEvent") isNotifyInvitationToEvent: Boolean?,
                   @Field("isNotifyServiceNotification") isNotifyServiceNotification: Boolean?,
                   @Field("access_token") accessToken: String): Single<User>

    /**
     * vkEmail is optional and omitted when null; type and social_token are always sent.
     */
    @FormUrlEncoded
    @POST("db/user/link")
    fun addSocialToUser(@Field("type") socialEnum: SocialEnum,
                        @Field("social_token") socialToken: String,
                        @Field("vk_email") vkEmail: String?,
                        @Field("access_token") accessToken: String): Completable

    /**
     * Sends the old and new passwords as form fields in the body together with the token.
     */
    @FormUrlEncoded
    @POST("db/user/password")
    fun updateUsersPassword(@Field("old_password") oldPass: String,
                            @Field("new_Password") newPass: String,
                            @Field("access_token") accessToken: String): Completable

    /**
     * Reads the categories currently attached to the caller's account.
     */
    @GET("db/user/categories")
    fun getUserCategories(@Query("access_token") accessToken: String): Single<List<Category>>

    /**
     * Retrofit repeats a Field once per list element: ["a","b"] becomes categories=a&categories=b
     * in the body.
     */
    @FormUrlEncoded
    @POST("db/user/categories")
    fun setUserCategories(@Field("categories") categoryIds: List<String>,
                          @Field("access_token") accessToken: String): Completable

    /**
     * Adds one category by id; removeCategoryFromUser takes it away again through a DELETE on the
     * same path.
     */
    @FormUrlEncoded
    @POST("db/user/category")
    fun addCategoryToUser(@Field("categoryId") categoryId: String,
                          @Field("access_token") accessToken: String): Completable

    /**
     * The category id travels in the query string because a DELETE here cannot carry a form body.
     */
    @DELETE("db/user/category")
    fun removeCategoryFromUser(@Query("categoryId") categoryId: String,
                               @Query("access_token") accessToken: String): Completable

    /**
     * Lives under oauth/ rather than db/ and needs only the email address.
     */
    @FormUrlEncoded
    @POST("oauth/restore")
    fun restorePassword(@Field("email") email: String): Completable

    /**
     * Lists the photos of one event, which is named by a query parameter.
     */
    @GET("db/event/photo")
    fun getPhotosByEvent(@Query("eventId") eventId: String,
                         @Query("access_token") accessToken: String): Single<List<EventPhoto>>

    /**
     * hashTag, externalId and externalUrl default to null and are omitted unless given; id and
     * eventId are always sent.
     */
    @FormUrlEncoded
    @POST("db/event/photo")
    fun attachPhotoToEvent(@Field("id") id: String,
                           @Field("eventId") eventId: String,
                           @Field("hashTag") hashTag: String? = null,
                           @Field("externalId") externalId: String? = null,
                           @Field("externalUrl") externalUrl: String? = null,
                           @Field("access_token") accessToken: String): Single<EventPhotoAction>

    /**
     * Unlike the other DELETE calls this one returns a body, an EventPhotoAction.
     */
    @DELETE("db/event/photo")
    fun deletePhotoFromEvent(@Query("photoId") photoId: String,
                             @Query("access_token") accessToken: String): Single<EventPhotoAction>

    /**
     * Sends a privateKey string along with the user and event ids; getPrivateKeys reads from the
     * same going resource for an event.
     */
    @FormUrlEncoded
    @POST("db/going/mark-as-was")
    fun markUserOnEvent(@Field("userId") userId: String,
                        @Field("eventId") eventId: String,
                        @Field("privateKey") privateKey: String,
                        @Field("access_token") accessToken: String): Single<UserMark>

    /**
     * Discover
     */

    @GET("db/discover/users")
    fun getPopularUsers(@Query("access_token") accessToken: String): Single<List<User>>

    /**
     * Returns a list of users from a separate discover path; like getPopularUsers it needs only
     * the token.
     */
    @GET("db/discover/mainUser")
    fun getMainUsers(@Query("access_token") accessToken: String): Single<List<User>>

    /**
     * Returns a list of events from the discover section, again with the token as the only
     * argument.
     */
    @GET("db/discover/events")
    fun getPopularEvents(@Query("access_token") accessToken: String): Single<List<Event>>

    /**
     * Time to go
     */

    @FormUrlEncoded
    @POST("db/going")
    fun goOnEvent(@Field("eventId") eventId: String,
                  @Field("access_token") accessToken: String): Single<UserGoing>

    /**
     * Returns UserGoing records for one event from the private-keys sub-path.
     */
    @GET("db/going/private-keys")
    fun getPrivateKeys(@Query("eventId") eventId: String,
                       @Query("access_token") accessToken: String): Single<List<UserGoing>>

    /**
     * Reverses goOnEvent on the same path; the event id moves into the query because this is a
     * DELETE.
     */
    @DELETE("db/going")
    fun doNotGoOnEvent(@Query("eventId") eventId: String,
                       @Query("access_token") accessToken: String): Completable

    /**
     * Auth
     */

    @FormUrlEncoded
    @POST("oauth/token")
    fun authorize(@Field("grant_type") grantType: String,
                  @Field("client_id") clientId: String = CLIENT_ID,
                  @Field("client_secret") clientSecret: String = CLIENT_SECRET,
                  @Field("username") username: String? = null,
                  @Field("password") password: String? = null,
                  @Field("refresh_token") refreshToken: String? = null,
                  @Field("social_type") socialType: SocialEnum? = null,
                  @Field("social_id") socialId: String? = null,
                  @Field("email") email: String? = null): Single<OAuthResponse>

    /**
     * The social type is a path segment, and the token is sent in a field named token rather than
     * access_token.
     */
    @FormUrlEncoded
    @POST("db/user/social/{type}")
    fun createUserBySocial(@Path("type") type: SocialEnum,
                           @Field("id") socialId: String,
                           @Field("username") userName: String,
                           @Field("token") accessToken: String): Single<UserCreatedResponse>

    /**
     * Looks up a user by social id, and the caller's token is also required.
     */
    @GET("db/user/social")
    fun getSocialUserInfo(@Query("socialId") socialId: String,
                          @Query("access_token") accessToken: String): Single<User>

    /**
     * Abuses
     */

    @FormUrlEncoded
    @POST("db/abuse")
    fun reportAbuse(@Field("access_token") accessToken: String,
                    @Field("abuse_type") abuseType: AbuseTypeEnum,
                    @Field("target_id") targetId: String,
                    @Field("text") text: String): Single<Abuse>

    /**
     * Search
     */

    @GET("search/event/feed/friends/")
    fun searchEventsWithFriends(@Query("offset") offset: Int? = null,
                                @Query("limit") limit: Int? = null,
                                @Query("access_token") accessToken: String): Single<List<Event>>

    /**
     * Same paging shape as searchEventsWithFriends, on its own feed path.
     */
    @GET("search/event/feed/now/")
    fun searchEventsNow(@Query("offset") offset: Int? = null,
                        @Query("limit") limit: Int? = null,
                        @Query("access_token") accessToken: String): Single<List<Event>>

    /**
     * Every filter is optional and a null drops out of the URL, so a caller can send only lat, lon
     * and distance, or only a title.
     */
    @GET("search/event/feed/near/")
    fun searchEventsNear(@Query("title") title: String? = null,
                         @Query("lat") lat: Double? = null,
                         @Query("lon") lon: Double? = null,
                         @Query("distance") distance: Double? = null,
                         @Query("offset") offset: Int? = null,
                         @Query("limit") limit: Int? = null,
                         @Query("access_token") accessToken: String): Single<List<Event>>

    /**
     * A null title omits the parameter, leaving only paging and the token.
     */
    @GET("search/event/feed/all/")
    fun searchEvents(@Query("offset") offset: Int? = null,
                     @Query("limit") limit: Int? = null,
                     @Query("title") title: String? = null,
                     @Query("access_token") accessToken: String): Single<List<Event>>

    /**
     * Searches users with an optional query string and optional paging values.
     */
    @GET("db/users")
    fun searchUsers(@Query("query") query: String? = null,
                    @Query("offset") offset: Int? = null,
                    @Query("limit") limit: Int? = null,
                    @Query("access_token") accessToken: String): Single<List<User>>


    /**
     * Both lists become repeated fields in list order: tickets ["a","b"] with countOfTickets [2,1]
     * yields tickets=a&tickets=b&countOfTickets=2&countOfTickets=1.
     */
    @FormUrlEncoded
    @POST("v2/billing/create/")
    fun createBilling(@Field("access_token") accessToken: String,
                      @Field("eventId") eventId: String,
                      @Field("tickets") tickets: List<String>,
                      @Field("countOfTickets") countOfTickets: List<Int>): Single<Bill>

    /**
     * Sends the id of an existing bill together with a payment method nonce and returns the
     * resulting Bill.
     */
    @FormUrlEncoded
    @POST("v2/billing/bt/transaction/create/")
    fun completeBTBilling(@Field("access_token") accessToken: String,
                          @Field("billingId") billingId: String,
                          @Field("payment_method_nonce") nonce: String): Single<Bill>

    /**
     * Takes only a billing id and the token and returns the resulting Bill.
     */
    @FormUrlEncoded
    @POST("v2/billing/payed/")
    fun completeBilling(@Field("access_token") accessToken: String,
                        @Field("billingId") billingId: String): Single<Bill>

    /**
     * All three query parameters are required; a null for any of them would be dropped from the
     * URL, even though the Kotlin types do not allow it.
     */
    @GET("v2/billing/tickets/")
    fun getBoughtTickets(@Query("access_token") accessToken: String,
                         @Query("eventId") eventId: String,
                         @Query("userId") userId: String
    ): Single<List<PayedTicket>>

    /**
     * The brackets are part of the field names and get form-encoded. Each list is repeated element
     * by element in its own order, so an entry in questionIds and an entry in answers at the same
     * position go out in matching positions. billingId is omitted when null.
     */
    @FormUrlEncoded
    @POST("v2/event/qa/answers/")
    fun saveAnswers(@Field("access_token") accessToken: String,
                    @Field("eventGoingId") eventGoingId: String,
                    @Field("questionIds[]") questionIds: List<String>,
                    @Field("answers[]") answers: List<String>,
                    @Field("billingId") billingId: String? = null): Completable

    /**
     * Holds the values used by authorize: CLIENT_ID and CLIENT_SECRET are its default client
     * fields, and the remaining three are values for its grantType argument.
     */
    companion object {
        val CLIENT_ID = "YOUR_CLIENT_ID"
        val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
        /**
         * password is the standard OAuth 2.0 grant type that sends a username and a password.
         */
        val AUTHORIZE_BY_EMAIL = "password"
        /**
         * A custom grant type string, passed to authorize through the same grant_type field as the
         * others.
         */
        val AUTHORIZE_BY_SOCIAL = "urn:custom:social"
        /**
         * refresh_token is the standard OAuth 2.0 grant type that exchanges a refresh token, sent
         * in authorize's refresh_token field.
         */
        val REFRESH_TOKEN = "refresh_token"
    }

}
