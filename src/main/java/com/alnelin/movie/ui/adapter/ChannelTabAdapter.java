/*
 * Shows a row of channel tabs labelled by position and highlights the tab whose value equals
 * selectedChannel. Only unselected tabs get a ChannelClickListener. That listener calls
 * setSelectedChannel, which triggers a full redraw and moves the highlight, and then it reports
 * the tapped position to ChannelSelectListener. The channel list can be swapped with setChannels,
 * but only setSelectedChannel refreshes the rows.
 */
package com.alnelin.movie.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.R;

import java.util.List;

/**
 * 视频频道
 */
public class ChannelTabAdapter extends RecyclerView.Adapter{
    List<Integer> channels;
    Context context;
    ChannelSelectListener listener;
    /**
     * Holds a channel value, not a row index, and starts at 0. A channel whose value is 0
     * therefore shows as selected until another channel is chosen.
     */
    int selectedChannel;

    public ChannelTabAdapter(List<Integer> channels, Context context, ChannelSelectListener listener) {
        this.channels = channels;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindChannelHolder((ChannelViewHolder) holder,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChannelHolder(parent,viewType);
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder{
        TextView channelText;
        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelText = (TextView) itemView.findViewById(R.id.tv_channel);
        }
    }

    public interface ChannelSelectListener{
        void onChannelSelected(int channel,boolean isSelected);
    }

    public ChannelViewHolder createChannelHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_channel,null);
        return new ChannelViewHolder(view);

    }

    public void bindChannelHolder(final ChannelViewHolder holder, int position){
        // The Integer from the list is unboxed and compared by value with selectedChannel.
        if (selectedChannel==channels.get(position)){
            holder.channelText.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.channelText.setBackgroundResource(R.drawable.shape_btn_seleted_bg);
            // The selected tab gets no listener, so tapping it again does nothing and fires no
            // callback.
            holder.channelText.setOnClickListener(null);
        }else {
            holder.channelText.setTextColor(context.getResources().getColor(R.color.white));
            holder.channelText.setBackground(null);
            holder.channelText.setOnClickListener(new ChannelClickListener(this,position));
        }
        // The label is 1-based, so position 0 reads "通道1" whatever the channel value is.
        holder.channelText.setText("通道"+(position+1));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return channels==null?0:channels.size();
    }

    public void setChannels(List<Integer> channels) {
        // A null argument leaves the current list in place. No refresh is triggered, so new data
        // shows only on the next notify.
        if (channels!=null){
            this.channels = channels;
        }
    }

    public void setSelectedChannel(int channel){
        selectedChannel = channel;
        // Every row is rebound so that the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }
}
