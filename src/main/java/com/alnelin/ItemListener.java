/*
 * Generic callbacks fired when a payload-wrapped item is added or removed.
 */
package com.alnelin;

import com.alnelin.movie.projection.entity.Payload;

public interface ItemListener<T> {

	void onItemAdded(Payload<T> item);

	void onItemRemoved(Payload<T> item);
}
