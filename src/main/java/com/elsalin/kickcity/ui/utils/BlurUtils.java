/*
 * Runs RenderScript's intrinsic blur over a mutable ARGB_8888 copy of a bitmap and writes the
 * result back into that copy.
 */
package com.elsalin.kickcity.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {

    /**
     * Returns a blurred copy of the bitmap; the original is left as it is. RenderScript takes a
     * radius from 1 to 25.
     */
    public static Bitmap blurRenderScript(Context context, Bitmap bitmap, int radius) {
        // The copy must be ARGB_8888 and mutable: U8_4 expects four bytes per pixel, and copyTo
        // writes the result back into it.
        Bitmap blurred = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        RenderScript renderScript = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(renderScript, blurred);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blur.setRadius(radius);
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(blurred);
        // A RenderScript context is made and released on every call.
        renderScript.destroy();

        return blurred;
    }
}
