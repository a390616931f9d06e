/*
 * Base fragment that looks up progress, content and error views once its view is created, then
 * switches which of them are visible. Subclasses can point at other view ids by overriding the
 * three id properties.
 */
package com.elsalin.kickcity.kt.frontend.utils

import android.os.Bundle
import android.view.View
import com.elsalin.kickcity.R

abstract class PCEFragment : KotterknifeFragment() {
    protected open val progressRes: Int
        get() = R.id.progress

    protected open val contentRes: Int
        get() = R.id.content

    protected open val errorRes: Int
        get() = R.id.error

    private var progressView: View? = null
    private var contentView: View? = null
    private var errorView: View? = null

    enum class ContentVisiblity {
        VISIBLE,
        GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(progressRes)
        contentView = view.findViewById(contentRes)
        errorView = view.findViewById(errorRes)
    }

    /**
     * Progress is always shown and error hidden; content stays visible only when VISIBLE is
     * passed, otherwise it is set to GONE.
     */
    protected open fun showProgress(contentVisible: ContentVisiblity) =
            visibiltyHelper(View.VISIBLE,
                    if (contentVisible == ContentVisiblity.VISIBLE) View.VISIBLE else View.GONE,
                    View.GONE)

    protected open fun showContent() =
            visibiltyHelper(View.GONE, View.VISIBLE, View.GONE)

    private fun visibiltyHelper(progress: Int, content: Int, error: Int) {
        // A view whose id was not found in the layout is null and is simply skipped.
        progressView?.visibility = progress
        contentView?.visibility = content
        errorView?.visibility = error
    }
}
