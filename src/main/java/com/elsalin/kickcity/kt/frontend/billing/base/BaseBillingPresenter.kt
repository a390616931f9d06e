/*
 * Drives the network steps of a ticket purchase around a shared BillingInfo that keeps the event,
 * ticket counts and card data between calls. getEvent feeds getTickets, both feed createBilling,
 * and completeBilling finishes the resulting bill by its id. Inside the chains, BillingInfo is
 * read and written on the UI scheduler, while network calls and results continue on the IO
 * scheduler.
 */
package com.elsalin.kickcity.kt.frontend.billing.base

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter
import com.elsalin.kickcity.ui.utils.ErrorHandlingView
import rx.Single

open class BaseBillingPresenter<T : ErrorHandlingView>(app: KickcityApplication, private val billingInfo: BillingInfo) : BaseTokenPresenter<T>(app) {

    // Uses the cached event if present, otherwise loads it from the API and caches it
    protected fun getEvent(): Single<Event> {
        // Subscribing on the UI scheduler puts this read on the same scheduler as the write in
        // doOnSuccess below.
        return Single.fromCallable { billingInfo.event }
                .subscribeOn(config.uiScheduler)
                .observeOn(config.ioScheduler)
                .flatMap {
                    if (it != null) {
                        Single.just(it)
                    } else {
                        val eventSingle = tokenStorageModel.fetchAccessToken().flatMap { token ->
                            apiNewDbClient.getEventInfo(billingInfo.eventId, token)
                        }.subscribeOn(config.ioScheduler)

                        eventSingle.observeUi()
                                .doOnSuccess { billingInfo.event = it }
                                .observeOn(config.ioScheduler)
                    }
                }
    }

    protected fun getTickets(): Single<List<TicketWithCount>> {
        return getEvent().observeUi()
                .map {
                    // Counts are seeded from the event only once, and later calls return what
                    // storeTickets last saved.
                    if (billingInfo.ticketsInfo == null) {
                        storeTicketsFromEvent(it)
                    }
                    billingInfo.ticketsInfo ?: emptyList()
                }
                .observeOn(config.ioScheduler)
    }

    protected fun createBilling(): Single<Bill> {
        return tokenStorageModel.fetchAccessToken().flatMap { token ->
            getEvent().zipWith(getTickets().map { it.filter { it.count > 0 } }) { event, ticket ->
                Pair(event, ticket)
            }.flatMap {
                // Tickets with count 0 were filtered out above, so counts [2, 0, 1] send only the
                // first and third ticket ids with counts [2, 1], as two lists in matching order.
                apiNewDbClient.createBilling(token, it.first.id, it.second.map { it.ticket.id }, it.second.map { it.count })
            }
        }
    }

    protected fun completeBilling(billId: String): Single<Bill> {
        return tokenStorageModel.fetchAccessToken().flatMap {
            apiNewDbClient.completeBilling(it, billId)
        }
    }

    protected fun storeTicketsFromEvent(event: Event) {
        // Each event ticket starts at count 0 in the event currency, and an event without tickets
        // stores an empty list.
        storeTickets(billingInfo.ticketsInfo ?: event.tickets?.map { TicketWithCount(it, 0, event.currency) } ?: emptyList())
    }

    protected fun storeCardData(cardNumber: String, cardExpDate: String, cardCvv: String, holderName: String) {
        billingInfo.setCreditCardData(CreditCardData(cardNumber, cardExpDate, cardCvv, holderName))
    }

    protected fun storeTickets(list: List<TicketWithCount>) {
        billingInfo.ticketsInfo = list
    }
}
