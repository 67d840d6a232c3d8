package com.health.bloodsugar;

import androidx.databinding.BindingBuildInfo;

/**
 * DataBinding trigger class.
 * <p>
 * Trigger Data Binding while building APK.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
