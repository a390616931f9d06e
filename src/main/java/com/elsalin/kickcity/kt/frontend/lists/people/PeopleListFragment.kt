/*
 * Base screen for a paged list of users. Subclasses supply the presenter, and this class binds the
 * views, connects the presenter and turns its callbacks into adapter and visibility changes. On
 * view creation it shows the progress bar and wires an endless scroll listener that asks the
 * presenter for more, then observes and starts loading. Results go to the adapter, an empty page
 * marks the end, and both error kinds reveal the list, flag the adapter and show a toast.
 */
package com.elsalin.kickcity.kt.frontend.lists.people

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.BaseListView
import com.elsalin.kickcity.kt.frontend.lists.ListsConstants
import com.elsalin.kickcity.kt.frontend.lists.SequentialAdapter
import com.elsalin.kickcity.kt.frontend.utils.KotterKnife
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.base.ViewBindingFragment
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import com.elsalin.kickcity.ui.utils.decorators.DividerItemDecoration

abstract class PeopleListFragment : ViewBindingFragment(),
        BaseListView<User>,
        ActionBarDelegate.TitleProvider {

    private val recyclerView: RecyclerView by bindView(R.id.peopleRecyclerView)

    private val progressBar: FrameLayout by bindView(R.id.peopleProgressBar)

    /**
     * A subclass must assign this before onViewCreated runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var presenter: BaseListPresenter<User, BaseListView<User>>

    private lateinit var peopleAdapter: SequentialPeopleAdapter

    override fun getLayoutResource(): Int = R.layout.fragment_people_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val titleTextProviderDelegate =
                ActionBarDelegate.newActionBarDelegateWithArgumentDependentTitle(this, this)
        addDelegate(titleTextProviderDelegate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        peopleAdapter = SequentialPeopleAdapter(context!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KotterKnife.reset(this)
        presenter.onBindView(this)
        // Starts with only the progress bar visible. The first onItemsGot, onNetworkProblems or
        // onError swaps the two views.
        recyclerView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = peopleAdapter
        // Requests the next page when the list is scrolled near its end
        recyclerView.addOnScrollListener((peopleAdapter as SequentialAdapter<*, *>).EndlessRecyclerViewScrollListener(
                linearLayoutManager, { needMore() }, ListsConstants.peopleNumber))
        recyclerView.addItemDecoration(DividerItemDecoration(context, R.drawable.divider))
        // The order here is to bind the view, set up the list, observe, and only then start.
        presenter.observe()
        presenter.start()
    }

    private fun needMore() {
        debug("requested more")
        presenter.loadMore()
    }

    override fun onDestroyView() {
        // The view is unbound from the presenter before the superclass destroys the view.
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    override fun onItemsGot(result: List<User>) {
        recyclerView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        debug("got ${result.size} items")
        peopleAdapter.setContent(result)
    }

    override fun onRefreshed() {
        debug("refreshed")
    }

    override fun onLoadedMore(more: Int) {
        debug("loaded $more new items")
        // A load that returns 0 new items tells the adapter the list is exhausted. Any positive
        // count leaves it able to request more.
        if (more == 0) {
            peopleAdapter.noMoreItems()
        }
    }

    /**
     * Both error paths update the screen the same way. They differ only in the log message and
     * toast: a fixed network string here, and a toast built from the exception in onError.
     */
    override fun onNetworkProblems(cause: Throwable) {
        error("network", cause)
        peopleAdapter.setError()
        recyclerView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        showShortToast(R.string.error_message_network, context!!)
    }

    override fun onError(kickcityException: KickcityException) {
        error("kickcity", kickcityException)
        peopleAdapter.setError()
        recyclerView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        showToastWithError(kickcityException, context!!)
    }

    /**
     * Both log helpers share the SEQUENTIAL_ADAPTER tag.
     */
    private fun error(s: String, cause: Throwable) {
        Log.e("SEQUENTIAL_ADAPTER", s, cause)
    }

    private fun debug(s: String) {
        Log.d("SEQUENTIAL_ADAPTER", s)
    }

}
