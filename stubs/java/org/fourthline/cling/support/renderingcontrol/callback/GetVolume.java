/*
 * Stand-in for Cling's org.fourthline.cling.support.renderingcontrol.callback.GetVolume, which no
 * registry serves: the RenderingControl GetVolume action on the Master channel; on success the
 * volume (0 to 100) goes to received(...). failure() is the caller's.
 */
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class GetVolume extends ActionCallback {

    public GetVolume(Service service) {
        super(new ActionInvocation(service, "GetVolume"));
        getActionInvocation().setInput("InstanceID", "0");
        getActionInvocation().setInput("Channel", "Master");
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, ((Number) invocation.getOutput("CurrentVolume")).intValue());
    }

    public abstract void received(ActionInvocation actionInvocation, int currentVolume);
}
