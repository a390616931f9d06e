// Stand-in for RxPaparazzo (no registry here serves it): picks pictures from the gallery or camera as its callers use it.
package com.galleto.rx_paparazzo.entities;

/**
 * What a picker hands back: the screen that asked, the picked data (null unless resultCode is
 * RESULT_OK) and the activity result code.
 */
public class Response<T, D> {
    private final T targetUI;
    private final D data;
    private final int resultCode;

    public Response(T targetUI, D data, int resultCode) {
        this.targetUI = targetUI;
        this.data = data;
        this.resultCode = resultCode;
    }

    public T targetUI() {
        return targetUI;
    }

    public D data() {
        return data;
    }

    public int resultCode() {
        return resultCode;
    }
}
