/*
 * Card number, expiry date, CVV and holder name, stored privately and made Parcelable by hand so
 * they can pass through Android Parcels.
 */
package com.elsalin.kickcity.kt.frontend.billing.base

import android.os.Parcel
import android.os.Parcelable

data class CreditCardData(private val cardNumber: String,
                          private val cardExpDate: String,
                          private val cardCvv: String,
                          private val holderName: String) : Parcelable {

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing either order
     * mixes up the fields.
     */
    constructor(parcelIn: Parcel) : this (
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString())

    /**
     * A null destination makes every write a no-op.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(cardNumber)
        dest?.writeString(cardExpDate)
        dest?.writeString(cardCvv)
        dest?.writeString(holderName)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CreditCardData> = object : Parcelable.Creator<CreditCardData> {
            override fun createFromParcel(source: Parcel): CreditCardData {
                return CreditCardData(source)
            }

            override fun newArray(size: Int): Array<CreditCardData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
