/*
 * Declares no methods, so implementing it imposes no obligations.
 */
package com.alnelin;

public interface PlaceholderService {
}
