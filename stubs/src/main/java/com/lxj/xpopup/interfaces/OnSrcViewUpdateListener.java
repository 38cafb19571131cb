// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSrcViewUpdateListener (XPopup is not served).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    /** Called when the viewer pages to position, so the caller can point it at that thumbnail. */
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
