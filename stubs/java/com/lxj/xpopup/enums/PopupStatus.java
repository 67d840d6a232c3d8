// Stand-in for the XPopup library (not served): where a popup is in its life.
package com.lxj.xpopup.enums;

public enum PopupStatus { Show, Showing, Dismiss, Dismissing }
