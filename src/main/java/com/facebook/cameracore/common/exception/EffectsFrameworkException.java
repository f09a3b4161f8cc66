/*
 * Checked exception that carries only a message, so callers must catch it or declare it because it
 * extends Exception.
 */
package com.facebook.cameracore.common.exception;

public final class EffectsFrameworkException extends Exception {
    public EffectsFrameworkException(String msg) {
        super(msg);
    }
}
