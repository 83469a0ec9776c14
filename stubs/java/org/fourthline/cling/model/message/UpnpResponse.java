/*
 * Stand-in for Cling's org.fourthline.cling.model.message.UpnpResponse, which no registry serves:
 * the status of a UPnP response.
 */
package org.fourthline.cling.model.message;

/**
 * Keeps a status code and message; details join them with one space.
 */
public class UpnpResponse {

    private final int statusCode;
    private final String statusMessage;

    public UpnpResponse(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getResponseDetails() {
        return statusCode + " " + statusMessage;
    }

    @Override
    public String toString() {
        return "(UpnpResponse) " + getResponseDetails();
    }
}
