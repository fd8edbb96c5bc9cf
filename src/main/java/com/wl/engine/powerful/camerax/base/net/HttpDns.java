/*
 * A custom OkHttp DNS resolver that, for one backend host, merges system DNS results with a list
 * of fixed IPs and orders them by recorded request timings. The IPs come from the stored config's
 * comma-separated ips value, or from UrlHelper.HTTP_BAK_IP when that value is empty. Timings are
 * read per address through AppConfig.getNetTestRes, which is where NetTestInterceptor stores them.
 * Any other host, and any error in the custom path, falls back to a plain system lookup.
 * OkHttpHelp.initOkHttp installs this resolver on the shared client.
 */
package com.wl.engine.powerful.camerax.base.net;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.ConfigBean;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

public class HttpDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            if ("api.backend.example".equals(hostname)) {
                ConfigBean configBean = AppConfig.getConfig();
                String[] ips;
                if (!TextUtils.isEmpty(configBean.getIps())) {
                    // The string is split on commas only, so entries keep any surrounding spaces;
                    // an entry that fails to resolve is skipped below.
                    ips = configBean.getIps().split(",");
                } else {
                    ips = UrlHelper.HTTP_BAK_IP;
                }
                List<InetAddress> inetAddresses = new ArrayList<>();
                // A system DNS failure is ignored so that the fixed IPs can still be returned. If
                // both sources give nothing, an empty list is returned.
                try {
                    inetAddresses.addAll(Dns.SYSTEM.lookup(hostname));
                } catch (UnknownHostException ignored) {
                }
                for (String ip : ips) {
                    try {
                        // Addresses that duplicate the system results are added again; no entries
                        // are removed.
                        inetAddresses.add(InetAddress.getByName(ip));
                    } catch (UnknownHostException ignored) {
                    }
                }
                // 按测速结果排序
                Collections.sort(inetAddresses, (o1, o2) -> {
                    // A timing of -1 marks a failed request, as NetTestInterceptor stores it. A
                    // positive timing sorts ahead of a zero timing, and both sort ahead of -1.
                    // Among positive timings the smaller one comes first. A zero timing beats a
                    // positive one only when that one is over 5000. Examples: t1=120 with t2=300
                    // returns -1, so o1 goes first; t1=0 with t2=8000 returns -1; t1=0 with t2=300
                    // returns 1. Equal values return 1, never 0.
                    try {
                        long t1 = AppConfig.getNetTestRes(o1.getHostAddress());
                        long t2 = AppConfig.getNetTestRes(o2.getHostAddress());
                        if (t2 == -1) {// 请求失败
                            if (t1 == -1)
                                return 1;
                            return -1;
                        } else if (t2 == 0) {
                            if (t1 > 0) {
                                return -1;
                            } else {
                                return 1;
                            }
                        } else if (t2 > 0) {
                            if (t1 > 0) {
                                if (t2 > t1) {
                                    return -1;
                                } else {
                                    return 1;
                                }
                            } else if (t1 == 0) {
                                if (t2 > 5000L) {
                                    return -1;
                                } else {
                                    return 1;
                                }
                            } else {
                                return 1;
                            }
                        } else {
                            return 1;
                        }
                    } catch (Throwable e) {

                    }
                    // This line is reached only when reading a timing throws; it places o1 after
                    // o2.
                    return 1;
                });
                return inetAddresses;
            }
        } catch (Throwable t) {
        }
        // Other host names resolve through the system DNS. So does any Throwable in the custom
        // path, for example from a null config.
        return Dns.SYSTEM.lookup(hostname);
    }
}
