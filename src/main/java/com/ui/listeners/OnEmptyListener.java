package com.ui.listeners;

/**
 * Told whether a list came back empty.
 */
public interface OnEmptyListener {
    void onEmpty(boolean empty);
}
