/*
 * Single-method handle for cancelling something, where cancel returns a boolean result.
 */
package com.facebook.cameracore.ardelivery.listener;

public interface CancelableToken {
   
    boolean cancel();
}
