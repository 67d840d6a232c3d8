package com.common.android.coroutinehttp.lib

/** A reply whose code is not ok; [code] and [msg] are the server's. */
class ApiException(val code: Int, val msg: String) : Exception("code=$code, msg=$msg")
