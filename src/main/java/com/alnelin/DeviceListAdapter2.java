package com.alnelin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.movie.projection.entity.DeviceHolder;

import java.util.List;

/**
 * The cast devices (media renderers) of the player's and the projection screen's device list, one
 * row with the friendly name each. The list is held by reference: the screens change it and call
 * refresh / notifyDataChanged. A tap on a row goes to the ProjectionListener with its position.
 */
public class DeviceListAdapter2 extends RecyclerView.Adapter<DeviceListAdapter2.ViewHolder> {

    private final List<DeviceHolder> devices;
    private final Context context;
    private ProjectionListener listener;

    public DeviceListAdapter2(List<DeviceHolder> devices, Context context) {
        this.devices = devices;
        this.context = context;
    }

    public void setListener(ProjectionListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dlna_divice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.deviceName.setText(devices.get(position).getDevice().getDetails().getFriendlyName());
        holder.deviceName.setOnClickListener(new DeviceClick(position));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView deviceName;

        ViewHolder(View itemView) {
            super(itemView);
            deviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
        }
    }

    private class DeviceClick implements View.OnClickListener {
        final int position;

        DeviceClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDeviceSelected(position);
            }
        }
    }

    public interface ProjectionListener {
        void onDeviceSelected(int position);
    }
}
