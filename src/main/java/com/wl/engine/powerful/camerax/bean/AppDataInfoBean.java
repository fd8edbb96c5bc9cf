package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

//app 信息
public class AppDataInfoBean extends BaseBean {

    //app 名称
    public String AppName;

    //app 包名
    public String AppPackageName;

    //app 版本号
    public long VersionCode;

    //app 版本名
    public String AppVersionName;

    //sdk版本
    public int SDKVersion;

    //渠道名
    public String ChannelName;

    //UUID
    public String UUID;

    //UserAgent
    public String UserAgent;

    //MacAddress
    public String MacAddress;

    //UserIDofAllies
    public String AndroidId;

    //sign
    public String sign;

    //sdk增量更新编号
    public String SDKIncremental;

    //OAID
    public String OAID;

    //IMEI
    public String IMEI;

    //ClientId
    public String ClientId;

    //SDK类型
    public String sdktype;

    //系统型号
    public String SystemModel;

    //gaid
    public String gaid;

    //adsdkid
    public String adsdkid;

    //APN类型
    public int APNType;

    //Surprise  主题包名（空为默认）
    public String Surprise;

    //RoMiui  Ro.miui.ui.version.name
    public String RoMiui;
}
