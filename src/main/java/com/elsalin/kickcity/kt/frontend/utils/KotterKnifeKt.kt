@file:JvmName("KotterKnifeKt")

package com.elsalin.kickcity.kt.frontend.utils

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView.ViewHolder
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Find a view by an ID. If it's missing then throw [IllegalStateException].
 */
public fun <V : View> View.bindView(id: Int) : ReadOnlyProperty<View,V> {
    return required(id, getViewFinder(this))
}

/**
 * Find a view by an ID. If it's missing then throw [IllegalStateException]
 */
public fun <V : View> Activity.bindView(id: Int) : ReadOnlyProperty<Activity,V> {
    return required(id, getViewFinder(this))
}

/**
 * Find a view by an ID. If it's missing then throw [IllegalStateException]
 */
public fun <V : View> Fragment.bindView(id: Int) : ReadOnlyProperty<Fragment,V> {
    return required(id, getViewFinder(this))
}

/**
 * Find a view by ID. If it's missing then throw [IllegalStateException].
 */
public fun <V : View> ViewHolder.bindView(id: Int) : ReadOnlyProperty<ViewHolder,V> {
    return required(id, getViewFinder(this))
}

/**
 * The lookup runs on the first read of the property, not when the delegate is created. A missing
 * view throws with its ID and property name. A view of the wrong type fails on the cast.
 */
private fun <T, V : View> required(id: Int, finder: T.(Int) -> View?) = Lazy<T, V> { t, desc -> t.finder(id) as V? ?: viewNotFound(id, desc) }

private fun getViewFinder(view: View): View.(Int) -> View? = { viewId: Int -> findViewById(viewId) }

private fun getViewFinder(activity: Activity): Activity.(Int) -> View? = { viewId: Int -> findViewById(viewId) }

/**
 * getView()!! throws if the property is first read while the fragment has no view.
 */
private fun getViewFinder(fragment: Fragment): Fragment.(Int) -> View? = { viewId: Int -> getView()!!.findViewById(viewId) }

/**
 * Searches only inside the holder's itemView.
 */
private fun getViewFinder(holder: ViewHolder): ViewHolder.(Int) -> View? = { viewId: Int -> itemView.findViewById(viewId) }

private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing = throw IllegalStateException("View ID $id for '${desc.name}' not found.")
