/*
 * Stores the LinearLayout's own saved state inside a Bundle under a fixed key. Subclasses can then
 * add values in onSave and read them back in onLoad, after the parent state is handled.
 */
package com.elsalin.kickcity.kt.frontend.utils.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout

open class BaseLinearLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object {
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
        // A state that is not a Bundle is ignored completely, so neither the parent state nor
        // onLoad is restored.
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE_KEY));
            onLoad(state);
        }
    }
}
