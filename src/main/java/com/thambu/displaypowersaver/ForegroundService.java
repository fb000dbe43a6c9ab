package com.thambu.displaypowersaver;

import app.ui.PowerSavingService;

/**
 * The service that MainActivity starts with the delay in LaunchDurationTime.
 */
public class ForegroundService extends PowerSavingService {
}
