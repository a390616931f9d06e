/*
 * Shows a modal dialog built from the onticketgot_dialog layout, with a close button and a button
 * that opens the ticket list screen; onCreateDialog inflates and binds the view before wrapping it
 * in an AlertDialog.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater

import butterknife.ButterKnife
import butterknife.OnClick

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListActivity

class OnTicketGotDialogFragment : DialogFragment() {


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var view = LayoutInflater.from(context).inflate(R.layout.onticketgot_dialog, null)
        // Without this bind the two @OnClick methods below are never attached to the inflated
        // buttons.
        ButterKnife.bind(this, view)
        val builder = AlertDialog.Builder(context)
                .setView(view)
        return builder.create()
    }


    @OnClick(R.id.dialog_close_button)
    fun onCloseClicked() {
        dismiss()
    }

    @OnClick(R.id.check_tickets_button)
    fun onButtonClicked() {
        val intent = Intent(context, TicketListActivity::class.java)
        // The ticket list is started from the host activity, then the dialog closes itself.
        activity.startActivity(intent)
        dismiss()
    }
}
