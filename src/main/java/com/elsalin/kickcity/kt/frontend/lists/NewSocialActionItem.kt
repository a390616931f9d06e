/*
 * Wraps a list item with mutable checked and in-progress flags, both false by default.
 */
package com.elsalin.kickcity.kt.frontend.lists

class NewSocialActionItem<out T>(
        val data: T,
        var checked: Boolean = false,
        var inProgress: Boolean = false
)
