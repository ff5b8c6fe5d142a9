/*
 * Listener for two outcomes: finishing an action or retrying it.
 */
package com.ralrito.videomaker.listener;

public interface ActionCallback {
   void onDone();

   void onRetry();
}
