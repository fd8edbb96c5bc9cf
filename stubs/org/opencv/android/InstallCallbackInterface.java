// Stand-in for OpenCV's Android install callback (org.opencv.android; gone from OpenCV 4.9.0's AAR): the
// offer to install the OpenCV Manager app, which the JVM host never makes.
package org.opencv.android;

/**
 * Lacks OpenCV's getPackageName and wait_install.
 */
public interface InstallCallbackInterface {

    void install();

    void cancel();
}
