/*
 * Receives a single integer status from an account request.
 */
package com.cyviren.carspirit.common.user;

public interface ResultCallback {
    void onResult(int status);
}
