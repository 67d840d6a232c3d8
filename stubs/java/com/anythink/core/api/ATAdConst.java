// Stands in for the AnyThink (TopOn) SDK's ATAdConst: the currency of a client-side bid.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY { USD }
}
