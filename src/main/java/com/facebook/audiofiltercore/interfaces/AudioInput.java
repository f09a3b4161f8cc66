/*
 * Contract for a closable source of 16-bit audio samples that are read into short buffers supplied
 * by the caller.
 */
package com.facebook.audiofiltercore.interfaces;

public interface AudioInput {
    void close();
   
    int read(short[] sampleBuffer, int samplesRequested);
}
