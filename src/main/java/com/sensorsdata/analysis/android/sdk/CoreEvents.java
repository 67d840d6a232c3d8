/*
 * Sends core events straight to the flush queue. trackCoreEvent builds a property object from an
 * id and an optional second value, then enqueues it with true as the last argument, where
 * SensorsDataAPI.trackEventObject passes false.
 */
package com.sensorsdata.analysis.android.sdk;

import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.data.FlushManager;

public class CoreEvents {


    public static void trackCoreEvent(String eventName, String id, String c) {
        // When id is empty this is null, and the null is enqueued as it is.
        JsonObject properties = SensorsDataAPI.buildEventObject(id, c);
        FlushManager.INSTANCE.enqueueEvent(eventName, properties, 0, true);
    }

    /**
     * Each ad format carries three fixed short ids; Unknown uses the same literal for all three.
     */
    public enum Ad {
        Open("q5je", "crhf", "g5j3"), Native("vzah", "h4py", "qtcl"), Banner("exld", "b6bm", "y9c5"),
        Rewarded("gf4v", "t792", "a9e8"), Compound("jyz4", "emks", "ns17"), Interstitial("hjpr", "agjv", "rwfl"),
        MidRectangle("hiiq", "wa0e", "gsxt"), IntersRewarded("cvnr", "mtod", "ez0n"),
        Unknown("Unknown", "Unknown", "Unknown"),;

        Ad(String value1, String value2, String value3) {
            this.secondId = value2;
            this.thirdId = value3;
            this.firstId = value1;
        }

        public final String firstId;
        public final String secondId;
        public final String thirdId;
    }
}
