package com.o4s.honeywell.model;

/**
 * Response of "scans/". No caller reads it, so it maps no fields.
 */
public class ScanHistoryResponse {
}
