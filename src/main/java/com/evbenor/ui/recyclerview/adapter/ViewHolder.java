/*
 * A plain RecyclerView view holder that keeps the given non-null item view and adds no state of
 * its own.
 */
package com.evbenor.ui.recyclerview.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
