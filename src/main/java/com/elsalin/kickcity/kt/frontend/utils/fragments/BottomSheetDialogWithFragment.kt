package com.elsalin.kickcity.kt.frontend.utils.fragments

import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.elsalin.kickcity.R

/**
 * Bottom sheet whose content is a whole fragment. The fragment is asked from the provider only the
 * first time the sheet is created; after recreation the child fragment manager restores it.
 */
class BottomSheetDialogWithFragment : BottomSheetDialogFragment() {

    private var fragmentProvider: (() -> Fragment)? = null

    fun setFragmentProvider(fragmentProvider: () -> Fragment) {
        this.fragmentProvider = fragmentProvider
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The sheet's own view is the container the hosted fragment goes into.
        val frame = FrameLayout(context)
        frame.id = R.id.fragment_container
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            fragmentProvider?.let {
                childFragmentManager.beginTransaction().add(R.id.fragment_container, it()).commit()
            }
        }
    }
}
