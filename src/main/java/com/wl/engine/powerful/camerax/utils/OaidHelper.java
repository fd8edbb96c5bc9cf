/*
 * Obtains the device OAID through MdidSdkHelper and hands it, or an "ERROR:" text, to an
 * OaidCallback. The SDK needs a certificate first. initOaid tries a bundled asset, checked as a
 * currently valid X.509 certificate, and downloads one from getCertUrl into getCertDir when the
 * asset is invalid or InitCert fails. After that, initSdk starts the SDK with this object as
 * listener, and the result arrives in onSupport. initSdk and onSupport share errorMessage.
 * requestOaid wires the whole chain: it saves the value and reports first-open and open events.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.wl.engine.powerful.camerax.BaseApp;
import com.wl.engine.powerful.camerax.base.AppConfig;

import callback.FileDownloadCallback;
import model.DownloadProgress;
import model.HttpResponse;
import http.HttpClient;
import request.Request;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

/**
 * Oaid 获取帮助类
 */

public class OaidHelper implements IIdentifierListener {
    private final OaidCallback callback;
    /**
     * Set from InitCert's result; once true, initOaid skips all certificate work on this instance.
     */
    private boolean certLoaded = false;
    /**
     * Reported by onSupport when the supplier is unsupported; initSdk replaces it for each known
     * failure code.
     */
    private String errorMessage = "ERROR:supplier not support";
    /**
     * Passed as the debug flag to InitSdk.
     */
    public boolean debugMode = true;

    /**
     * Computed when the class loads, so BaseApp's application must already exist. The same name is
     * used for the asset lookup and the default download file.
     */
    public static final String certFileName = BaseApp.getApplication().getApplicationContext().getPackageName() + ".cert.pem";

    /**
     * Uses the remotely configured certificate address when one is set; otherwise a default
     * address ending in certFileName.
     */
    public String getCertUrl() {
        if (AppConfig.getConfig() != null && !TextUtils.isEmpty(AppConfig.getConfig().getOaidCert())) {
            return AppConfig.getConfig().getOaidCert();
        }
        return "https://static.oaid-cert.example/oaid_cert/" + certFileName;
    }

    public interface CertCallback {
        void onSuccess(String cert);

        void onError();
    }

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    /**
     * The native library load and the SDK version read are wrapped so a missing library does not
     * stop construction; an UnsatisfiedLinkError from a missing library is caught as well.
     */
    public OaidHelper(OaidCallback callback) {
        // Assigning the callback last still happens when loading fails, because both failure kinds
        // are caught.
        try {
            System.loadLibrary("msaoaidsec");
            int sdk = MdidSdkHelper.SDK_VERSION_CODE;
        } catch (Exception | UnsatisfiedLinkError exception) {
            // ignore
        }
        this.callback = callback;
    }

