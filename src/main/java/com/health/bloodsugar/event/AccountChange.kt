package com.health.bloodsugar.event

/**
 * 登陆注销或者login ID改变
 */
class AccountChange(val isChangeUid: Boolean)
