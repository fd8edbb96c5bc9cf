// Stand-in for OpenCV's Android loader callback (org.opencv.android). OpenCV 4.9.0's Android AAR no
// longer has it, and its natives are for devices; the served org.openpnp:opencv jar runs core/imgproc here.
package org.opencv.android;

public interface LoaderCallbackInterface {

    int SUCCESS = 0;
    int MARKET_ERROR = 2;
    int INSTALL_CANCELED = 3;
    int INCOMPATIBLE_MANAGER_VERSION = 4;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);

    void onPackageInstall(int operation, InstallCallbackInterface callback);
}
