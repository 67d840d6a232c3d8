/*
 * Reorders a list so that after every n free items comes one non-free item not yet used, then
 * appends any leftovers, up to the original size. Example with n=2, free F1 F2 F3 and non-free N1
 * N2: the loop gives F1 F2 N1 F3, then N2 is appended. With n of 0 or less the count never
 * matches, so all free items come first.
 */
package com.health.bloodsugar.ext

import com.health.bloodsugar.model.BaseSortBean

fun interleaveFree(
	n: Int,
	list: List<BaseSortBean>
): ArrayList<BaseSortBean> {
	val resultList = ArrayList<BaseSortBean>()
	val totalSize = list.size

	// 分别获取 isFree 为 true 和 false 的列表
	val freeItems = list.filter { it.isSortFree() }
	val nonFreeItems = list.filter { !it.isSortFree() }

	// 遍历 freeItems 列表并按规则添加元素
	var freeItemCount = 0
	for (freeItem in freeItems) {
		if (resultList.size < totalSize) {
			resultList.add(freeItem)
			freeItemCount++
			if (freeItemCount == n) {
				if (resultList.size < totalSize) {
					// Membership uses equals, so an item equal to one already placed is skipped.
					nonFreeItems.find { it !in resultList }?.let { resultList.add(it) }
				}
				freeItemCount = 0 // 重置计数器
			}
		} else {
			break
		}
	}

	// 如果 resultList 长度小于原始列表长度，追加剩余的 freeItems 和 nonFreeItems
	if (resultList.size < totalSize) {
		for (freeItem in freeItems) {
			if (resultList.size >= totalSize) break
			if (freeItem !in resultList) {
				resultList.add(freeItem)
			}
		}
		for (nonFreeItem in nonFreeItems) {
			if (resultList.size >= totalSize) break
			if (nonFreeItem !in resultList) {
				resultList.add(nonFreeItem)
			}
		}
	}

	return resultList
}
