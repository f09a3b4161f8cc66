/*
 * Defines an asynchronous cache contract in which every operation returns void and finishes
 * through a callback: lookups hand a Cache.Entry to OnGetCompleteCallback, while initialize,
 * clear, put, invalidate and remove signal OnWriteCompleteCallback.
 */
package com.android.volley;

public abstract class AsyncCache {
   
    public abstract void clear(OnWriteCompleteCallback callback);
   
    public abstract void get(String key, OnGetCompleteCallback callback);
   
    public abstract void initialize(OnWriteCompleteCallback callback);
   
    public abstract void invalidate(String key, boolean fullExpire,
            OnWriteCompleteCallback callback);
   
    public abstract void put(String key, Cache.Entry entry,
            OnWriteCompleteCallback callback);
   
    public abstract void remove(String key,
            OnWriteCompleteCallback callback);

   
    public interface OnGetCompleteCallback {
       
        void onGetComplete(Cache.Entry entry);
    }

   
    /**
     * Shared by five of the operations; it carries no result and only signals that the operation
     * has finished.
     */
    public interface OnWriteCompleteCallback {
       
        void onWriteComplete();
    }
}
