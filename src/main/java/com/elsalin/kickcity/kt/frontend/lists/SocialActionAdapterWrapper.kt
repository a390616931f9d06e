/*
 * Keeps a set of checked ids beside a SequentialAdapter of NewSocialActionItem rows and keeps each
 * row's checked flag in step with that set. Incoming data is wrapped with its current checked
 * state. Each change to the set walks the rows and refreshes only those whose flag flipped.
 */
package com.elsalin.kickcity.kt.frontend.lists

open class SocialActionAdapterWrapper<T>(
        private val idProvider: (T) -> String,
        private val wrapped: SequentialAdapter<NewSocialActionItem<T>, NewSocialActionViewHolder<T>>
) {
    private val checkedIds: MutableSet<String> = HashSet()

    fun setPeoples(peoples: List<T>) {
        wrapped.setContent(peoples.map {
            NewSocialActionItem(it, checkedIds.contains(idProvider(it)))
        })
    }

    fun addCheckedIds(ids: List<String>) {
        checkedIds.addAll(ids)
        updateSocialItemsState()
    }

    fun addCheckedId(id: String) {
        checkedIds.add(id)
        updateSocialItemsState()
    }

    fun removeCheckedId(id: String) {
        checkedIds.remove(id)
        updateSocialItemsState()
    }

    fun hideProgress(position: Int) {
        if (position >= wrapped.itemCount) {
            throw IllegalArgumentException("Position must be in the range of items")
        }
        val item = wrapped.items[position]
        // At the footer position the entry is null, so only a notify is sent.
        item?.inProgress = false
        wrapped.notifyItemChanged(position)
    }

    private fun updateSocialItemsState() {
        // Nulls appear only as the trailing footer, so after filtering, each index still matches
        // its adapter position.
        for ((idx, item) in wrapped.items.asSequence().filterNotNull().withIndex()) {
            val prevState = item.checked
            item.checked = checkedIds.contains(idProvider(item.data))

            if (prevState != item.checked) {
                wrapped.notifyItemChanged(idx)
            }
        }
    }
}
