package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' api client (not served here): a handle that Games is given.
 */
public class GoogleApiClient {
}
