/*
 * Holds server-sent app configuration as plain fields with read-only getters. There are no
 * setters, so nothing in this class changes a value once it is filled in. An int switch that is
 * left unset stays 0 and matches none of the listed codes. Strings left unset stay null, and
 * booleans stay false.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseJson;

/**
 * The app's switches and links from the server's config/configinfo; stored by AppConfig.saveConfig.
 */
public class ConfigBean extends BaseJson {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving a new id when fields are
     * added or removed, provided the type is serialized at all.
     */
    private static final long serialVersionUID = 1L;
    /** WeChat app id; replaces WxConfig.appId when set. */
    private String wechatId;
    /** ad channel (0 = default). */
    private int adChannel;
    /** backup IPs for the backend host, comma-separated. */
    private String ips;
    /** 1 = feature gates check login before VIP. */
    private int loginFirstIfNeed;
    /** 1 = features need an SMS login first. */
    private int smsLogin;
    /** 1 = app-store review mode. */
    private int auditMode;
    /** 1 = pay screens cannot be left by back; 3 = skip the pay guide. */
    private int forcePayMode;
    /** after the splash: 1 = pay guide video, 2 = guide pages. */
    private int splashGuideMode;
    /** 1 = VIP centre offers the free trial. */
    private int freeTrial;
    /** 1 = settings offer the free trial. */
    private int showTrialOnSetting;
    /** 1 = the free trial may be taken again. */
    private int freeTimeNoLimit2;
    /** delay in ms before the user info is refreshed once more. */
    private int freeTime2;
    /** 1 = VIP purchase needs the agreement ticked. */
    private int showVipPolicy;
    /** 1 = mine shows "my watermarks". */
    private int showCustomerHelp;
    /** customer service WeChat QR code image URL. */
    private String customerWeQrCode;
    /** customer service page URL. */
    private String contactService;
    /** tutorial page URL. */
    private String aiWaterMarkTutorial;
    /** tutorial page URL. */
    private String mfyWaterMarkTutorial;
    /** tutorial page URL. */
    private String picConcatTutorial;
    /** tutorial page URL. */
    private String picEditTutorial;
    /** guide page image URL. */
    private String pageGuideCover1;
    /** guide page image URL. */
    private String pageGuideCover2;
    /** guide page image URL. */
    private String pageGuideCover3;
    /** OAID certificate URL. */
    private String oaidCert;
    /** 1 = upload error logs. */
    private int postLog;
    /** minutes in background before the splash shows again (0 = 10). */
    private int isWakeUpThe;
    /** watermarks scale about their centre. */
    private boolean scaleMarkInCenter;
    /** weather service key. */
    private String qweather_api_key;

    public String getWechatId() {
        return wechatId;
    }

    public int getAdChannel() {
        return adChannel;
    }

    /**
     * Returned unsplit. Callers must split it on commas and must handle null when the field was
     * never filled.
     */
    public String getIps() {
        return ips;
    }

    /**
     * Only 1 carries the listed meaning; 0, the value of an unset field, and any other number
     * leave the gate unselected.
     */
    public int getLoginFirstIfNeed() {
        return loginFirstIfNeed;
    }

    public int getSmsLogin() {
        return smsLogin;
    }

    public int getAuditMode() {
        return auditMode;
    }

    /**
     * Only 1 and 3 carry meaning. The default 0 and any other value select neither behaviour.
     */
    public int getForcePayMode() {
        return forcePayMode;
    }

    /**
     * Values other than 1 or 2, including 0, match neither listed guide.
     */
    public int getSplashGuideMode() {
        return splashGuideMode;
    }

    public int getFreeTrial() {
        return freeTrial;
    }

    public int getShowTrialOnSetting() {
        return showTrialOnSetting;
    }

    public int getFreeTimeNoLimit2() {
        return freeTimeNoLimit2;
    }

    /**
     * In milliseconds: a value of 5000 makes the extra refresh come five seconds later.
     */
    public int getFreeTime2() {
        return freeTime2;
    }

    public int getShowVipPolicy() {
        return showVipPolicy;
    }

    public int getShowCustomerHelp() {
        return showCustomerHelp;
    }

    public String getCustomerWeQrCode() {
        return customerWeQrCode;
    }

    public String getContactService() {
        return contactService;
    }

    public String getAiWaterMarkTutorial() {
        return aiWaterMarkTutorial;
    }

    public String getMfyWaterMarkTutorial() {
        return mfyWaterMarkTutorial;
    }

    public String getPicConcatTutorial() {
        return picConcatTutorial;
    }

    public String getPicEditTutorial() {
        return picEditTutorial;
    }

    public String getPageGuideCover1() {
        return pageGuideCover1;
    }

    public String getPageGuideCover2() {
        return pageGuideCover2;
    }

    public String getPageGuideCover3() {
        return pageGuideCover3;
    }

    public String getOaidCert() {
        return oaidCert;
    }

    public int getPostLog() {
        return postLog;
    }

    /**
     * Returns the raw value. The rule that 0 means 10 is not applied here, so every caller must
     * apply it itself.
     */
    public int getIsWakeUpThe() {
        return isWakeUpThe;
    }

    /**
     * A boolean field left out of the reply stays false.
     */
    public boolean isScaleMarkInCenter() {
        return scaleMarkInCenter;
    }

    public String getQweather_api_key() {
        return qweather_api_key;
    }
}
