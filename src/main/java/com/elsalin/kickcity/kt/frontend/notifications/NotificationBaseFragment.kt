/*
 * Shared base for notification list screens: a subclass supplies the presenter, adapter,
 * empty-state text and contentSetter, and this class connects them to a RecyclerView inside a
 * SwipeRefreshLayout. On view creation it binds the presenter, shows the loading view, adds an
 * endless-scroll listener that calls loadMore, and starts observing. onStart then calls
 * presenter.start(). Presenter callbacks switch between the loading view, the empty-state text and
 * the list, stop the refresh spinner, and make the adapter stop paging after errors or an empty
 * page.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.TextView

import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.BaseListView
import com.elsalin.kickcity.kt.frontend.lists.ListsConstants
import com.elsalin.kickcity.kt.frontend.lists.SequentialAdapter
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.delegates.BottomBarDelegate
import com.elsalin.kickcity.ui.utils.AnimationUtils
import com.elsalin.kickcity.ui.utils.ShowProgressCallback
import com.elsalin.kickcity.ui.utils.decorators.DividerItemDecoration
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment

abstract class NotificationBaseFragment<T> : KotterknifeFragment(),
	BaseListView<T>, BottomBarDelegate.RecyclerViewsProvider, ShowProgressCallback {

	protected override fun getLayoutResource(): Int = R.layout.notifications_list_fragment

	val recyclerView by bindView<RecyclerView>(R.id.recyclerView)
	val swipeRefreshLayout by bindView<SwipeRefreshLayout>(R.id.refreshLayout)
	val progressView by bindView<View>(R.id.loadingIndicatorWrapper)
	val infoView by bindView<TextView>(R.id.list_info_view)

	/**
	 * Runs first in onViewCreated, before showProgress and presenter.observe(), so the presenter
	 * is ready before anything else uses it.
	 */
	protected abstract fun bindPresenter()
	protected abstract val presenter: BaseListPresenter<T, out BaseListView<T>>
	protected abstract val adapter: SequentialAdapter<*, *>

	/**
	 * Set into infoView when onItemsGot receives an empty list.
	 */
	protected abstract val emptyViewText: String

	override fun provideRecyclerViews(): List<RecyclerView> =
			listOf(recyclerView)

	/**
	 * This fragment is passed twice. As a RecyclerViewsProvider it lets the delegate reach
	 * recyclerView through provideRecyclerViews.
	 */
	override fun onAttach(context: Context?) {
		super.onAttach(context)
		addDelegate(BottomBarDelegate(this, this, BottomBarFragment.TAB_NOTIFICATONS))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)


		bindPresenter()
		showProgress()

		with(recyclerView) {
			val lm = LinearLayoutManager(context)
			layoutManager = lm
			adapter = this@NotificationBaseFragment.adapter
			addItemDecoration(DividerItemDecoration(context, R.drawable.divider))
			// Inside with(recyclerView), the bare adapter is RecyclerView.adapter, which was just
			// assigned the fragment's property, so the cast yields that same SequentialAdapter.
			// The listener shares the layout manager set above.
			addOnScrollListener(
					(adapter as SequentialAdapter<*, *>).EndlessRecyclerViewScrollListener(
							lm,
							{ loadMore() },
							ListsConstants.notificationsNumber))
		}

		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
		swipeRefreshLayout.setOnRefreshListener { refresh() }


		// Observation starts only after the adapter and listeners are in place.
		presenter.observe()

	}

	override fun onStart() {
		super.onStart()
		presenter.start()
	}

	private fun refresh() = presenter.refresh()
	private fun loadMore() {
		Log.d(LOG_TAG, "loadMore: $this")
		presenter.loadMore()
	}

	/**
	 * For an empty list, the info text crossfades with the loading view and the list stays GONE
	 * from showProgress. Otherwise the loading view is hidden and the list fades in only if it is
	 * not already visible. contentSetter runs in both cases.
	 */
	override fun onItemsGot(items: List<T>) {
		Log.d(LOG_TAG, "onItemsGot: $this - ${items.size}")
		if (items.isEmpty()) {
			infoView.text = emptyViewText
			AnimationUtils.crossfadeViews(infoView, progressView)
		} else {
			hideProgress()
			if (swipeRefreshLayout.visibility != View.VISIBLE) {
				AnimationUtils.showViewWithAnimation(swipeRefreshLayout)
			}
		}

		contentSetter(items)
	}

	override fun onRefreshed() {
		swipeRefreshLayout.isRefreshing = false
	}

	/**
	 * A page with zero new items tells the adapter that nothing more follows, which stops further
	 * paging.
	 */
	override fun onLoadedMore(newItemsCount: Int) {
		if (newItemsCount == 0) {
			adapter.noMoreItems()
		}
	}

	/**
	 * Stops the spinner, hides the loading view, reveals whatever the list holds and stops paging.
	 */
	override fun onNetworkProblems(throwable: Throwable) {
		Log.e(LOG_TAG, "Network problems", throwable)
		swipeRefreshLayout.isRefreshing = false
		hideProgress()
		swipeRefreshLayout.visibility = View.VISIBLE
		adapter.noMoreItems()
	}

	/**
	 * Handled the same way as onNetworkProblems.
	 */
	override fun onError(error: KickcityException) {
		Log.e(LOG_TAG, "Network problems", error)
		swipeRefreshLayout.isRefreshing = false
		hideProgress()
		swipeRefreshLayout.visibility = View.VISIBLE
		adapter.noMoreItems()
	}

	override fun hideProgress() {
		progressView.visibility = View.GONE
	}

	/**
	 * Hides the list and the info text so that only the loading view shows.
	 */
	override fun showProgress() {
		swipeRefreshLayout.visibility = View.GONE
		infoView.visibility = View.GONE
		progressView.visibility = View.VISIBLE
	}

	abstract fun contentSetter(t: List<T>)

	companion object {
		@JvmStatic protected val LOG_TAG = "NEW_NOTIFICATIONS"

		// The host activity must implement this, because onNotificationsRead casts activity to it
		// without a check.
		interface NotificationFragmentCallback {
			fun onNewNotificationsCounterUpdated()
		}
	}

	fun onNotificationsRead() {
		(activity as NotificationFragmentCallback).onNewNotificationsCounterUpdated()
	}
}
