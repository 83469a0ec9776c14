/*
 * Process-wide static list of TaskSubmitter entries read by position; as a CopyOnWriteArrayList,
 * each read works on a snapshot without locking.
 */
package com.alnelin;

import java.util.concurrent.CopyOnWriteArrayList;

public class ItemStore {
	private static final CopyOnWriteArrayList<TaskSubmitter> items = new CopyOnWriteArrayList<>();

	public static TaskSubmitter getItem(int position) {
		// A position outside 0 to size minus 1 throws IndexOutOfBoundsException.
		return items.get(position);
	}

	public static int getSize() {
		return items.size();
	}

}
