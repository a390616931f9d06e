/*
 * Error callbacks for views: network failures arrive as any Throwable, other failures as
 * KickcityException.
 */
package com.elsalin.kickcity.ui.utils;

import com.elsalin.kickcity.base.entities.exceptions.KickcityException;

public interface ErrorHandlingView {
    void onNetworkProblems(Throwable ex);
    void onError(KickcityException error);
}
