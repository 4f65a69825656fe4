package com.privovik.sts.service;

/**
 * The location reporting started by the main screen (MainFragment); it behaves exactly like
 * LocationService, and the two share one report interval, so running both does not report twice.
 */
public class SendLocationService extends LocationService {
}
