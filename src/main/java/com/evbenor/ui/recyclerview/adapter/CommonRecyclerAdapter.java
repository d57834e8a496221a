/*
 * Rows are recycled ViewHolders from one layout. onBindViewHolder sets the click and long-press
 * listeners, then calls convert, so listeners set in convert win. Positions reported to the
 * listeners are read when the event happens, not when the row was bound. Data changes through
 * removeData and replaceData notify the view itself.
 */
package com.evbenor.ui.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbenor.ui.recyclerview.listener.OnItemClickListener;
import com.evbenor.ui.recyclerview.listener.OnLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One row layout for every item; subclasses fill a row in convert(). The adapter keeps its own copy
 * of the list. Item clicks and long presses go to the listeners with the row's position; a
 * subclass may set its own click on the row in convert(), which replaces the adapter's.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final LayoutInflater mInflater;
    private final int mLayoutId;
    private List<T> mData;
    protected OnItemClickListener mItemClickListener;
    private OnLongClickListener mLongClickListener;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        mInflater = LayoutInflater.from(context);
        // Copied, so later changes to the caller's list do not reach the adapter without a notify
        // call.
        mData = new ArrayList<>(data);
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params. The RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mItemClickListener != null) {
            // getBindingAdapterPosition is read at click time, so after removals the row's current
            // position is reported. It is -1 (NO_POSITION) if the row is no longer bound.
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder.getBindingAdapterPosition()));
        }
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> mLongClickListener.onLongClick(holder.getBindingAdapterPosition()));
        }
        // Called after the adapter's listeners are set, so a click set here replaces them.
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract void convert(ViewHolder holder, T item);

    public List<T> getData() {
        // The adapter's own list, not a copy. Changing it needs a matching notify call.
        return mData;
    }

    public int getDataSize() {
        return mData.size();
    }

    public void removeData(int position) {
        // A position out of range throws IndexOutOfBoundsException before anything is notified.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void replaceData(List<T> data) {
        // Copies again and redraws every row, without item animations.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
    }
}
