/*
 * Supplies one string key together with its string value.
 */
package com.alnelin;

public interface KeyValueSource {
    String getKey();
    String getValue();
}
