// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (XPopup is not served): the options
// XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public int maxWidth;
    public int maxHeight;
}
