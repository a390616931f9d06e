/*
 * Forwards each click, with the clicked view, to the supplied lambda.
 */
package com.elsalin.kickcity.kt.frontend.lists

import android.view.View

internal class FunctionOnClickListener(val function: (View?) -> Any): View.OnClickListener {
    override fun onClick(v: View?) {
        function(v)
    }
}
