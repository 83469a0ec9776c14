/*
 * Holds only the VersionInfo of the config answer, with no setter.
 */
package com.alnelin.movie.bean;

public class ConfigInfo {
    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }
}
