/*
 * Callback that reports only whether an operation succeeded, with no result data.
 */
package com.talrelio.app.interfaces;

public interface OnResponseListener {
    void onResponded(boolean success);
}
