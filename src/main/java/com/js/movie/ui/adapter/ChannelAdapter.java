/*
 * Shows a list of channel values as tappable labels in a RecyclerView and highlights the label
 * whose value equals selectedChannel. Each bound row gets one of two states: the selected styling
 * with no click handler, or the plain styling with a ChannelClickListener for its position. A
 * click goes through setSelectedChannel, which rebinds every row, and then reports the row
 * position to the OnChannelSelectedListener.
 */
package com.js.movie.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.js.movie.R;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter {

    /**
     * Channel values in display order; a null list gives zero rows.
     */
    List<Integer> channels;
    Context context;
    OnChannelSelectedListener listener;
    /**
     * Holds a channel value, not a row position, and is 0 until setSelectedChannel is called.
     */
    int selectedChannel;

    public ChannelAdapter(List<Integer> channels, Context context, OnChannelSelectedListener listener) {
        this.channels = channels;
        this.context = context;
        this.listener = listener;
    }

    public ChannelViewHolder createChannelViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_channel, null));
    }

    public void bindViewHolder(ChannelViewHolder holder, int position) {
        // Compares the value at this row with the selected value. For example, channels [3, 5, 8]
        // with selectedChannel 5 highlights position 1. The selected row gets no click handler, so
        // tapping it again does nothing.
        if (selectedChannel == channels.get(position)) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.textView.setBackgroundResource(R.drawable.shape_btn_seleted_bg);
            holder.textView.setOnClickListener(null);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            holder.textView.setBackground(null);
            holder.textView.setOnClickListener(new ChannelClickListener(this, position));
        }
        // The label is a fixed prefix plus the one-based position, so position 1 reads the prefix
        // followed by "2", whatever its channel value is.
        holder.textView.setText("通道" + (position + 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChannelViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ChannelViewHolder) holder, position);
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_channel);
        }
    }
    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    /**
     * A null argument is ignored and the previous list stays in place.
     */
    public void setChannels(List<Integer> channels) {
        if (channels != null) {
            this.channels = channels;
        }
    }

    public void setSelectedChannel(int channel) {
        selectedChannel = channel;
        // Rebinds every row, so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public interface OnChannelSelectedListener {

        void onChannelSelected(int channel, boolean byUser);
    }
}
