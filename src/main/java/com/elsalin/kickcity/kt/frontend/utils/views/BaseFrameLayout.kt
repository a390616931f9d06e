/*
 * Wraps the framework's view state in a Bundle so that subclasses can store their own values in
 * onSave and read them back in onLoad. Each hook runs after the parent state has been stored or
 * restored.
 */
package com.elsalin.kickcity.kt.frontend.utils.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout

open class BaseFrameLayout(context: Context?, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        /**
         * Subclasses must not write this key in onSave, or the parent state stored under it would
         * be overwritten.
         */
        val SUPER_STATE_KEY = "SUPER_STATE_KEY"
    }

    protected open fun onSave(bundle: Bundle) {

    }

    protected open fun onLoad(bundle: Bundle) {

    }

    override fun onSaveInstanceState(): Parcelable {
        val stateSave = Bundle()
        stateSave.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        onSave(stateSave)
        return stateSave
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE_KEY));
            onLoad(state);
        }
    }
}
