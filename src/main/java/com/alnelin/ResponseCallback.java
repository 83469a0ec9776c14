/*
 * Receives the events of one network transfer: data chunks with their status and size, the
 * response headers, and a final finish event.
 */
package com.alnelin;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

public interface ResponseCallback {
    void onDataReceived(final int status, final int dataSize, final anet.channel.a.a buf);

    void onResponseHeaders(final int statusCode, final Map<String, List<String>> headers);

    void onFinished(DefaultFinishEvent finishEvent);
}
