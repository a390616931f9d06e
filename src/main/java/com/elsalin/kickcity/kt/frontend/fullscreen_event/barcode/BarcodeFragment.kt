package com.elsalin.kickcity.kt.frontend.fullscreen_event.barcode

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils

import java.io.IOException

/**
 * Full-screen camera preview that scans QR codes and hands the first one found to the host
 * activity. The camera permission must be granted before this fragment is shown.
 */
class BarcodeFragment : Fragment(), SurfaceHolder.Callback, Detector.Processor<Barcode> {

    private var cameraSource: CameraSource? = null

    // Set on the detector's thread, so a code seen in several frames is delivered once.
    @Volatile private var received = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AssertionsUtils.assertActivityImplementsInterface(activity, BarcodeReceiver::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val detector = BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build()
        detector.setProcessor(this)
        cameraSource = CameraSource.Builder(context, detector).setAutoFocusEnabled(true).build()

        val preview = SurfaceView(context)
        preview.holder.addCallback(this)
        return preview
    }

    override fun onDestroyView() {
        // Releasing the camera source releases its detector too.
        cameraSource?.release()
        cameraSource = null
        super.onDestroyView()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            cameraSource?.start(holder)
        } catch (e: IOException) {
            Log.e(TAG, "Camera could not start", e)
        } catch (e: SecurityException) {
            Log.e(TAG, "No camera permission", e)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        cameraSource?.stop()
    }

    /**
     * Runs on the detector's thread; the barcode is handed over on the main thread.
     */
    override fun receiveDetections(detections: Detector.Detections<Barcode>) {
        val barcodes = detections.detectedItems
        if (barcodes.size() > 0 && !received) {
            received = true
            val barcode = barcodes.valueAt(0)
            view?.post { (activity as? BarcodeReceiver)?.onBarcodeReceived(barcode) }
        }
    }

    override fun release() {}

    interface BarcodeReceiver {
        fun onBarcodeReceived(barcode: Barcode)
    }

    companion object {
        private val TAG = "BARCODE"
    }
}
