/*
 * Stand-in for Cling's org.fourthline.cling.model.action.ActionInvocation, which no registry
 * serves: one call of a named action on a service, with its input argument values
 * (plain objects here, not ActionArgumentValue). Not generic here.
 */
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionInvocation {

    private final Service service;
    private final String actionName;
    private final Map<String, Object> input = new LinkedHashMap<>();

    public ActionInvocation(Service service, String actionName) {
        this.service = service;
        this.actionName = actionName;
    }

    public Service getService() {
        return service;
    }

    public String getActionName() {
        return actionName;
    }

    public Object getInput(String argumentName) {
        return input.get(argumentName);
    }

    public void setInput(String argumentName, Object value) {
        input.put(argumentName, value);
    }
}
