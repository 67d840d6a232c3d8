// Stand-in for the KunMinX music player library (not served): starts or stops the app's player service.
package com.kunminx.player.contract;

public interface IServiceNotifier {
    void notifyService(boolean startOrStop);
}
