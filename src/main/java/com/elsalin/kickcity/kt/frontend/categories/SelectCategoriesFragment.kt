/*
 * Shows all categories in a two-column grid with the user's own categories pre-checked, driven by
 * an injected presenter that calls back through the SelectCategoriesView methods. Loading starts
 * in onViewCreated with the progress view showing. The grid appears only once the user's
 * categories arrive, while onCategoriesLoaded just fills the adapter. The adapter's selection
 * survives recreation through the saved-state bundle, and each check or uncheck goes to the
 * presenter. The full selection is handed back to the presenter on stop.
 */
package com.elsalin.kickcity.kt.frontend.categories

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.frontend.categories.adapters.CategoryAdapter
import com.elsalin.kickcity.kt.frontend.categories.adapters.SelectMultipleCategoriesAdapter
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate
import com.elsalin.kickcity.ui.utils.AnimationUtils
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError

import javax.inject.Inject

@FragmentWithArgs
class SelectCategoriesFragment : KotterknifeFragment(), SelectCategoriesView, CategoryAdapter.CategorySelectListener {

    /**
     * Title string resource, filled from the arguments by FragmentArgs.inject in onAttach and 0
     * until then.
     */
    @Arg
    var title: Int = 0

    internal val recyclerView: RecyclerView by bindView(R.id.categories_recycler_view)
    internal val progressView: View by bindView(R.id.progress)

    @Inject lateinit var presenter: SelectCategoriesPresenter

    lateinit var selectMultipleCategoriesAdapter: SelectMultipleCategoriesAdapter

    /**
     * Stays false until onUsersCategoriesLoaded runs, so onStop sends nothing to the presenter
     * while the pre-checked selection is unknown.
     */
    private var usersCategoriesLoaded = false

    override fun getLayoutResource() = R.layout.fragment_select_categories

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before the delegate is built, or title would still be 0.
        FragmentArgs.inject(this)
        addDelegate(ActionBarDelegate.newActionBarDelegate(this, title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KickcityApplication.getApplicationComponent(context)
                .plus(SelectCategoriesFragmentModule())
                .inject(this)
        // Built in onCreate rather than with the view so it outlives view recreation, and restored
        // only when saved state exists.
        selectMultipleCategoriesAdapter = SelectMultipleCategoriesAdapter(context)
        if (savedInstanceState != null) {
            selectMultipleCategoriesAdapter.restoreFromBundle(savedInstanceState)
        }
        selectMultipleCategoriesAdapter.categorySelectListener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is bound before loadCategories so the presenter's callbacks have a target, and
        // onDestroyView unbinds it.
        presenter.onBindView(this)
        AnimationUtils.setDefaultLayoutTransition(view as ViewGroup)
        // The grid stays hidden behind the spinner until onUsersCategoriesLoaded crossfades them.
        recyclerView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
        recyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = selectMultipleCategoriesAdapter
        presenter.loadCategories()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectMultipleCategoriesAdapter.saveToBundle(outState)
    }

    override fun onStop() {
        // Selection is saved on stop once the user's categories have loaded, before the base class runs.
        if (usersCategoriesLoaded) {
            presenter.saveSelectedCategories(selectMultipleCategoriesAdapter.getSelectedCategories())
        }
        super.onStop()
    }

    override fun onDestroyView() {
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    override fun onCategoriesLoaded(categories: List<Category>) {
        selectMultipleCategoriesAdapter.setCategories(categories)
    }

    /**
     * Only this callback sets the flag and reveals the grid, so if it never arrives the selection
     * is never saved on stop.
     */
    override fun onUsersCategoriesLoaded(usersCategories: List<Category>) {
        selectMultipleCategoriesAdapter.setSelectedCategories(usersCategories)
        usersCategoriesLoaded = true
        AnimationUtils.crossfadeViews(recyclerView, progressView)
    }

    /**
     * If this comes before the user's categories, only the spinner goes away and the grid stays
     * hidden.
     */
    override fun onNetworkProblems(throwable: Throwable) {
        Log.e(TAG, "Network problems", throwable)
        progressView.visibility = View.GONE
        showShortToast(R.string.network_problems, context)
    }

    override fun onError(error: KickcityException) {
        progressView.visibility = View.GONE
        showToastWithError(error, context)
    }

    override fun onCategorySelected(category: Category) {
        presenter.onCategorySelected(category)
    }

    override fun onCategoryUnselected(category: Category) {
        presenter.onCategoryUnselected(category)
    }

    companion object {
        private val TAG = "CATEGORIES_FRAGMENT"
    }
}
