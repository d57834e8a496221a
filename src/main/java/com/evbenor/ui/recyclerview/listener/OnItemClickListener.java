/*
 * Callback told the position of an item that was clicked.
 */
package com.evbenor.ui.recyclerview.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
