/*
 * Holds the newest version's data as read-only values. With no setters or constructor arguments,
 * the private fields can only be filled by reflection-based deserialization.
 */
package com.alnelin.movie.bean;

/**
 * The newest app version: updateType 0 is an optional update, any other value a forced one.
 */
public class VersionInfo {
    private int versionCode;
    private String versionName;
    private int updateType;
    private String downloadUrl;
    private String appMd5;
    /**
     * appSize is kept as text, not as a number.
     */
    private String appSize;
    private String messages;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getMessages() {
        return messages;
    }
}
