// Stand-in for Tencent GDT's (com.qq.e, ad SDK, not served) hook that asks the user before an ad starts
// downloading an app.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {

    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
