/*
 * Alert dialog that shows the title argument above a QR image made from the qrCode argument, with
 * an OK button that only closes it. Subclasses change the body by overriding createContent.
 */
package com.elsalin.kickcity.kt.frontend.utils.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.View
import android.widget.ImageView

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.utils.createQR

/**
 * Shows a ticket's private key as a QR code under the event title, for the door scanner.
 */
@FragmentWithArgs
open class DialogWithPicture : DialogFragment() {

    @Arg lateinit var qrCode: String

    @Arg lateinit var title: String

    /**
     * The arguments are injected here, before onCreateDialog reads title and qrCode; before that
     * point, reading those lateinit fields would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context)
                .setTitle(title)
                .setView(createContent())
                .setPositiveButton(R.string.ok, null)
                .create()
    }

    protected open fun createContent(): View {
        val picture = ImageView(context)
        // The image view's bounds follow the bitmap's aspect ratio when the image is scaled.
        picture.adjustViewBounds = true
        picture.setImageBitmap(createQR(context, qrCode))
        return picture
    }
}
