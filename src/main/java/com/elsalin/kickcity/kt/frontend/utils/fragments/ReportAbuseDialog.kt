package com.elsalin.kickcity.kt.frontend.utils.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.widget.EditText

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.AbuseTypeEnum

/**
 * Asks for the reason of a report on a user or an event (id is the target's id). Sending it is
 * left to the listener, which the host sets again after recreation.
 */
@FragmentWithArgs
class ReportAbuseDialog : DialogFragment() {

    @Arg lateinit var abuseType: AbuseTypeEnum

    // A field only: a property would clash with Fragment.getId().
    @Arg @JvmField var id: String? = null

    @Arg lateinit var title: String

    var onReportConfirmedListener: OnReportConfirmedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val text = EditText(context)
        text.setHint(R.string.report_abuse_hint)
        return AlertDialog.Builder(context)
                .setTitle(title)
                .setView(text)
                .setPositiveButton(R.string.ok) { _, _ ->
                    onReportConfirmedListener?.onConfirmed(abuseType, id!!, text.text.toString())
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
    }

    interface OnReportConfirmedListener {
        fun onConfirmed(abuseType: AbuseTypeEnum, id: String, text: String)
    }
}
