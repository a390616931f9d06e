/*
 * Copies the fragment's avatarUri, isAccountPrivate and sexEnum fields into a Bundle under fixed
 * string keys and reads them back, using Icepick's Injector helper.
 */
package com.elsalin.kickcity.ui.profile.edit

import android.os.Bundle
import com.elsalin.kickcity.base.entities.user.SexEnum
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

open class `EditProfileFragment$$Icepick`<T : EditProfileFragment> : Injector.Object<T>() {

    override fun restore(target: T, state: Bundle?) {
        // A null state means a fresh start, so the fields keep the values the fragment set itself.
        if (state == null)
            return
        target.avatarUri = H.getString(state, "avatarUri")
        target.isAccountPrivate = H.getBoolean(state, "isAccountPrivate")
        target.sexEnum = H.getSerializable(state, "sexEnum") as SexEnum?
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        // The parent state is saved first here, while restore handles it last.
        super.save(target, state)
        H.putString(state, "avatarUri", target.avatarUri)
        H.putBoolean(state, "isAccountPrivate", target.isAccountPrivate)
        H.putSerializable(state, "sexEnum", target.sexEnum)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("com.elsalin.kickcity.ui.profile.edit.EditProfileFragment\$\$Icepick.", BUNDLERS)
    }
}
