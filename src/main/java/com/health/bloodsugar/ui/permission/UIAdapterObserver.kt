/*
 * Holds one MutableLiveData of PermissionInfo, created without a value, for observers.
 */
package com.health.bloodsugar.ui.permission

import androidx.lifecycle.MutableLiveData

class UIAdapterObserver {
     val permissionInfo: MutableLiveData<PermissionInfo> = MutableLiveData()
}
