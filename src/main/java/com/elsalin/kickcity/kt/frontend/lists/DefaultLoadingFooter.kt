/*
 * Recycler view holder for a loading footer; it looks up its ProgressBar once, by the
 * `progressBar` id, when it is created.
 */
package com.elsalin.kickcity.kt.frontend.lists

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar

import com.elsalin.kickcity.R

class DefaultLoadingFooter(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal val progressView: ProgressBar

    init {
        progressView = itemView.findViewById(R.id.progressBar) as ProgressBar
    }
}
