package com.alnelin;

import android.view.View;

// Forwards a click on a device row to the adapter's item click listener
class ItemClickHandler implements View.OnClickListener {
	final DeviceListAdapter adapter;
	final int position;

	ItemClickHandler(DeviceListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time, so one set after binding still works; with none,
		// clicks are ignored.
		if (adapter.listener != null) {
			adapter.listener.onItemClick(position);
		}
	}
}
