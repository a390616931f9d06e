/*
 * Base screen for an event feed shown in a staggered grid and driven by a presenter supplied by
 * each subclass. onCreate builds the feed adapter. onViewCreated binds the presenter, wraps the
 * adapter in a states adapter with empty and error placeholders, and then starts observing. The
 * presenter calls back into this class. onItemsGot, onNetworkProblems and onError swap the
 * progress view for the list and pick a state. Scrolling near the end calls needMore, and a pull
 * to refresh calls refreshFeed. Subclasses may override emptyText and adapterDisplayType, which
 * are read during view and adapter creation.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.Log
import android.view.View
import android.widget.TextView

import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.Location
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.ListsConstants
import com.elsalin.kickcity.kt.frontend.utils.KotterKnife
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.delegates.BottomBarDelegate
import com.elsalin.kickcity.ui.base.ViewBindingFragment
import com.elsalin.kickcity.ui.utils.decorators.SpacesItemDecoration
import com.rockerhieu.rvadapter.states.StatesRecyclerViewAdapter
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment

abstract class FeedFragment : ViewBindingFragment(), FeedListView, BottomBarDelegate.RecyclerViewsProvider {

    private lateinit var feedRecyclerView: RecyclerView

    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.feed_refresher)
    private val progressView: View by bindView(R.id.feed_progress)
    private lateinit var statesAdapter: StatesRecyclerViewAdapter
    /**
     * Created in onCreate, so it exists before any view. It also receives the location from
     * locationGot.
     */
    protected lateinit var adapter: SequentialFeedAdapter

    protected abstract val presenter: BaseListPresenter<Event, FeedListView>
    open val emptyText = R.string.empty_feed_main
    protected open val adapterDisplayType = 0L

    override fun getLayoutResource() = R.layout.fragment_events_feed

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addDelegate(BottomBarDelegate(this, this, BottomBarFragment.TAB_HOME))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SequentialFeedAdapter(context, adapterDisplayType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // provideRecyclerViews reads this lateinit field and would throw if it were called before
        // this assignment.
        feedRecyclerView = view.findViewById(R.id.feed_recycler) as RecyclerView

        super.onViewCreated(view, savedInstanceState)

        // Clears cached bindView lookups so that swipeRefreshLayout and progressView resolve
        // against this new view, not one from an earlier view creation.
        KotterKnife.reset(this)
        presenter.onBindView(this)

        // Until the first result or error arrives, only the progress view shows. The callbacks
        // below reverse this.
        swipeRefreshLayout.visibility = View.GONE
        progressView.visibility = View.VISIBLE

        // The column count comes from resources, so it can differ per screen configuration.
        val columns = context.resources.getInteger(R.integer.poster_columns)
        val layoutManager = StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)

        feedRecyclerView.setLayoutManager(layoutManager)

        val placeHolder = getLayoutInflater(savedInstanceState).inflate(R.layout.view_simple_centered_text, feedRecyclerView, false)
        val placeHolderText = placeHolder.findViewById(R.id.placeholder_text) as TextView
        placeHolderText.setText(emptyText)

        val errorPlaceholder = getLayoutInflater(savedInstanceState).inflate(R.layout.view_error_placeholder, feedRecyclerView, false)

        // No loading view is passed; the progressView outside the list plays that role. State 3
        // shows errorPlaceholder.
        statesAdapter = StatesRecyclerViewAdapter(adapter, null, placeHolder, errorPlaceholder)
        feedRecyclerView.adapter = statesAdapter
        val px = resources.getDimensionPixelOffset(R.dimen.tiny_space)
        feedRecyclerView.addItemDecoration(SpacesItemDecoration(px))
        // The listener calls needMore, which asks the presenter for the next page;
        // ListsConstants.eventsNumber is passed along with it.
        feedRecyclerView.addOnScrollListener(adapter.EndlessRecyclerViewScrollListener(layoutManager, { needMore() }, ListsConstants.eventsNumber))

        // Runs last, after statesAdapter and the listeners exist, because any callback such as
        // onItemsGot uses the lateinit statesAdapter.
        presenter.observe()

        swipeRefreshLayout.setColorSchemeResources(R.color.accent)
        swipeRefreshLayout.setOnRefreshListener { refreshFeed() }
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onDestroyView() {
        // The presenter is detached before the view goes away, so no callbacks reach views that
        // are being destroyed.
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    open fun refreshFeed() {
        presenter.refresh()
    }

    fun needMore() {
        Log.d("FEED_FRAGMENT", "more requested")
        presenter.loadMore()
    }

    override fun locationGot(location: Location?) {
        adapter.location = location
    }

    /**
     * An empty list still hides the progress view and shows the empty-text placeholder, not an
     * endless spinner.
     */
    override fun onItemsGot(items: List<Event>) {
        // states: 0 - content, 2 - empty
        if (items.isEmpty()) {
            statesAdapter.setState(2)
        } else {
            statesAdapter.setState(0)
        }
        swipeRefreshLayout.visibility = View.VISIBLE
        progressView.visibility = View.GONE
        adapter.setContent(items)
    }

    override fun onRefreshed() = swipeRefreshLayout.setRefreshing(false)

    override fun onLoadedMore(newItemsCount: Int) {
        Log.d("FEED_FRAGMENT", "loaded new $newItemsCount items")
        // A page with zero new items is taken as the end of the feed, and the adapter is marked as
        // having no more items.
        if (newItemsCount == 0) adapter.noMoreItems()
    }

    /**
     * Handled the same as onError: refreshing stops, the error placeholder shows, and the adapter
     * gets no more items.
     */
    override fun onNetworkProblems(throwable: Throwable) {
        Log.e("FEED_FRAGMENT", "Network problems", throwable)
        swipeRefreshLayout.isRefreshing = false
        // error state
        statesAdapter.setState(3)
        adapter.noMoreItems()
        swipeRefreshLayout.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

    override fun onError(error: KickcityException) {
        Log.e("FEED_FRAGMENT", "Kickcity problems", error)
        swipeRefreshLayout.isRefreshing = false
        // error state
        statesAdapter.setState(3)
        adapter.noMoreItems()
        swipeRefreshLayout.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

    /**
     * Passed to the BottomBarDelegate registered in onAttach. It needs onViewCreated to have run
     * first.
     */
    override fun provideRecyclerViews(): List<RecyclerView> = listOf(feedRecyclerView)
}
