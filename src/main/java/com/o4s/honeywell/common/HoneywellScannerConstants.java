/*
 * Intent action, extra and property-key names for controlling a Honeywell scanner through
 * broadcasts. Because they are matched as exact strings, any change breaks the link with the
 * receiving side.
 */
package com.o4s.honeywell.common;

public class HoneywellScannerConstants {
    public static final String EXTRA_SCAN = "com.honeywell.aidc.extra.EXTRA_SCAN";
    public static final String EXTRA_SCANNER = "com.honeywell.aidc.extra.EXTRA_SCANNER";
    public static final String EXTRA_PROPERTIES = "com.honeywell.aidc.extra.EXTRA_PROPERTIES";
    public static final String ACTION_RELEASE_SCANNER = "com.honeywell.aidc.action.ACTION_RELEASE_SCANNER";
    /**
     * This action uses a different namespace from the aidc actions around it, so it must not be
     * folded into that prefix.
     */
    public static final String ACTION_BARCODE_DATA = "com.honeywell.sample.action.BARCODE_DATA";
    public static final String ACTION_CLAIM_SCANNER = "com.honeywell.aidc.action.ACTION_CLAIM_SCANNER";
    public static final String ACTION_CONTROL_SCANNER = "com.honeywell.aidc.action.ACTION_CONTROL_SCANNER";
    public static final String PARAM_SCAN_BROADCAST = "param_scan_broadcast";
    public static final String ENABLE_QR_CODE = "DEC_QR_ENABLED";
    public static final String LAUNCH_BROWSER = "DPR_LAUNCH_BROWSER";
    /**
     * Name of the extra that carries the decoded barcode text in a received broadcast.
     */
    public static final String BARCODE_DATA_PARAM = "data";
    public static final String SCAN_MODE_CONTINUOUS = "continuous";
}
