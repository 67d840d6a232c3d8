package com.health.bloodsugar.ui.sleep.music.fragment;

import com.health.bloodsugar.ui.adapter.BaseDataAdapter;

public final class MusicListRefreshTask implements Runnable {
    public final MusicListFragment fragment;

    public MusicListRefreshTask(MusicListFragment musicListFragment) {
        this.fragment = musicListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseDataAdapter<?> adapter = fragment.getAdapter();
        if (adapter != null) {
            adapter.refreshEnabled = true;
        }
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
