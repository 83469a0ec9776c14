/*
 * Stand-in for Cling's org.fourthline.cling.model.gena.CancelReason, which no registry serves:
 * why a GENA subscription ended without being asked to (null when it was ended on request).
 */
package org.fourthline.cling.model.gena;

public enum CancelReason {
    RENEWAL_FAILED,
    DEVICE_WAS_REMOVED,
    UNSUBSCRIBE_FAILED
}
