/*
 * Abstract base whose only state is a public fbjni HybridData field linking it to a native
 * counterpart.
 */
package com.facebook.cameracore.mediapipeline.arengineservices.interfaces;

import com.facebook.jni.HybridData;

public abstract class PluginConfigProvider {
    public HybridData mHybridData;
}
