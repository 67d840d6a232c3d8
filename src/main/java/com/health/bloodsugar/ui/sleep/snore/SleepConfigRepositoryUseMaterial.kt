/*
 * Picks the sleep material to use: the one whose videoUrl matches the tag saved in MMKV, otherwise
 * the first one in the list. A saved pick is kept only when its own lock and the lock of its
 * linked music or noise allow it. Otherwise the first entry is used.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.dp.table.SleepMaterialEntity
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import com.health.bloodsugar.utils.MMKVUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 查找当前使用的素材，已选素材被锁定时重置。
 * @param materialList 素材列表（null 或空时返回 null）
 */
internal suspend fun findUseMaterial(
    scope: CoroutineScope,
    materialList: List<SleepMaterialEntity>?,
): SleepMaterialEntity? {
    val list = materialList ?: return null
    if (list.isEmpty()) return null
    // 从持久化读取已选素材标签
    val saved = MMKVUtils.getStringOrDefault("key_sleep_material_use_tag", "", true)
    // An empty stored tag means no saved pick.
    val savedMaterial =
        if (saved.isEmpty()) null else list.firstOrNull { it.videoUrl == saved }
    var useMaterial: SleepMaterialEntity? = savedMaterial ?: list.first()

    // 已选素材不可用时回退到默认素材
    fun resetMaterial() {
        // Changes only the local choice; the stored tag is left as it is.
        useMaterial = list.first()
    }

    // 没有找到已保存的素材时直接使用默认素材，不再检查锁定状态
    val material: SleepMaterialEntity = savedMaterial ?: return useMaterial
    // Only a SKIP lock on the material itself lets it stay; any other value resets it.
    when (material.lock()) {
        LockType.SKIP -> {
            // musicType 1 checks the first sound against its category's music list; other types
            // look up musicId in the mixed noise list.
            if (material.musicType == 1) {
                val sound = material.soundList?.firstOrNull()
                if (sound != null) {
                    val category4 =
                        MusicCategory.values().firstOrNull { it.id == sound.categoryId }
                            ?: MusicCategory.ASMR
                    // Writes the category and loaded music list onto the entity from the caller's
                    // list.
                    material.musicCategory = category4
                    val musicList = MusicRepository.getList2(category4)
                    material.musicList = musicList
                    val music2 = material.musicList?.firstOrNull { it.id == sound.id }
                    // Resets only when the matching music is found and isn't SKIP; with no match
                    // the saved material stays.
                    if (music2 != null && music2.lock() != LockType.SKIP) {
                        resetMaterial()
                    }
                }
            } else {
                val noise = NoiseRepository.getMixedNoiseList().firstOrNull { it.id == material.musicId }
                // As above: a missing noise keeps the saved material.
                if (noise != null && noise.lock() != LockType.SKIP) {
                    resetMaterial()
                }
            }
        }
        else -> resetMaterial()
    }
    return useMaterial
}
