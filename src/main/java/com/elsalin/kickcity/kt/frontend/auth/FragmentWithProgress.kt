/*
 * A base fragment whose host must implement ShowProgressCallback. Its showProgress and
 * hideProgress forward to the host.
 */
package com.elsalin.kickcity.kt.frontend.auth

import android.content.Context
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.ui.utils.ShowProgressCallback

abstract class FragmentWithProgress : KotterknifeFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Checked at attach so the unchecked casts below fail early rather than on first use.
        AssertionsUtils.assertActivityImplementsInterface(activity, ShowProgressCallback::class.java)
    }

    protected fun hideProgress() {
        (activity as ShowProgressCallback).hideProgress()
    }

    protected fun showProgress() {
        (activity as ShowProgressCallback).showProgress()
    }
}
