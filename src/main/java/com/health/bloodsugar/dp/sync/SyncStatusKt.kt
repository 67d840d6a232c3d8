package com.health.bloodsugar.dp.sync

/**
 * 云端task状态
 *
 * @property NET_ERROR 网络异常
 * @property SYNCED 全部同步,本地删除数据上传，云端新增数据下载
 * @property LOCAL_SYNCED 仅本地同步,本地删除数据上传
 */
object Status {
    /**
     * 网络异常
     */
    const val NET_ERROR = 0

    /**
     * 全部同步(本地删除数据上传，云端新增数据下载)
     */
    const val SYNCED = 1

    /**
     * 仅本地同步(本地删除数据上传)
     */
    const val LOCAL_SYNCED = 2

}

/**
 * 同步状态
 *
 * @property ProcessInit 同步初始化
 * @property ProcessSuccess 同步完成
 * @property ProcessFaild 同步失败
 * @property ProcessLoading 同步加载中
 */
object ProcessStatus {

    /**
     * A new value must also be added to the SyncProcessStatus IntDef, or lint flags it on
     * annotated parameters.
     */
    const val ProcessInit = 0

    const val ProcessSuccess = 1

    const val ProcessFaild = 2

    /**
     * Loading is numerically above success and failure, so compare these by equality, not by
     * range.
     */
    const val ProcessLoading = 3

}

/**
 * 删除状态
 *
 * @property DefaultDelete Drive生成本地回收站文件删除
 * @property Deleteing 删除中
 * @property NORMAL          正常状态
 */
object DeleteStatus {

    /**
     * 正常状态
     */

    const val NORMAL = 0

    /**
     * 删除状态-删除了手机上的表基础数据，Drive回收站生成除对应的回收站文件
     */
    const val DefaultDelete = 1

    /**
     * 删除中
     */
    const val Deleteing = 2

}
