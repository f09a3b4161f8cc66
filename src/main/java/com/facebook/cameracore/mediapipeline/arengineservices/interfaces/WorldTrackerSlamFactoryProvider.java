/*
 * Abstract base whose sole member is a public fbjni HybridData field tying it to native code.
 */
package com.facebook.cameracore.mediapipeline.arengineservices.interfaces;

import com.facebook.jni.HybridData;

public abstract class WorldTrackerSlamFactoryProvider {
    public HybridData mHybridData;
}
