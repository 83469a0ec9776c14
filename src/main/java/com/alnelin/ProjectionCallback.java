package com.alnelin;

import com.alnelin.movie.projection.entity.Payload;

/**
 * Result of one playback command sent to the cast device by PlaybackController: onSuccess when the
 * device carried it out, onFail otherwise (or when no device or service is there to send it to).
 * The payload is the command's ActionResult.
 */
public interface ProjectionCallback {

    void onSuccess(Payload payload);

    void onFail(Payload payload);
}
