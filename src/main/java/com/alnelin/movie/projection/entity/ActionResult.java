/*
 * Carries the outcome of a UPnP action: the invocation and, when the three-argument constructor is
 * used, the response and message. The single-argument constructor leaves both of those null.
 */
package com.alnelin.movie.projection.entity;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public class ActionResult implements Payload<ActionInvocation> {

    private ActionInvocation invocation;
    private UpnpResponse response;
    private String message;

    public ActionResult(ActionInvocation invocation) {
        this.invocation = invocation;
    }

    public ActionResult(ActionInvocation invocation, UpnpResponse response, String message) {
        this.invocation = invocation;
        this.response = response;
        this.message = message;
    }

}
