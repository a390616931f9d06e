/*
 * Shows a list of UserGoing entries in a RecyclerView with a progress overlay, and opens a ticket
 * dialog or the event screen when a row is tapped. onCreate injects the presenter through a
 * subcomponent of the application component and creates the adapter with this fragment as its
 * click listener. onViewCreated binds the presenter, wires the list, shows progress and asks for
 * tickets. Results arrive through onTicketsLoaded, and failures through onError or
 * onNetworkProblems, each of which hides the progress.
 */
package com.elsalin.kickcity.kt.frontend.my_tickets

import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.UserGoing
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.fragments.DialogWithPictureBuilder
import com.elsalin.kickcity.kt.frontend.utils.fragments.QrCodeTicketsDialogBuilder
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate
import com.elsalin.kickcity.ui.delegates.FragmentDelegate
import com.elsalin.kickcity.ui.utils.ShowProgressCallback
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import com.elsalin.kickcity.ui.utils.decorators.DividerItemDecoration

import javax.inject.Inject

class TicketListFragment : KotterknifeFragment(), TicketListView, TicketsListAdapter.ShowTicketClickListener,
    ShowProgressCallback {


  /**
   * Resolved by bindView from fragment_tickets_list, so neither view may be touched before
   * onViewCreated.
   */
  internal val progress: FrameLayout by bindView(R.id.progress)

  internal val recyclerView: RecyclerView by bindView(R.id.tickets_list)


  private lateinit var ticketsListAdapter: TicketsListAdapter
  /**
   * Filled by the inject call in onCreate; reading it earlier throws.
   */
  @Inject
  lateinit var presenter: TicketListPresenter

  override fun onAttach(context: Context) {
    super.onAttach(context)
    addDelegate(ActionBarDelegate.newActionBarDelegate(this, R.string.my_tickets) as FragmentDelegate)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    KickcityApplication.getApplication(context).applicationComponent
      .plus(TicketListFragmentModule())
      .inject(this)

    ticketsListAdapter = TicketsListAdapter(context)
    // Must be set before any row can be clicked, because the adapter's listener is lateinit.
    ticketsListAdapter.showTicketClickListener = this
  }

  override fun getLayoutResource(): Int = R.layout.fragment_tickets_list

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The presenter is bound before loadTickets so the load has a view to report to.
    presenter.onBindView(this)

    recyclerView.setLayoutManager(LinearLayoutManager(context))
    recyclerView.adapter = ticketsListAdapter
    recyclerView.addItemDecoration(
      DividerItemDecoration(
        context, R.drawable.lined_divider
      )
    )
    // Progress stays visible until a result or error callback below hides it.
    showProgress()
    presenter.loadTickets()
  }

  override fun onDestroyView() {
    // Unbinds before super, while the bound views still exist.
    presenter.onUnbindView(this)
    super.onDestroyView()
  }

  override fun onNetworkProblems(throwable: Throwable) {
    Log.e(TAG, "Network problems", throwable)
    hideProgress()
    showShortToast(R.string.network_problems, context)
  }

  override fun onError(error: KickcityException) {
    hideProgress()
    showToastWithError(error, context)
  }

  override fun onTicketsLoaded(tickets: List<UserGoing>) {
    hideProgress()
    ticketsListAdapter.items = tickets
  }

  override fun onShowTicketClicked(userGoing: UserGoing) {
    // Events with tickets get a QR dialog built from the currency, the private key, an ArrayList
    // copy of the tickets and the title; other events get a picture dialog with only the private
    // key and the title.
    val dialog: DialogFragment
    if (userGoing.event.hasTickets) { // show qr codes
      dialog = QrCodeTicketsDialogBuilder.newQrCodeTicketsDialog(
        userGoing.event.currency, userGoing.privateKey,
        ArrayList(userGoing.tickets), userGoing.event.title
      )
    } else {
      dialog = DialogWithPictureBuilder.newDialogWithPicture(
        userGoing.privateKey,
        userGoing.event.title
      )
    }
    // The dialog's class name is used as the fragment tag, so the two dialog kinds get distinct
    // tags.
    dialog.show(fragmentManager, dialog.javaClass.name)
  }

  override fun onEventCoverClicked(userGoing: UserGoing) {
    startActivity(EventInfoActivity.getIntent(context, userGoing.event))
  }

  override fun showProgress() {
    progress.setVisibility(View.VISIBLE)
  }

  override fun hideProgress() {
    progress.setVisibility(View.GONE)
  }

  companion object {

    private val TAG = "TICKET_LIST"

    fun newInstance(): TicketListFragment {
      return TicketListFragment()
    }
  }
}
