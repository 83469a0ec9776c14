/*
 * A lazily created process-wide holder for one UPnP ControlPoint, exposed both directly and
 * through Provider.get. Creation is not synchronized, and get returns null until setControlPoint
 * has been called.
 */
package com.alnelin.movie.projection.entity;

import org.fourthline.cling.controlpoint.ControlPoint;

public class ControlPointHolder implements Provider<ControlPoint> {

    private static ControlPointHolder instance = null;
    private ControlPoint controlPoint;

    @Override
    public ControlPoint get() {
        return getControlPoint();
    }

    private ControlPointHolder() {
    }

    public static ControlPointHolder getInstance() {
        if (instance == null) {
            instance = new ControlPointHolder();
        }
        return instance;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }
}
