/*
 * Base RecyclerView adapter for Category rows, where each subclass owns the checked state.
 * onCreateViewHolder inflates the subclass's itemLayoutId into a CategoriesViewHolder. A row tap
 * goes to the subclass's onItemClicked, which updates its selection and notifies the affected
 * rows. Rebinding then calls isItemChecked to show or hide the check mark. Subclasses hold the
 * category list and report changes to categorySelectListener.
 */
package com.elsalin.kickcity.kt.frontend.categories.adapters

import android.content.Context
import android.support.v7.widget.CardView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.frontend.base.BaseListAdapter
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.feed.BindingViewHolder

abstract class CategoryAdapter(context: Context) : BaseListAdapter<Category, CategoryAdapter.CategoriesViewHolder>(context) {
    /**
     * Optional: both subclasses reach it only through safe calls, so with no listener set a tap
     * still changes the selection but reports nothing.
     */
    var categorySelectListener: CategorySelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        return CategoriesViewHolder(inflater.inflate(itemLayoutId, parent, false))
    }

    protected abstract val itemLayoutId: Int

    abstract override fun onItemClicked(position: Int)
    protected abstract fun isItemChecked(position: Int): Boolean

    interface CategorySelectListener {
        fun onCategorySelected(category: Category)
        fun onCategoryUnselected(category: Category)
    }

    inner class CategoriesViewHolder(itemView: View) : BindingViewHolder<Category>(itemView) {
        val cardView: CardView by bindView(R.id.cardView)
        val iconView: ImageView by bindView(R.id.iconView)
        val titleView: TextView by bindView(R.id.titleView)
        val checkView: View by bindView(R.id.checkView)

        init {
            ButterKnife.bind(this, itemView)
            // Each row tap reaches the subclass's onItemClicked through callWithCorrectPosition,
            // which supplies the position passed on.
            itemView.setOnClickListener { callWithCorrectPosition { onItemClicked(it) } }
        }

        override fun bind(category: Category) {
            val context = cardView.context
            cardView.setCardBackgroundColor(category.getColor(context))
            titleView.text = category.getName(context)
            iconView.setImageResource(category.generalIconRes)
            // The checked state comes from the subclass by adapterPosition, not from the Category
            // itself, so the mark follows whatever selection the subclass holds for that row.
            if (isItemChecked(adapterPosition)) checkView.visibility = View.VISIBLE
            else checkView.visibility = View.GONE
        }
    }
}
