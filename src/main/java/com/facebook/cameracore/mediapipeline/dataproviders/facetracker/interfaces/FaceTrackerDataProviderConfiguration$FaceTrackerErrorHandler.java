/*
 * Callback interface that is handed a load error as a message string.
 */
package com.facebook.cameracore.mediapipeline.dataproviders.facetracker.interfaces;

public interface FaceTrackerDataProviderConfiguration$FaceTrackerErrorHandler {
    void handleLoadError(String errorMsg);
}
