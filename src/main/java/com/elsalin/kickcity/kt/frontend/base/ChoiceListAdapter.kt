/*
 * Shows ChoiceOption entries in rows inflated from item_choice_options and reports the chosen
 * option's value, not the whole ChoiceOption, to a click listener. Each view holder registers its
 * row click once in init and passes the position back to the outer adapter through onOptionClick.
 */
package com.elsalin.kickcity.kt.frontend.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.feed.BindingViewHolder
import com.elsalin.kickcity.ui.utils.ChoiceOption

class ChoiceListAdapter<T>(context: Context)
    : BaseListAdapter<ChoiceOption<T>, ChoiceListAdapter<T>.OptionViewHolder>(context) {

    private var onClickListener: ((T)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceListAdapter<T>.OptionViewHolder {
        return OptionViewHolder(inflater.inflate(R.layout.item_choice_options, parent, false))
    }

    fun setOnClickListener(onClickListener: (T)->Unit){
        this.onClickListener = onClickListener
    }

    /**
     * Unwraps the option at that position; with no listener set, the click is dropped.
     */
    internal fun onOptionClick(position: Int){
        onClickListener?.invoke(items[position].option)
    }

    inner class OptionViewHolder(itemView: View) : BindingViewHolder<ChoiceOption<T>>(itemView) {

        init {
            // The position handed to the lambda is the index used into items, so it must match the
            // current list.
            itemView.setOnClickListener { callWithCorrectPosition { onOptionClick(it) } }
        }

        private val name: TextView by bindView(R.id.name_choice)
        private val description: TextView by bindView(R.id.description_choice)

        override fun bind(item: ChoiceOption<T>) {
            name.setText(item.optionName)
            description.setText(item.optionDescription)
        }
    }
}
