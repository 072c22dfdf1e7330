/*
 * Stand-in for the Honeywell AIDC scanner SDK (a device's SDK, served by no registry): it never fails
 * to read, so nothing creates this event.
 */
package com.honeywell.aidc;

import java.util.EventObject;

public class BarcodeFailureEvent extends EventObject {

    BarcodeFailureEvent(Object source) {
        super(source);
    }
}
