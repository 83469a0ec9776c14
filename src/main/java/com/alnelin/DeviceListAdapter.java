/*
 * Feeds a RecyclerView with one row per DeviceEntity, showing each device's friendly name. Rows
 * are inflated from item_dlna_divice. Each bind attaches an ItemClickHandler that holds the row
 * position, so a tap on the name reaches the OnItemClickListener set at that moment. With no
 * listener set, taps do nothing.
 */
package com.alnelin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.movie.projection.entity.DeviceEntity;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {
	Context context;
	/**
	 * The caller's list is used as given, so row count and contents follow any later changes to
	 * it.
	 */
	List<DeviceEntity> devices;
	DeviceListAdapter.OnItemClickListener listener;

	public DeviceListAdapter(List<DeviceEntity> devices, Context context) {
		this.devices = devices;
		this.context = context;
	}

	@Override
	public DeviceListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		// Inflated with a null parent, so the row root does not get layout params from the
		// RecyclerView.
		View view = LayoutInflater.from(context).inflate(R.layout.item_dlna_divice, null);
		DeviceListAdapter.ViewHolder holder = new DeviceListAdapter.ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(DeviceListAdapter.ViewHolder holder, final int position) {
		holder.deviceName.setText(devices.get(position).getDevice().getDetails().getFriendlyName());
		// A new handler is made on each bind and keeps the position it had at that moment.
		holder.deviceName.setOnClickListener(new ItemClickHandler(this, position));
	}

	@Override
	public int getItemCount() {
		return devices.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		TextView deviceName;

		public ViewHolder(View itemView) {
			super(itemView);
			deviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	/**
	 * Stored in the package-visible field that ItemClickHandler reads at click time, so a listener
	 * set after binding still receives clicks.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

}
