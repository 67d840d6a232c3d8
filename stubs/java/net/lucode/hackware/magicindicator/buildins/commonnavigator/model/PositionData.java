// Stand-in for the MagicIndicator library (not served): where one title sits in the strip.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    /**
     * Holds no content bounds, unlike the library's PositionData.
     */
    public int mLeft, mTop, mRight, mBottom;
}
