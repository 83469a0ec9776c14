/*
 * Contract for a byte sink: write takes a byte array and returns an int, and isReady reports
 * readiness.
 */
package com.alnelin;

public interface DataWriter {
    int write(byte[] data);
    boolean isReady();
}