    /**
     * An empty URL fails at once through onError. Otherwise the file name is taken from the last
     * '/' inclusive, so ".../a.cert.pem" gives "/a.cert.pem". Any old copy is deleted before
     * downloading into getCertDir. On success the callback receives the absolute path of the
     * downloaded file.
     */
    public static void downloadCert(Context context, String certUrl, final CertCallback callback) {
        if (TextUtils.isEmpty(certUrl)) {
            callback.onError();
            return;
        }
        String fileName = certUrl.substring(certUrl.lastIndexOf("/"));
        String path = getCertDir(context);
        File file = new File(path + fileName);
        if (file.exists()) {
            file.delete();
        }

        HttpClient.get(certUrl).tag(context).execute(new FileDownloadCallback(path, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void downloadProgress(DownloadProgress progress) {
                super.downloadProgress(progress);
                float value = progress.fraction;
            }

            @Override
            public void onSuccess(HttpResponse<File> response) {
                String certFilePath = response.body().getAbsolutePath();
                callback.onSuccess(certFilePath);
            }

            @Override
            public void onError(HttpResponse<File> response) {
                super.onError(response);
                callback.onError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Reads the asset line by line and appends '\n' after each line. Any IOException, including a
     * missing asset, yields an empty string, which isCertValid rejects.
     */
    public static String readAssetText(Context appcontext, String name) {
        StringBuilder builder = new StringBuilder();
        try {
            InputStream is = appcontext.getAssets().open(name);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return builder.toString();
    }

    /**
     * Same line-by-line read as readAssetText but from a file path; on an IOException it returns
     * an empty string.
     */
    public static String readFileText(Context appcontext, String file) {
        StringBuilder builder = new StringBuilder();
        try {
            File f = new File(file);
            InputStream is = new FileInputStream(f);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return builder.toString();
    }

    /**
     * Uses the app's external files directory when storage is mounted and that directory is
     * available, and the internal files directory otherwise. It then appends "/cert/" and creates
     * the folder, so the result always ends with a slash.
     */
    public static String getCertDir(Context context) {
        String path = "";

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File fileExt = context.getExternalFilesDir(null);
            if (fileExt != null) {
                path = fileExt.getAbsolutePath();
            } else {
                path = context.getFilesDir().getAbsolutePath();
            }

        } else {
            path = context.getFilesDir().getAbsolutePath();
        }

        path = path + "/cert/";
        File fileCert = new File(path);
        if (!fileCert.exists()) {
            fileCert.mkdirs();
        }
        return path;
    }

    /**
     * A downloaded certificate is validated again before InitCert. initSdk runs after InitCert
     * even if InitCert returned false or threw. An invalid download reports "ERROR:net cert
     * invalid" and a failed download reports "ERROR:download cert error", and in both cases the
     * SDK is never started.
     */
    public void initOaid(final Context context) {
        if (!certLoaded) {
            CertCallback certCallback = new CertCallback() {
                @Override
                public void onSuccess(String cert) {
                    String text = readFileText(context, cert);
                    if (isCertValid(text)) {
                        try {
                            certLoaded = MdidSdkHelper.InitCert(context, readFileText(context, cert));
                        } catch (Error e) {
                            e.printStackTrace();
                        }
                        initSdk(context);
                    } else {
                        callback.onOaid("ERROR:net cert invalid");
                    }
                }

                @Override
                public void onError() {
                    callback.onOaid("ERROR:download cert error");
                }
            };

            String assetsCert = readAssetText(context, certFileName);
            // An invalid bundled certificate switches to the download path. The method returns
            // here, and the SDK is started from certCallback instead.
            if (!isCertValid(assetsCert)) {
                downloadCert(context, getCertUrl(), certCallback);
                return;
            } else {
                try {
                    certLoaded = MdidSdkHelper.InitCert(context, readAssetText(context, certFileName));
                } catch (Error e) {
                    e.printStackTrace();
                }
            }

            // The asset was valid, but InitCert rejected it or threw, so a fresh copy is
            // downloaded.
            if (!certLoaded) {
                downloadCert(context, getCertUrl(), certCallback);
                return;
            }
        }

        // Reached when the certificate was loaded earlier on this instance or the bundled one was
        // accepted.
        initSdk(context);
    }

    public void initSdk(final Context context) {
        try {
            // A 5000 ms timeout. Errors from both SDK calls are caught and printed so the app
            // keeps running.
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error error) {
            error.printStackTrace();

        }
        // Stays 0 if InitSdk throws. Then no code below matches, and nothing reports immediately.
        int result = 0;
        try {
            result = MdidSdkHelper.InitSdk(context, debugMode, this);
        } catch (Error error) {
            error.printStackTrace();
        }

        IdSupplierImpl data = new IdSupplierImpl();
        // Each listed code sets a matching error text and calls onSupport at once with a new
        // IdSupplierImpl. Other results rely on the SDK to call onSupport itself.
        if (result == 1008616) {
            errorMessage = "ERROR:cert not init or check not pass";
            onSupport(data);
        } else if (result == 1008612) {
            errorMessage = "ERROR:device not supported";
            onSupport(data);
        } else if (result == 1008613) {
            errorMessage = "ERROR:failed to load config file";
            onSupport(data);
        } else if (result == 1008611) {
            errorMessage = "ERROR:manufacturer not supported";
            onSupport(data);
        } else if (result == 1008615) {
            errorMessage = "ERROR:sdk call error";
            onSupport(data);
        } else if (result != 1008614 && result != 1008610) {
        }
    }

    /**
     * A null callback makes this do nothing, and a null supplier reports "ERROR:supplier is null".
     * A supported supplier reports its OAID, which may be empty. An unsupported one reports
     * errorMessage: the default text, or the one initSdk set.
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (callback == null) {
            return;
        }
        if (idSupplier == null) {
            callback.onOaid("ERROR:supplier is null");
            return;
        }

        if (idSupplier.isSupported()) {
            String oaid = idSupplier.getOAID();
            callback.onOaid(oaid);

            return;
        } else {
            callback.onOaid(errorMessage);
            return;
        }
    }

    /**
     * Parses the first X.509 certificate from the text and checks that the current time lies
     * within its validity. Parse errors, expiry, not-yet-valid and an empty string all give false.
     */
    public static boolean isCertValid(String cert) {
        boolean valid = false;
        InputStream in = new ByteArrayInputStream(cert.getBytes());
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(in);
            c.checkValidity();
            valid = true;
        } catch (CertificateExpiredException ce) {
            // expired
        } catch (CertificateNotYetValidException ce) {
            // not yet valid
        } catch (CertificateException e) {
            // ignore
        }
        return valid;
    }

    /**
     * Runs the full chain against the application context. The callback turns an empty result into
     * "ERROR:get oaid empty", so AppDataInfoHolder and "save_oaid" always get a non-empty value.
     * The new-user event is sent only while the first-open flag, which defaults to true, is set,
     * and the flag is then cleared. The open event is sent on every callback.
     */
    public static void requestOaid() {
        OaidHelper helper = new OaidHelper(new OaidHelper.OaidCallback() {
            @Override
            public void onOaid(String oaid) {
                if (TextUtils.isEmpty(oaid)) {
                    oaid = "ERROR:get oaid empty";
                }
                AppDataInfoHolder.getAppDataInfo().OAID = oaid;
                SPUtils.getInstance().put("save_oaid", oaid);

                //新用户激活
                boolean isFirstOpen = SPUtils.getInstance().getBoolean(PrefKeys.keyIsFirstOpen, true);
                if (isFirstOpen) {
                    AnalyticsReporter.reportAdEvent(
                            "1001001",
                            "新用户激活",
                            null);
                    AnalyticsReporter.trackEventSimple(AgreementLinks.getAppContext(), "1001001", "新用户激活");
                    SPUtils.getInstance().put(PrefKeys.keyIsFirstOpen, false);
                }
                //用户打开
                AnalyticsReporter.reportAdEvent(
                        "1001002",
                        "用户每日打开",
                        null);
            }
        });
        helper.initOaid(BaseApp.getApplication().getApplicationContext());
    }
}
