/*
 * Process-wide slot for one Cling ControlPoint. It is exposed both typed and as a plain Object
 * through ControlPointHolder, and it stays null until setControlPoint is called.
 */
package com.js.movie.projection.entity;

import org.fourthline.cling.controlpoint.ControlPoint;

public class UpnpControlHolder implements ControlPointHolder {
    private static UpnpControlHolder instance= null;
    private ControlPoint controlPoint;

    /**
     * Returns the same value as getControlPoint, which may be null.
     */
    @Override
    public Object getValue() {
        return getControlPoint();
    }

    private UpnpControlHolder(){

    }

    public static UpnpControlHolder getInstance(){
        if (instance==null){
            instance=new UpnpControlHolder();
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
