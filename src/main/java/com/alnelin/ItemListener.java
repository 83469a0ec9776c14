package com.alnelin;

import com.js.movie.projection.entity.ProjectionActionResult;

/**
 * Receives additions and removals of projection result items of type T.
 */
public interface ItemListener<T> {

	void onItemAdded(ProjectionActionResult<T> item);

	void onItemRemoved(ProjectionActionResult<T> item);
}
