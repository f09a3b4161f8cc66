/*
 * Mutable configuration holder with a single public boolean, allowAsync, which stays false until
 * it is set.
 */
package com.facebook.cameracore.mediapipeline.dataproviders.handtracking.interfaces;

public class HandTrackingDataProviderConfig {
    public boolean allowAsync;
}
