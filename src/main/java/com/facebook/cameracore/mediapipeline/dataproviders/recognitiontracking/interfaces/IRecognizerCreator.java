/*
 * Abstract base whose subclasses must each report their kind as a RecognizerCreatorType value.
 */
package com.facebook.cameracore.mediapipeline.dataproviders.recognitiontracking.interfaces;

import types.RecognizerCreatorType;

public abstract class IRecognizerCreator {
    public abstract RecognizerCreatorType getRecognizerCreatorType();
}
