package com.o4s.honeywell.model;

/**
 * Response of "/logout". No caller reads it, so it maps no fields.
 */
public class LogoutResponse {
}
