/*
 * Shows one editable row per UserQuestion plus a send button, passes the typed answers to
 * QuestionsPresenter, then tells the hosting BillingProcessController to finish billing. The
 * answers list mirrors questions by index: it starts as blank strings, is refilled from the rows
 * on save and is restored from the bundle on recreation. Rows are added to questionsListView in
 * question order with the button last, so child index i is question i, which forAllQuestions
 * relies on. The presenter is bound once the view exists and unbound before it is destroyed; its
 * callbacks only log or show toasts.
 */
package com.elsalin.kickcity.kt.frontend.billing.questions

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.UserQuestion
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.billing.base.BillingComponent
import com.elsalin.kickcity.kt.frontend.billing.base.BillingProcessController
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.component.ComponentControllerActivity
import com.elsalin.kickcity.ui.utils.KeyboardUtils
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError

import javax.inject.Inject

@FragmentWithArgs
class QuestionsFragment : KotterknifeFragment(), QuestionsView {

    companion object {
        /**
         * Bundle key for the answers list written in onSaveInstanceState and read back in
         * onCreate.
         */
        val ANSWERS_KEY = "questions_fragment_answers_key"
    }

    @Inject
    lateinit var presenter: QuestionsPresenter

    @Arg
    internal lateinit var questions: ArrayList<UserQuestion>
    @Arg
    internal lateinit var eventGoingId: String
    @Arg
    internal lateinit var billId: String

    internal lateinit var answers: ArrayList<String>

    val questionsListView: LinearLayout by bindView(R.id.fragment_questions_questions_list_view)

    override fun getLayoutResource(): Int
        = R.layout.fragment_questions

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Checked here because the send button later casts the activity to
        // BillingProcessController.
        AssertionsUtils.assertActivityImplementsInterface(activity, BillingProcessController::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be injected first, since the answers list is sized from questions.
        FragmentArgs.inject(this)
        if (savedInstanceState == null) {
            answers = ArrayList(questions.size)
            // One blank entry per question, so three questions give three empty strings and
            // answers[i] lines up with questions[i].
            questions.forEach { it -> answers.add("") }
        } else {
            answers = savedInstanceState.getStringArrayList(ANSWERS_KEY)
        }
        (activity as ComponentControllerActivity).getComponent<BillingComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onBindView(this)
        val inflater = LayoutInflater.from(context)
        for (i in 0 until questions.size) {
            val question = questions[i]
            val answer = answers[i]
            // The row's first child shows the title and its third child is the answer field; the
            // safe casts leave a row unfilled if the layout differs.
            val view = inflater.inflate(R.layout.item_question, null) as? LinearLayout
            val qView = view?.getChildAt(0) as? TextView
            val ansView = view?.getChildAt(2) as? EditText
            qView?.text = question.title
            ansView?.setText(answer, TextView.BufferType.EDITABLE)
            questionsListView.addView(view)
        }
        // Added after all question rows so it is the last child, which forAllQuestions skips.
        val v = inflater.inflate(R.layout.button_raised, questionsListView, false)
        questionsListView.addView(v)
        val button = v.findViewById(R.id.button) as? Button
        button?.setText(R.string.send)
        button?.setOnClickListener {
            val answersToServer = ArrayList<String>()
            forAllQuestions { _, view ->
                answersToServer.add(view.text.toString())
            }
            // Nothing is sent when every field is blank, but the billing process is finished
            // either way, without waiting for the presenter's result.
            if (answersToServer.any { it.length > 0 }) {
                presenter.sendAnswers(eventGoingId, billId, questions.map { it.id }, answersToServer)
            }

            (activity as BillingProcessController).finishBillingProcess()
        }
    }


    override fun onDestroyView() {
        presenter.onUnbindView(this)
        KeyboardUtils.hideSoftKeyboard(questionsListView)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        forAllQuestions { num, view ->
            answers[num] = view.text.toString()
        }
        // Save question answers
        outState.putStringArrayList(ANSWERS_KEY, answers)
        super.onSaveInstanceState(outState)
    }

    override fun onSuccess() {
        Log.d("QUESTIONS_FRAGMENT", "Questions saved")
    }

    override fun onNetworkProblems(throwable: Throwable) {
        showShortToast(R.string.network_problems, context)
    }

    override fun onError(error: KickcityException) {
        showToastWithError(error, context)
    }

    // Every child but the last (the send button) is a question row
    private fun forAllQuestions(action: (Int, EditText) -> Unit) {
        // With no questions childCount is 1, giving 0..-1, and before the view exists it is 0;
        // both ranges are empty.
        for (i in 0..questionsListView.childCount - 2) {
            val view = questionsListView.getChildAt(i) as? LinearLayout
            val answerView = view?.getChildAt(2) as? EditText
            if (answerView != null) {
                action(i, answerView)
            }
        }
    }

}
