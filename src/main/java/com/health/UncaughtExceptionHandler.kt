/*
 * Sets up two layers of crash handling for the app process. During construction it uses reflection
 * to reach ActivityThread's main-thread handler mH and replaces its Handler.Callback with
 * MyCallBack. MyCallBack runs H.handleMessage itself and swallows any exception whose cause chain
 * matches the ignored class names or message fragments, after logging it and recording it to
 * Crashlytics. The handler that was the thread default at construction time is then saved.
 * uncaughtException relaunches the app for OutOfMemoryError and DeadSystemException and forwards
 * every other throwable to that saved handler.
 */
package com.health

import android.os.DeadSystemException
import android.os.Handler
import android.os.Message
import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.lang.reflect.Method

/**
 * Constructing an instance changes the whole process, because the main-thread handler hook is
 * installed in init whether or not the instance is later registered anywhere.
 */
class UncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    /**
     * Read once, at the end of init. When it is null, throwables that handleFatalError declines
     * are not forwarded anywhere.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler?

    init {
        // Compared with javaClass.simpleName for an exact match, so the package is ignored and a
        // subclass with a different simple name does not match.
        val ignoredClassNames = setOf(
            "BadForegroundServiceNotificationException",
            "CannotPostForegroundServiceNotificationException",
            "ForegroundServiceDidNotStartInTimeException"
        )
        // Case-sensitive substrings searched in the message of every link in the cause chain. For
        // example, any message containing "com.inmobi.media." anywhere causes suppression.
        val ignoredMessages = setOf(
            "Bad notification(tag=",
            "Context.startForegroundService() did not then call Service.startForeground()",
            "com.onesignal.",
            "com.inmobi.media.",
        )
        // Returns true once the throwable has been logged and recorded as non-fatal, which lets
        // MyCallBack consume the message. Returning false makes MyCallBack rethrow.
        val intercept = { e: Throwable ->
            if (isIgnoredException(e, ignoredClassNames, ignoredMessages)) {
                Log.e(TAG, "hookHandleMessage: ${e.stackTraceToString()}")
                FirebaseCrashlytics.getInstance().recordException(e)
                true
            } else false
        }
        //拦截 app 进程崩溃
        try {
            // 获取 ActivityThread类
            val forName = Class.forName("android.app.ActivityThread")
            //获取到ActivityThread内部类
            val forH = Class.forName("android.app.ActivityThread\$H")
            //拿到ActivityThread类中mH对象的 field 对象
            val field = forName.getDeclaredField("mH")
            //让field的访问权限为true
            field.isAccessible = true

            //从ActivityThread类中 拿到currentActivityThread方法
            val method = forName.getDeclaredMethod("currentActivityThread")
            //执行此方法
            val invoke = method.invoke(null)
            //拿到ActivityThread的静态对象，mH对象的实例（在ActivityThread类中）
            val mH = field[invoke]



            //拿到Handler类中，mCallback这个field对象
            //通过反射设置到自定义的CallBack中
            val field2 = Handler::class.java.getDeclaredField("mCallback")

            //拿到H类中的handleMessage方法
            val handleMessage = forH.getMethod("handleMessage", Message::class.java)

            field2.isAccessible = true
            // Handler.dispatchMessage checks mCallback first and skips H.handleMessage when the
            // callback returns true, so MyCallBack becomes the path by which H handles every
            // message. The H instance and its handleMessage Method are passed in so it can make
            // that call itself.
            field2[mH] = ActivityThreadHook().MyCallBack(mH, handleMessage, intercept)


        } catch (e: Throwable) {
            // Any reflection failure, such as a missing field or method or denied access, leaves
            // mH unchanged. Construction continues and defaultHandler is still assigned.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("hookHandleMessage exp -> " + e.stackTraceToString())
        }

        // 获取系统默认实例并保存
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Keeps a failure inside handleFatalError or the delegate from propagating out of this
        // path. Only Exception is caught, so an Error thrown here still escapes.
        try{
            // 添加额外的错误处理逻辑
            if (!handleFatalError(ex)) {
                // Reached for every throwable except OutOfMemoryError and DeadSystemException,
                // since handleFatalError returns false for all others.
                defaultHandler?.uncaughtException(thread, ex)
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }


    inner class ActivityThreadHook {
        inner class MyCallBack(
            val hObj: Any,
            val method: Method,
            val intercept: ((Throwable) -> Boolean)
        ) : Handler.Callback {
            /**
             * Returning true after a normal call stops Handler from running H.handleMessage a
             * second time for the same message.
             */
            override fun handleMessage(message: Message): Boolean {
                try {
                    // Method.invoke wraps whatever H.handleMessage throws in
                    // InvocationTargetException. This is why isIgnoredException walks the cause
                    // chain instead of testing e alone.
                    method.invoke(hObj, message)
                    return true
                } catch (e: Throwable) {
                    if (intercept(e)) return true
                    // Non-matching exceptions are rethrown as caught, still wrapped, so they leave
                    // message dispatch as before.
                    throw e
                }
            }
        }
    }

    companion object {
        private const val TAG = "ColorUncaughtException"
        /**
         * Returns true if any link from throwable through its causes matches, either by simple
         * class name or by message substring. For example, InvocationTargetException caused by
         * ForegroundServiceDidNotStartInTimeException matches on the second link. Returns false
         * for null.
         */
        private fun isIgnoredException(
            throwable: Throwable?,
            ignoredClassNames: Set<String>,
            ignoredMessagePatterns: Set<String>,
        ): Boolean {
            // 边界条件检查
            if (throwable == null) return false

            // 预处理异常链
            val exceptionChain = generateSequence(throwable) { it.cause }.toList()

            // 逐个检查异常链中的异常
            return exceptionChain.any { current ->
                // 条件1：类名匹配
                val classNameMatch = ignoredClassNames.any { className ->
                    current.javaClass.simpleName == className
                }

                // 条件2：消息模式匹配
                val messageMatch = current.message?.let { message ->
                    ignoredMessagePatterns.any { pattern ->
                        message.contains(pattern, ignoreCase = false)
                    }
                } ?: false

                // 满足任一条件即判定为需忽略
                classNameMatch || messageMatch
            }
        }


        /**
         * 处理Android系统致命异常，执行应用终止
         *
         * 当检测到不可恢复的系统级错误时，提取诊断信息并触发优雅的应用终止流程
         *
         * @param throwable 未捕获的异常对象
         * @return 是否成功处理该异常（通常返回true表示已处理）
         */
        private fun handleFatalError(throwable: Throwable): Boolean {
            // 1. 提取完整的异常堆栈跟踪信息
            val trace = throwable.stackTraceToString()
            // Every throwable is logged at warn level, including those later passed to the default
            // handler.
            Log.w(TAG, trace)

            // 2. 处理系统级内存溢出错误
            if (throwable is OutOfMemoryError) {
                // 2.1 计算并记录内存使用情况
                val runtime = Runtime.getRuntime()
                val maxMemory = runtime.maxMemory() / (1024 * 1024) // 转换为MB

                // Both divisions truncate. With maxMemory at 536,870,912 bytes and freeMemory at
                // 25,165,824 bytes, this gives 512 and 24, and the line reads cur_memory:
                // 488M/512M.
                val curMemory = maxMemory - (runtime.freeMemory() / (1024 * 1024)) // 转换为MB
                val memInfo = "cur_memory: ${curMemory}M/${maxMemory}M"
                Log.d(TAG, memInfo)

                // 2.2 将诊断信息发送至崩溃报告系统
                FirebaseCrashlytics.getInstance().log(memInfo)

                // 2.3 记录内存溢出异常详细信息
                FirebaseCrashlytics.getInstance().recordException(throwable)

                // 2.4 终止应用进程
                AppUtils.relaunchApp(true)
                // Returning true stops uncaughtException from also forwarding the error to
                // defaultHandler.
                return true
            }

            // 3. 处理死系统异常
            if (throwable is DeadSystemException) {


                // 3.1 记录异常并终止应用进程
                FirebaseCrashlytics.getInstance().recordException(throwable)
                // Handled the same way as OutOfMemoryError, but without the memory line.
                AppUtils.relaunchApp(true)
                return true
            }

            // 4. 其他未处理异常
            return false
        }

    }

}
