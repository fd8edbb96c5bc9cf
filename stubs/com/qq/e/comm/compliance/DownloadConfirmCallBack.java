// Stand-in for Tencent GDT's (com.qq.e, ad SDK, not served) answer to a download confirmation.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {

    void onConfirm();

    void onCancel();
}
