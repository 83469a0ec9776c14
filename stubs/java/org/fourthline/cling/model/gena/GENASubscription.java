/*
 * Stand-in for Cling's org.fourthline.cling.model.gena.GENASubscription, which no registry
 * serves: an event subscription to a service, with the evented variables' current values (for
 * AVTransport and RenderingControl: "LastChange", an XML document). Not generic here.
 */
package org.fourthline.cling.model.gena;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class GENASubscription {

    private final Service service;
    private final String subscriptionId = "uuid:" + UUID.randomUUID();
    private final Map<String, StateVariableValue> currentValues = new LinkedHashMap<>();

    public GENASubscription(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public Map<String, StateVariableValue> getCurrentValues() {
        return currentValues;
    }
}
