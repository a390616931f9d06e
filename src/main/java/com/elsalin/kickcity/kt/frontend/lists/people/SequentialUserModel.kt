/*
 * Sets up the user model by passing ListsConstants.peopleNumber to SequentialModel and using
 * User::id as the getter for each user's id.
 */
package com.elsalin.kickcity.kt.frontend.lists.people

import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.models.SequentialModel
import com.elsalin.kickcity.kt.frontend.lists.ListsConstants

import kotlin.reflect.KProperty1

class SequentialUserModel : SequentialModel<User>(ListsConstants.peopleNumber) {
    override val idGetter: KProperty1<User, String> = User::id
}
