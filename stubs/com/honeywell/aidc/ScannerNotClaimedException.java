/*
 * Stand-in for the Honeywell AIDC scanner SDK (a device's SDK, served by no registry).
 */
package com.honeywell.aidc;

public class ScannerNotClaimedException extends Exception {

    public ScannerNotClaimedException(String message) {
        super(message);
    }
}
