// Stands in for com.vivo.push.IPushActionListener of the vivo push SDK (not served).
package com.vivo.push;

/**
 * Result of a PushClient action such as turnOnPush; state 0 means success.
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
