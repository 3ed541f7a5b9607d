/*
 * Passes an HTTP response body to HivoiceTextUnderstander.onResponse and drops the status code, so
 * only a null body is treated as failure.
 */
package com.cyviren.voiceservice.hivoice;

import com.cyviren.core.http.HttpResponseListener;

class HivoiceResponseListener implements HttpResponseListener {

    final HivoiceTextUnderstander owner;

    HivoiceResponseListener(HivoiceTextUnderstander hivoiceTextUnderstander) {
        this.owner = hivoiceTextUnderstander;
    }

    @Override
    public void onResponse(int responseCode, String responseBody) {
        owner.onResponse(responseBody);
    }

}
