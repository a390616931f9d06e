/*
 * Saves and restores SelectSingleCategoryAdapter's checkedPosition as an Int in a Bundle under the
 * key "checkedPosition", using helper H built with a class-name prefix and the bundler map.
 */
package com.elsalin.kickcity.kt.frontend.categories.adapters

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

class `SelectSingleCategoryAdapter$$Icepick`<T : SelectSingleCategoryAdapter?> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()
        private val H: Injector.Helper = Injector.Helper(
                "com.elsalin.kickcity.kt.frontend.categories.adapters.SelectSingleCategoryAdapter\$\$Icepick.",
                BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        // A null Bundle leaves checkedPosition unchanged and skips the superclass restore.
        if (state == null) {
            return
        }
        target!!.checkedPosition = H.getInt(state, "checkedPosition")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        // The superclass saves first here, while restore calls it last.
        super.save(target, state)
        H.putInt(state, "checkedPosition", target!!.checkedPosition)
    }
}
