/*
 * Stand-in for Cling's org.fourthline.cling.controlpoint.ActionCallback, which no registry serves:
 * runs one ActionInvocation on the service's device and reports success(...) or failure(...).
 * Only the stand-in renderer answers; an action on any other (or no) service fails.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

public abstract class ActionCallback implements Runnable {

    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public void run() {
        Service service = actionInvocation.getService();
        Device device = service == null ? null : service.getDevice();
        if (!(device instanceof StandInRenderer)) {
            failure(actionInvocation, null, "No device answers action " + actionInvocation.getActionName());
            return;
        }
        ((StandInRenderer) device).run(this);
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
