package com.thambu.displaypowersaver;

import app.ui.BindingDurationActivity;

/**
 * The launcher activity.
 */
public class MainActivity extends BindingDurationActivity {
}
