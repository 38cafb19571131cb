// Stand-in for codeinstall's com.project.codeinstallsdk.inter.ReceiptCallBack (install attribution
// is an outside service, not served): the answer of CodeInstall calls.
package com.project.codeinstallsdk.inter;

import com.project.codeinstallsdk.model.Transfer;

public interface ReceiptCallBack {
    void onResponse(Transfer transfer);
}
