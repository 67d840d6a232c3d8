/*
 * Handles child-view clicks in two sleep-animal lists, and listenerType decides which one. Type 0
 * treats the adapter and activity as those of SleepAnimalAllActivity and opens the animal's
 * article in SleepFaqDetailActivity. Any other value treats them as those of
 * SleepAnimalHistoryActivity and opens SleepAnimalActivity at the end time of the animal's last
 * sleep record. The three fields are set once at construction and read on every click. The clicked
 * row's ListData is found by position, and a row with no animal or no article id does nothing.
 */
package com.health.bloodsugar.business.animal.activity;

import android.view.View;

import androidx.core.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.health.bloodsugar.dp.table.SleepAnimalEntity;
import com.health.bloodsugar.dp.table.SleepEntity;
import com.health.bloodsugar.network.entity.resp.SleepArticles;
import com.health.bloodsugar.track.EventReport;
import com.health.bloodsugar.ui.adapter.BaseDataAdapter;
import com.health.bloodsugar.ui.base.BaseActivity;
import com.health.bloodsugar.ui.sleep.article.SleepFaqDetailActivity;

import kotlin.collections.CollectionsKt;

public final class SleepAnimalItemClickListener implements OnItemChildClickListener {
    // 0: list of all animals, otherwise: animal history list
    public final int listenerType;
    public final BaseDataAdapter adapter;
    public final BaseActivity activity;

    public SleepAnimalItemClickListener(BaseDataAdapter baseDataAdapter, BaseActivity baseActivity, int i) {
        this.listenerType = i;
        this.adapter = baseDataAdapter;
        this.activity = baseActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = this.listenerType;
        BaseActivity baseActivity = this.activity;
        BaseDataAdapter baseDataAdapter = this.adapter;
        switch (i2) {
            case 0:
                String articleDesc;
                SleepAnimalAllActivity.RvAdapter rvAdapter = (SleepAnimalAllActivity.RvAdapter) baseDataAdapter;
                SleepAnimalAllActivity sleepAnimalAllActivity = (SleepAnimalAllActivity) baseActivity;
                // The position indexes the adapter's current data list, so it must be within that
                // list's size.
                SleepAnimalEntity sleepAnimalEntity = ((ListData) rvAdapter.getData().get(i)).getAnimal();
                if (sleepAnimalEntity != null) {
                    Number articleId = sleepAnimalEntity.getArticleId();
                    if (articleId != null) {
                        long longValue = articleId.longValue();
                        // The event is reported only after both null checks pass, so clicks on
                        // rows without an article are not counted.
                        EventReport.reportEvent("SleepAnimals_AnimalList_Click");
                        SleepFaqDetailActivity.Companion companion = SleepFaqDetailActivity.Companion;
                        int toIntSafe = (int) longValue;
                        String articleDesc2 = sleepAnimalEntity.getArticleDesc();
                        // A missing description or cover URL is passed on as an empty string
                        // instead of null.
                        articleDesc = articleDesc2 == null ? "" : articleDesc2;
                        String coverUrl = sleepAnimalEntity.getCoverUrl();
                        coverUrl = coverUrl == null ? "" : coverUrl;
                        SleepFaqDetailActivity.Companion.startFromSleep(sleepAnimalAllActivity, new SleepArticles(articleDesc, toIntSafe, coverUrl, -1, "", 3, 0), new Pair[0]);
                        return;
                    }
                }
                return;
            default:
                SleepAnimalHistoryActivity.RvAdapter rvAdapter2 = (SleepAnimalHistoryActivity.RvAdapter) baseDataAdapter;
                SleepAnimalHistoryActivity sleepAnimalHistoryActivity = (SleepAnimalHistoryActivity) baseActivity;
                SleepAnimalEntity sleepAnimalEntity2 = ((ListData) rvAdapter2.getData().get(i)).getAnimal();
                if (sleepAnimalEntity2 != null) {
                    Number articleId2 = sleepAnimalEntity2.getArticleId();
                    if (articleId2 != null) {
                        articleId2.longValue();
                        EventReport.reportEvent("SleepAnimals_History_Animals_Click");
                        SleepAnimalActivity.Companion companion2 = SleepAnimalActivity.Companion;
                        // CollectionsKt.last throws NoSuchElementException when the animal has no
                        // sleep entities; the order of that list decides which record's end time
                        // is used.
                        long endTime = ((SleepEntity) CollectionsKt.last(sleepAnimalEntity2.getSleepEntities())).getEndTime();
                        SleepAnimalActivity.Companion.start(sleepAnimalHistoryActivity, 0, endTime);
                        return;
                    }
                }
                return;
        }
    }
}
