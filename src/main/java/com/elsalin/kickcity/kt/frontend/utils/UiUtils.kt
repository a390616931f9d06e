/*
 * Builds an AlertDialog whose body is a vertical RecyclerView of choice options; tapping one
 * closes the dialog and passes the clicked item to onClickListener. JvmName exposes the function
 * to Java as UiUtils.createKtChoiceAlertDialog.
 */
@file:JvmName("UiUtils")

package com.elsalin.kickcity.kt.frontend.utils

import android.app.AlertDialog
import android.content.Context
import android.support.annotation.StringRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.frontend.base.ChoiceListAdapter
import com.elsalin.kickcity.ui.utils.ChoiceOption

fun <T> createKtChoiceAlertDialog(context: Context, @StringRes titleId: Int, options: List<ChoiceOption<T>>, onClickListener: (T) -> Unit): AlertDialog {
    val adapter = ChoiceListAdapter<T>(context)
    adapter.items = options
    val listView = LayoutInflater.from(context).inflate(R.layout.list, null) as RecyclerView
    listView.adapter = adapter
    listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val dialog = AlertDialog.Builder(context)
            .setTitle(titleId)
            .setView(listView)
            .create()
    // The listener is attached after create so it can capture the dialog and close it, and
    // dismissal happens before the callback runs.
    adapter.setOnClickListener { item ->
        dialog.dismiss()
        onClickListener(item)
    }
    return dialog
}
