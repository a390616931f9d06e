/*
 * Base fragment that inflates the subclass's layout and binds its views. onCreateView inflates
 * without attaching to the container. onViewCreated drops this fragment's KotterKnife cache and
 * binds ButterKnife, and onDestroyView releases that binding.
 */
package com.elsalin.kickcity.kt.frontend.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import com.elsalin.kickcity.ui.base.FragmentWithDelegates

/**
 * Base class for Fragments extended with KotterKnife injection
 */
abstract class KotterknifeFragment : FragmentWithDelegates() {

    /**
     * Set only in onViewCreated. Because it is lateinit, reading it in onDestroyView before that
     * call would throw.
     */
    lateinit var unbider: Unbinder

    abstract protected fun getLayoutResource(): Int

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater?.inflate(getLayoutResource(), container, false)
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KotterKnife.reset(this)
        unbider = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        unbider.unbind()
        super.onDestroyView()
    }
}
