/*
 * Process-wide holder for a collection of DeviceEntity objects, reached through getInstance.
 * Entities are added and removed by callers, and findDevice maps a Cling Device back to the entity
 * that wraps it.
 */
package com.js.movie.projection.entity;

import android.support.annotation.Nullable;

import com.alnelin.NullUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.model.meta.Device;

public class DeviceRegistry {
    private static DeviceRegistry instance=null;
    private Collection<DeviceEntity> devices = new ArrayList<DeviceEntity>();
    private DeviceRegistry(){

    }

    /**
     * Created on the first call and reused after that, with no locking around the null check.
     */
    public static DeviceRegistry getInstance(){
        if (NullUtils.isNull(instance)){
            instance=new DeviceRegistry();
        }
        return instance;
    }

    public void removeDevice(DeviceEntity device){
        devices.remove(device);
    }

    public void addDevice(DeviceEntity device){
        // Null entities are dropped. The null check on the collection matters because setDevices
        // can replace it with any value, including null.
        if (device!=null&&devices!=null){
            devices.add(device);
        }
    }
    @Nullable
    public DeviceEntity findDevice(Device targetDevice){
        // Linear scan in insertion order: returns the first entity whose Device equals the target.
        // Entities holding a null Device are skipped, and null is returned when nothing matches.
        for (DeviceEntity deviceEntity:devices){
            Device device=deviceEntity.getDevice();
            if (device!=null&&device.equals(targetDevice)){
                return deviceEntity;
            }
        }
        return null;
    }

    @Nullable
    public Collection<DeviceEntity> getDevices() {
        return devices;
    }

    public void setDevices(Collection<DeviceEntity> devices) {
        this.devices = devices;
    }
}
