/*
 * Stand-in for Cling's org.fourthline.cling.model.state.StateVariableValue, which no registry
 * serves: the value of an evented state variable (such as LastChange) in a GENA event.
 */
package org.fourthline.cling.model.state;

public class StateVariableValue {

    private final Object value;

    public StateVariableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value == null ? "" : value.toString();
    }
}
