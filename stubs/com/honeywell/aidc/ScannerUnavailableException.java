/*
 * Stand-in for the Honeywell AIDC scanner SDK (a device's SDK, served by no registry).
 */
package com.honeywell.aidc;

public class ScannerUnavailableException extends Exception {

    public ScannerUnavailableException(String message) {
        super(message);
    }
}
