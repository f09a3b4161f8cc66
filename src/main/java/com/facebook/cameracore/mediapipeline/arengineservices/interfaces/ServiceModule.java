/*
 * Abstract base that holds nothing but a public fbjni HybridData field for its native peer.
 */
package com.facebook.cameracore.mediapipeline.arengineservices.interfaces;

import com.facebook.jni.HybridData;

public abstract class ServiceModule {

    public HybridData mHybridData;
}
