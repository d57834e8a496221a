/*
 * Callback told the position of an item that was long-pressed.
 */
package com.evbenor.ui.recyclerview.listener;

public interface OnLongClickListener {
    /** Returns whether the long press was consumed. */
    boolean onLongClick(int position);
}
