/*
 * Abstract base whose subclasses must each report their kind as a TrackerCreatorType value.
 */
package com.facebook.cameracore.mediapipeline.dataproviders.recognitiontracking.interfaces;

import types.TrackerCreatorType;

public abstract class ITrackerCreator {
    public abstract TrackerCreatorType getTrackerCreatorType();
}
