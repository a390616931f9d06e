/*
 * Shows an event's comments in a list and lets the user post a comment, reply to one, delete their
 * own, report an author or open an author's profile. The fragment gets its Event from its
 * arguments and its CommentsPresenter by injection in onCreate. In onViewCreated it binds itself
 * to the presenter and asks it to load comments for the event id, and the presenter answers
 * through the CommentsView callbacks. The list, placeholder, progress bar and input row are
 * switched together by three show methods. The reply target lives in replyTo, is kept in the saved
 * instance state, and appears as a "username, " prefix in the input text.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.comments

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText

import butterknife.ButterKnife
import butterknife.OnClick

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.applicationComponent
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.AbuseTypeEnum
import com.elsalin.kickcity.kt.backend.entities.Comment
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.backend.utils.ListUtils
import com.elsalin.kickcity.kt.backend.utils.getCanonicalUsername
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivityView
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.fragments.BottomSheetDialogWithFragment
import com.elsalin.kickcity.kt.frontend.utils.fragments.ReportAbuseDialogBuilder
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity
import com.elsalin.kickcity.ui.utils.ChoiceOption
import com.elsalin.kickcity.ui.utils.KeyboardUtils
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import com.elsalin.kickcity.ui.utils.views.SocialButton
import com.elsalin.kickcity.kt.frontend.utils.createKtChoiceAlertDialog

import javax.inject.Inject

@FragmentWithArgs
class CommentsFragment : KotterknifeFragment(), CommentsView {
    //REGION INJECTS

    /** This variable is inserted by FragmentArgs library */
    @Arg
    lateinit var event: Event

    /**
     * Filled by the injection component in onCreate, so nothing may use it before that call.
     */
    @Inject
    lateinit var presenter: CommentsPresenter

    //REGION VIEWS AND WIDGETS

    private lateinit var placeholder: View
    private lateinit var progressBar: View
    private lateinit var sendCommentLayout: View
    private lateinit var commentEditText: EditText
    private lateinit var sendCommentButton: SocialButton
    /**
     * Bound lazily by bindView, while the other views are looked up by hand in onViewCreated.
     */
    private val recycler: RecyclerView by bindView(R.id.comments_list)

    //REGION DATA

    private var replyTo: User? = null

    //REGION ADAPTERS

    private lateinit var commentsAdapter: CommentsAdapter

    //COMPANION

    companion object {
        /**
         * Bundle key under which replyTo is saved and restored.
         */
        private val REPLY_TO = "Reply to"

        /**
         * The provider lambda builds a fresh CommentsFragment for the event whenever the bottom
         * sheet asks for one.
         */
        internal fun getBottomSheetInstance(event: Event): BottomSheetDialogWithFragment {
            val bottomSheet = BottomSheetDialogWithFragment()
            bottomSheet.setFragmentProvider { CommentsFragmentBuilder.newCommentsFragment(event) }
            return bottomSheet
        }
    }

    override fun getLayoutResource() = R.layout.fragment_comments

    //LIFECYCLE

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // reportAbuse casts the activity to EventInfoActivityView, so the host is checked here
        // when the fragment first attaches.
        AssertionsUtils.assertActivityImplementsInterface(activity, EventInfoActivityView::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills event from the arguments before the rest of the fragment reads it.
        FragmentArgs.inject(this)
        // Yields null on a first start or when no reply target was saved.
        replyTo = savedInstanceState?.getParcelable(REPLY_TO)
        context.applicationComponent
                .plus(FullscreenEventModule())
                .inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(REPLY_TO, replyTo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Connects the @OnClick handler on the send button.
        ButterKnife.bind(this, view)
        placeholder = view.findViewById(R.id.fragment_comments_placeholder)
        progressBar = view.findViewById(R.id.kickcity_layout_progress)
        sendCommentLayout = view.findViewById(R.id.fragment_comments_comment_layout)
        commentEditText = view.findViewById(R.id.to_send_text_edit_text) as EditText
        sendCommentButton = view.findViewById(R.id.send_comment_button) as SocialButton
        // The progress bar stays up until the presenter calls onCommentsLoaded.
        showProgress()
        init()
        // Binding comes before the load request, so the result has a view to reach.
        presenter.onBindView(this)
        presenter.loadComments(event.id)
    }

    override fun onDestroyView() {
        // Unbinds before the views are torn down, so the presenter stops calling into them.
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    //INIT

    private fun init() {
        commentsAdapter = CommentsAdapter(context)

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = commentsAdapter
        // Option ids: 1 deletes and is offered only for the current user's comments, 2 replies and
        // 3 reports for anyone else's, and 4 opens the profile in every case. For example, the
        // user's own comment gives "delete" and "open profile".
        commentsAdapter.setOnOptionsClickListener { comment: Comment ->
            val options: MutableList<ChoiceOption<Int>> = mutableListOf()
            if (presenter.isCurrentUsersComment(comment)) options.add(ChoiceOption(1, R.string.comments_dialog_option__delete))
            else {
                options.add(ChoiceOption(2, R.string.comments_dialog_option__reply_to))
                options.add(ChoiceOption(3, R.string.comments_dialog_option__report_user))
            }
            options.add(ChoiceOption(4, R.string.comments_dialog_option__open_user_profile))
            createKtChoiceAlertDialog(context,
                    R.string.comments_dialog_title,
                    ListUtils.asSolidList(options)) { option ->
                when (option) {
                    1 -> presenter.deleteComment(event.id, comment)
                    2 -> replyToComment(comment)
                    3 -> reportAbuse(comment)
                    // Takes the author id from comment.userId, while the avatar click reads it
                    // from comment.user.
                    4 -> openCommentAuthor(comment.userId!!)
                }
            }.show()
        }
        commentsAdapter.setOnItemClickListener { comment -> replyToComment(comment) }
        commentsAdapter.setOnAvatarClickListener { comment -> openCommentAuthor(comment.user!!.id) }
        // Starts with the input enabled and the button in its checked state.
        resetSendCommentLayoutState()
    }

    //INTERFACE METHODS

    private fun openCommentAuthor(userId: String) = presenter.requestFullUserInfo(userId)

    override fun onCommentsLoaded(comments: List<Comment>) {
        // An empty list shows the placeholder but keeps the input row visible, so the first
        // comment can still be written.
        if (comments.isEmpty()) showPlaceholder() else {
            commentsAdapter.setItems(ListUtils.asSolidList(comments))
            showContent()
        }
    }

    override fun onCommentUploaded() {
        // Runs after a successful send: clears the text and the reply target, then unlocks the
        // input.
        commentEditText.setText("")
        replyTo = null
        resetSendCommentLayoutState()
    }

    override fun onFullUserInfoGot(user: User) =
            startActivity(AnyProfileActivity.getIntent(context, user))

    /**
     * Both failure paths keep the typed text and unlock the input so the user can send again.
     */
    override fun onNetworkProblems(throwable: Throwable) {
        showShortToast(R.string.comments_network_error_text, context)
        resetSendCommentLayoutState()
    }

    override fun onError(error: KickcityException) {
        showToastWithError(error, context)
        resetSendCommentLayoutState()
    }

    //METHODS

    private fun replyToComment(comment: Comment) {
        val text = commentEditText.text.toString()
        // Strips the old reply prefix before adding the new one. The ", " case is tried first,
        // then ",", then the bare name, so a partly edited prefix still goes. Example: the old
        // target shows as "Ann" and the text is "Ann, hi"; five characters are deleted, then "Bob,
        // " is inserted, giving "Bob, hi". If the user removed the name entirely, nothing is
        // deleted.
        if (replyTo != null) {
            val oldReplyToUsername = replyTo.getCanonicalUsername(context)
            if (text.startsWith("$oldReplyToUsername, "))
                commentEditText.text.delete(0, oldReplyToUsername.length + 2)
            else if (text.startsWith("$oldReplyToUsername,"))
                commentEditText.text.delete(0, oldReplyToUsername.length + 1)
            else if (text.startsWith(oldReplyToUsername))
                commentEditText.text.delete(0, oldReplyToUsername.length)
        }
        // The new target replaces the old one, so only one reply target exists at a time.
        replyTo = comment.user
        val newReplyToUsername = replyTo.getCanonicalUsername(context) + ", "
        commentEditText.text.insert(0, newReplyToUsername)
    }

    private fun reportAbuse(comment: Comment) {
        val user = comment.user
        val title = getString(R.string.comment_report_abuse, user.getCanonicalUsername(context))
        val reportAbuseDialog = ReportAbuseDialogBuilder.newReportAbuseDialog(AbuseTypeEnum.REPORT_USER, user!!.id, title)
        // The dialog is shown by the host activity, through the interface checked in onAttach.
        val eventActivityInterface = activity as EventInfoActivityView
        eventActivityInterface.showReportAbuseDialog(reportAbuseDialog)
    }

    //LISTENERS

    @OnClick(R.id.send_comment_button)
    fun onSendCommentClicked() {
        // Empty input is ignored, and the button and field stay as they are.
        if (commentEditText.length() > 0) {
            KeyboardUtils.hideSoftKeyboard(commentEditText)
            presenter.sendComment(event, commentEditText.text.toString(), replyTo)
            // The button shows progress and the field is locked until the presenter calls
            // onCommentUploaded, onNetworkProblems or onError, each of which unlocks them.
            sendCommentButton.setState(SocialButton.STATE_PROGRESS)
            commentEditText.isEnabled = false
        }
    }

    //OTHER METHODS

    private fun resetSendCommentLayoutState() {
        commentEditText.isEnabled = true
        sendCommentButton.setState(SocialButton.STATE_CHECKED)
    }

    /**
     * Each show method sets all four views, so exactly one of list, placeholder or progress bar is
     * visible at a time.
     */
    private fun showContent() {
        recycler.visibility = View.VISIBLE
        placeholder.visibility = View.GONE
        progressBar.visibility = View.GONE
        sendCommentLayout.visibility = View.VISIBLE
    }

    private fun showProgress() {
        recycler.visibility = View.GONE
        placeholder.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        sendCommentLayout.visibility = View.GONE
    }

    private fun showPlaceholder() {
        recycler.visibility = View.GONE
        placeholder.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        sendCommentLayout.visibility = View.VISIBLE
    }
}
