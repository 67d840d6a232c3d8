/*
 * A Runnable tied to one BounceScrollView and a mode that is fixed at construction; run() chooses
 * its work by switching on that mode.
 */
package com.health.bloodsugar.ui.widget;

import android.util.Log;

// mode 0 does nothing; any other mode logs the scrolling state
public final class ScrollTask implements Runnable {

     public final int mode;
     public final BounceScrollView scrollView;

     public ScrollTask(BounceScrollView scrollView,int mode) {
         this.mode = mode;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                break;

            default:
                Log.d("","[CustomNestedScrollView]->SCROLLING 正在滚动中");
                boolean isScrolling = scrollView.scrolling;
                break;
        }


    }
}
