/*
 * Runnable that, when run, passes the captured view model's viewModelScope to BuildersKt.c. With
 * it go MainDispatcherLoader.a and a new PayViewModel$loadGoods$1$2$1$1 block built from the view
 * model and goods list.
 */
package com.health.bloodsugar.business.pay.viewmodel;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class PayGoodsLoader implements Runnable {
    public final List goods;
    public final PayViewModel viewModel;

    public PayGoodsLoader(PayViewModel payViewModel, List list) {
        this.viewModel = payViewModel;
        this.goods = list;
    }

    @Override
    public final void run() {
        PayViewModel viewModel = this.viewModel;
        // viewModelScope is cancelled when the view model is cleared, so work started in it does
        // not outlive the view model.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        DefaultScheduler scheduler = Dispatchers.a;
        BuildersKt.c(viewModelScope, MainDispatcherLoader.a, null, new PayViewModel$loadGoods$1$2$1$1(viewModel, goods, null), 2);
    }
}
