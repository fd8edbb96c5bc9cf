/*
 * Sends analytics events for membership purchases, template saves, watermark and picture entries,
 * guide screens and home-page actions, with one static method per event. Each event sent goes
 * through appContext and then to AnalyticsReporter: either trackEvent with an event id and a
 * description, or trackEventWithMap with the same plus a parameter map holding one entry. Event
 * ids are written as ints and turned into decimal strings. Many methods share one id and differ
 * only in the map value or description, so editing a label changes how reports group. The class
 * holds no fields, so its methods can be called in any order.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报工具类
 * 提供各种统计事件的上报方法
 */
public abstract class EventReporter {
    /**
     * 获取应用上下文
     *
     * @return 应用上下文
     */
    private static Context appContext() {
        // The context is looked up again on every report instead of being kept in a field, which
        // is why the class itself keeps no state.
        return AgreementLinks.getAppContext();
    }

    /**
     * 上报事件：用户点击会员套餐1
     */
    public static void reportMemberSet1Clicked() {
        // A new map is built on every call, so no two events ever share or change one another's
        // parameters.
        Map<String, String> params = new HashMap<>();
        // The key is always the string "1" for the package clicks. The value is the only thing in
        // the map that says which package was chosen.
        params.put(String.valueOf(1), "点击套餐1");
        // Packages 1 to 4, the free trial and both subscription outcomes all go under event id
        // 110005. Only the map value and the description tell them apart.
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110005),
                "用户点击选择会员套餐1", params);
    }

    /**
     * 上报事件：用户点击会员套餐2
     */
    public static void reportMemberSet2Clicked() {
        // Same pattern as package 1. Only the label "点击套餐2" and the description change.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(1), "点击套餐2");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110005),
                "用户点击选择会员套餐2", params);
    }

    /**
     * 上报事件：用户点击会员套餐3
     */
    public static void reportMemberSet3Clicked() {
        // Same pattern as package 1, with the label "点击套餐3".
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(1), "点击套餐3");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110005),
                "用户点击选择会员套餐3", params);
    }

    /**
     * 上报事件：用户点击会员套餐4
     */
    public static void reportMemberSet4Clicked() {
        // Same pattern as package 1, with the label "点击套餐4".
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(1), "点击套餐4");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110005),
                "用户点击选择会员套餐4", params);
    }

    /**
     * 上报事件：用户点击会员套餐5
     */
    public static void reportMemberSet5Clicked() {
        // Unlike packages 1 to 4, package 5 is sent without a map. Its 110005 events therefore
        // carry no "1" key, and a report grouping 110005 by that key finds no value for it.
        AnalyticsReporter.trackEvent(appContext(),
                String.valueOf(110005),
                "用户点击选择会员套餐5");
    }

    /**
     * 上报事件：用户点击免费试用
     */
    public static void reportFreeTrialClicked() {
        // The free-trial click uses id 110005 and key "1", so it groups with the package clicks
        // and is told apart by "点击免费试用".
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(1), "点击免费试用");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110005),
                "用户点击免费试用", params);
    }

    /**
     * 上报事件：用户点击会员中心的立即开通
     */
    public static void reportInstantExperienceClicked() {
        // The membership-centre open action has its own id, 101034, and no parameters, so it is
        // counted apart from the 110005 group.
        AnalyticsReporter.trackEvent(appContext(),
                String.valueOf(101034),
                "用户点击会员中心的立即开通");
    }

    /**
     * 上报事件：用户点击免费试用后，订阅成功
     */
    public static void reportSubscribeSucceeded() {
        // The subscription result also lands on 110005. Success and failure are separated only by
        // the values "订阅成功" and "订阅失败".
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(1), "订阅成功");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110005),
                "用户点击免费试用后，订阅成功", params);
    }

    /**
     * 上报事件：用户点击免费试用后，订阅失败
     */
    public static void reportSubscribeFailed() {
        // Mirror of reportSubscribeSucceeded with the failure label. Callers must pick exactly one
        // of the two for each outcome, or the same attempt is counted twice.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(1), "订阅失败");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110005),
                "用户点击免费试用后，订阅失败", params);
    }

    /**
     * 上报事件：用户付费成功
     */
    public static void reportPaymentSucceeded() {
        // Payment success, payment cancel and membership-centre exit each have their own id
        // (101035, 101036, 101037) and no parameters.
        AnalyticsReporter.trackEvent(appContext(),
                String.valueOf(101035),
                "用户付费成功");
    }

    /**
     * 上报事件：用户取消付费
     */
    public static void reportPaymentCancelled() {
        // The cancel event has no map, so nothing in the event says which package was being
        // bought.
        AnalyticsReporter.trackEvent(appContext(),
                String.valueOf(101036),
                "用户取消付费");
    }

    /**
     * 上报事件：会员中心退出
     */
    public static void reportMemberCenterExited() {
        // Sent with id 101037 and no parameters, so the event carries only its id and description.
        AnalyticsReporter.trackEvent(appContext(),
                String.valueOf(101037),
                "用户退出会员中心");
    }

    /**
     * 上报事件：用户选择完成【地图水印模板】并保存图片
     */
    public static void reportMapWatermarkTemplateSaved(boolean freezeClick) {
        // The template-saved methods come in pairs. The plain one reports under id 110003 and the
        // "Event" one under 110006, with the same key and label.
        Map<String, String> params = new HashMap<>();
        // The key is derived from the flag: freezeClick true gives "2" and false gives "1". For
        // example, reportMapWatermarkTemplateSaved(true) sends {"2": "使用地图水印模板"}.
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用地图水印模板");
        // Id 110003 collects saves from every template. The label value is the only field naming
        // which template was used.
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了地图水印模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【地图水印模板】并保存图片
     */
    public static void reportMapWatermarkTemplateSavedEvent(boolean freezeClick) {
        // Same payload as reportMapWatermarkTemplateSaved, but under id 110006. A caller invoking
        // both sends two separate events.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用地图水印模板");
        // Only this id differs from the 110003 method above. The description and label are
        // identical, so the id alone separates the two streams.
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了地图水印模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【施工记录模板】并保存图片
     */
    public static void reportConstructionRecordTemplateSaved(boolean freezeClick) {
        // Follows the same flag-to-key rule: reportConstructionRecordTemplateSaved(false) sends
        // {"1": "使用施工记录模板"} under 110003.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用施工记录模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了施工记录模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【施工记录模板】并保存图片
     */
    public static void reportConstructionRecordTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用施工记录模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了施工记录模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【施工问题模板】并保存图片
     */
    public static void reportConstructionIssueTemplateSaved(boolean freezeClick) {
        // Paired with reportConstructionIssueTemplateSavedEvent, which sends the same map under
        // 110006.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用施工问题模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了施工问题模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【施工问题模板】并保存图片
     */
    public static void reportConstructionIssueTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用施工问题模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了施工问题模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【物业巡逻模板】并保存图片
     */
    public static void reportPropertyPatrolTemplateSaved(boolean freezeClick) {
        // The property patrol pair follows the same 110003/110006 split.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用物业巡逻模板");
        // The description has a "1" after the template name while the map label does not. Anything
        // matching on these strings must use each exactly as written.
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了物业巡逻模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【物业巡逻模板】并保存图片
     */
    public static void reportPropertyPatrolTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用物业巡逻模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了物业巡逻模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【经纬度模板】并保存图片
     */
    public static void reportGeoCoordinateTemplateSaved(boolean freezeClick) {
        // The coordinate-template pair uses the label "使用经纬度模板" on both ids.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用经纬度模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了经纬度模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【经纬度模板】并保存图片
     */
    public static void reportGeoCoordinateTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用经纬度模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了经纬度模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【客户拜访模板】并保存图片
     */
    public static void reportClientVisitTemplateSaved(boolean freezeClick) {
        // The client-visit pair also has a "1" in the description but not in the label.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用客户拜访模板");
        // Only the id 110003 separates this event from its 110006 twin below.
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了客户拜访模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【客户拜访模板】并保存图片
     */
    public static void reportClientVisitTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用客户拜访模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了客户拜访模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【物业管理模板】并保存图片
     */
    public static void reportPropertyManagementTemplateSaved(boolean freezeClick) {
        // The property-management pair follows the same flag rule and the same id split.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用物业管理模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了物业管理模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【物业管理模板】并保存图片
     */
    public static void reportPropertyManagementTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用物业管理模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了物业管理模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【拍照计数模板】并保存图片
     */
    public static void reportPhotoCountTemplateSaved(boolean freezeClick) {
        // The photo-count pair: true maps to key "2" and false to key "1" on both ids.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用拍照计数模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了拍照计数模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【拍照计数模板】并保存图片
     */
    public static void reportPhotoCountTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用拍照计数模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了拍照计数模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【执勤巡逻模板】并保存图片
     */
    public static void reportDutyPatrolTemplateSaved(boolean freezeClick) {
        // The duty-patrol pair, again with a "1" in the description but not in the label.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用执勤巡逻模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了执勤巡逻模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【执勤巡逻模板】并保存图片
     */
    public static void reportDutyPatrolTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用执勤巡逻模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了执勤巡逻模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【钉钉模板1】并保存图片
     */
    public static void reportDingTalkTemplate1Saved(boolean freezeClick) {
        // The numbered templates 1 to 4 here each get their own label. The digit in the label is
        // the only thing that separates them on 110003 and 110006.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用钉钉模板1");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了钉钉模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【钉钉模板1】并保存图片
     */
    public static void reportDingTalkTemplate1SavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用钉钉模板1");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了钉钉模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【钉钉模板2】并保存图片
     */
    public static void reportDingTalkTemplate2Saved(boolean freezeClick) {
        // Numbered template 2. Its payload matches template 1's except for the digit.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用钉钉模板2");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了钉钉模板2并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【钉钉模板2】并保存图片
     */
    public static void reportDingTalkTemplate2SavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用钉钉模板2");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了钉钉模板2并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【钉钉模板3】并保存图片
     */
    public static void reportDingTalkTemplate3Saved(boolean freezeClick) {
        // Numbered template 3, same flag-to-key rule.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用钉钉模板3");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了钉钉模板3并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【钉钉模板3】并保存图片
     */
    public static void reportDingTalkTemplate3SavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用钉钉模板3");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了钉钉模板3并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【钉钉模板4】并保存图片
     */
    public static void reportDingTalkTemplate4Saved(boolean freezeClick) {
        // Numbered template 4, the last of this numbered series.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用钉钉模板4");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了钉钉模板4并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【钉钉模板4】并保存图片
     */
    public static void reportDingTalkTemplate4SavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用钉钉模板4");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了钉钉模板4并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【飞书模板1】并保存图片
     */
    public static void reportFeishuTemplate1Saved(boolean freezeClick) {
        // A separate single-numbered template pair with its own label prefix.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用飞书模板1");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了飞书模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【飞书模板1】并保存图片
     */
    public static void reportFeishuTemplate1SavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用飞书模板1");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了飞书模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【工程记录】并保存图片
     */
    public static void reportEngineeringRecordTemplateSaved(boolean freezeClick) {
        // The description uses "工程记录模板1" while the label drops the "1".
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用工程记录模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了工程记录模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【工程记录】并保存图片
     */
    public static void reportEngineeringRecordTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用工程记录模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了工程记录模板1并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【实拍水印模板】并保存图片
     */
    public static void reportRealShotWatermarkTemplateSaved(boolean freezeClick) {
        // The real-shot watermark pair, with identical label text on both ids.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用实拍水印模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了实拍水印模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【实拍水印模板】并保存图片
     */
    public static void reportRealShotWatermarkTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用实拍水印模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了实拍水印模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【自定义标签】并保存图片
     */
    public static void reportCustomTagTemplateSaved(boolean freezeClick) {
        // The custom-tag pair. The label adds "模板" to the name, which the Javadoc title leaves
        // out.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用自定义标签模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了自定义标签模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【自定义标签】并保存图片
     */
    public static void reportCustomTagTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用自定义标签模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了自定义标签模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【水印标签】并保存图片
     */
    public static void reportWatermarkTagTemplateSaved(boolean freezeClick) {
        // The watermark-tag pair, the last of the template-saved methods.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用水印标签模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户使用了水印标签模板并保存图片", params);
    }

    /**
     * 上报事件：用户选择完成【水印标签】并保存图片
     */
    public static void reportWatermarkTagTemplateSavedEvent(boolean freezeClick) {
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "使用水印标签模板");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户使用了水印标签模板并保存图片", params);
    }

    /**
     * 上报事件：用户点击底部tab栏中间的【拍照】按钮
     */
    public static void reportCameraButtonClicked() {
        // The centre camera tab click has its own id, 101015, and no parameters.
        AnalyticsReporter.trackEvent(appContext(),
                String.valueOf(101015),
                "用户点击底部tab栏中间的拍照按钮");
    }

    /**
     * 上报事件：用户点击【水印】按钮
     */
    public static void reportWatermarkClicked(boolean freezeClick) {
        // The watermark button click shares 110003 with the template saves. The label "点击水印"
        // separates it from them.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "点击水印");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110003),
                "用户点击水印按钮", params);
    }

    /**
     * 上报事件：用户点击【水印】按钮
     */
    public static void reportWatermarkClickedAgain(boolean freezeClick) {
        // Twin of reportWatermarkClicked under 110006. It takes the same flag and builds the same
        // map.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "点击水印");
        // The id is the only difference from reportWatermarkClicked, matching the 110003/110006
        // split used by the template pairs.
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110006),
                "用户点击水印按钮", params);
    }


    /**
     * 上报事件：用户查看首页的任意使用教程
     */
    public static void reportTutorialClick() {
        // Any tutorial view is reported under the single id 101014. Nothing in the event says
        // which tutorial was opened.
        AnalyticsReporter.trackEvent(appContext(),
                String.valueOf(101014),
                "用户查看首页的任意使用教程");
    }

    /**
     * 上报事件：用户点击任意精选水印
     */
    public static void reportWaterMarkClick(boolean freezeClick) {
        // Id 110002 collects the featured-watermark, AI, edit-entry and picture-page events. Each
        // is told apart by its label.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "精选水印");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110002),
                "用户点击任意精选水印", params);
    }

    /**
     * 上报事件：用户进入AI识水印入口
     */
    public static void reportAiWaterMarkClick(boolean freezeClick) {
        // With freezeClick true this sends {"2": "AI识水印"} on 110002.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "AI识水印");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110002),
                "用户进入AI识水印入口", params);
    }

    /**
     * 上报事件：用户进入水印修改入口
     */
    public static void reportTakePictureClick(boolean freezeClick) {
        // Reports the watermark-modify entry with the label "水印修改" on 110002.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "水印修改");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110002),
                "用户进入水印修改入口", params);
    }

    /**
     * 上报事件：用户进入我的页面
     */
    public static void reportPageShow() {
        // Id 110004 groups the "mine"-page events. Each one uses the fixed key "1" without a flag.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(1), "我的页面");
        // The "mine" page entry is one of the 110004 events, separated by the label "我的页面".
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110004),
                "用户进入我的页面", params);
    }

    /**
     * 上报事件：用户进入图片拼接页面
     */
    public static void reportMultiPickerOpen(boolean freezeClick) {
        // Opening the stitch page and clicking its entry (reportMultiPickClick) send the same
        // label on the same id. Only the description differs.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "图片拼接");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110002),
                "用户进入图片拼接页面", params);
    }

    /**
     * 上报事件：用户进入图片编辑页面
     */
    public static void reportSinglePickerOpen(boolean freezeClick) {
        // The editing page open and the editing entry click send identical maps on 110002, so they
        // differ only in the description.
        Map<String, String> params = new HashMap<>();
        // The value here is the literal "004", not a text label. reportSinglePickClick and
        // reportVipClick send the same literal.
        params.put(String.valueOf(freezeClick ? 2 : 1), "004");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110002),
                "用户进入图片编辑页面", params);
    }

    /**
     * 上报事件：用户点击图片拼接入口
     */
    public static void reportMultiPickClick(boolean freezeClick) {
        // The same label "图片拼接" as reportMultiPickerOpen, so grouping by value merges page opens
        // with entry clicks.
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "图片拼接");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110002),
                "用户点击图片拼接入口", params);
    }

    /**
     * 上报事件：用户点击图片编辑入口
     */
    public static void reportSinglePickClick(boolean freezeClick) {
        // Same "004" map as reportSinglePickerOpen, with the flag choosing key "1" or "2".
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(freezeClick ? 2 : 1), "004");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110002),
                "用户点击图片编辑入口", params);
    }

    /**
     * 上报事件：用户进入会员页
     */
    public static void reportMemberPageEntered() {
        // Entering the membership page also lands on 110005, next to the package clicks, with the
        // value "会员页".
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(1), "会员页");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110005),
                "用户进入会员页", params);
    }

    /**
     * 上报事件：用户点击会员中心入口
     */
    public static void reportVipClick() {
        // The membership-centre entry click is on 110004 with key "1". Its value is the shared
        // literal "004".
        Map<String, String> params = new HashMap<>();
        // This "004" is the same literal as on 110002, but under a different id, so the two don't
        // mix in reports grouped by id.
        params.put(String.valueOf(1), "004");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110004),
                "用户点击会员中心入口", params);
    }

    /**
     * 上报事件：用户点击帮助中心按钮
     */
    public static void reportContactClick() {
        // The help-centre click is on 110004, separated by the label "帮助中心".
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(1), "帮助中心");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110004),
                "用户点击帮助中心按钮", params);
    }

    /**
     * 上报事件：用户点击我的水印按钮
     */
    public static void reportWatermarkClick() {
        // The "my watermark" click is on 110004, separated by "我的水印".
        Map<String, String> params = new HashMap<>();
        params.put(String.valueOf(1), "我的水印");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110004),
                "用户点击我的水印按钮", params);
    }

    /**
     * 上报事件：用户点击引导图（第1到第3张）的继续按钮，其他位置不上报
     */
    public static void reportGuideContinueClicked(boolean freezeClick, int viewPagePosition) {
        // The map is built before the switch, so for positions without a case it is created and
        // then dropped without being sent.
        Map<String, String> params = new HashMap<>();
        // Only positions 0, 1 and 2 report. Any other value, including negatives or 3 and up,
        // matches no case and sends nothing.
        switch (viewPagePosition) {
            case 0:
                // The position counts from zero but labels count from one. For example, position 1
                // reaches this path's sibling and sends "点击继续2" for the second image.
                params.put(String.valueOf(1), "点击继续1");
                AnalyticsReporter.trackEventWithMap(appContext(),
                        String.valueOf(110001),
                        "用户点击第1张图的继续按钮", params);
                // Each case ends in break. Without it, position 0 would fall into case 1,
                // overwrite key "1" and send a second event.
                break;

            case 1:
                // The key is fixed at "1" in every case, so the step shows only in the label and
                // description.
                params.put(String.valueOf(1), "点击继续2");
                AnalyticsReporter.trackEventWithMap(appContext(),
                        String.valueOf(110001),
                        "用户点击第2张图的继续按钮", params);
                break;

            case 2:
                // Position 2 is the last one reported, giving "点击继续3" on 110001.
                params.put(String.valueOf(1), "点击继续3");
                AnalyticsReporter.trackEventWithMap(appContext(),
                        String.valueOf(110001),
                        "用户点击第3张图的继续按钮", params);
                // The last break stops the third image's report from running past the end of the
                // switch.
                break;
        }
    }


    /**
     * 上报事件：用户点击视频引导页的立即体验按钮
     */
    public static void reportVideoGuideExperienceClicked() {
        // The video-guide events use ids 101001 to 101003 with no parameters. The open, close and
        // experience actions are each their own id.
        AnalyticsReporter.trackEvent(appContext(),
                String.valueOf(101003), "用户点击视频引导页的立即体验按钮");
    }

    /**
     * 上报事件：用户关闭开屏视频引导页
     */
    public static void reportSplashVideoClosed() {
        // Closing the splash video is 101002, between the open (101001) and experience (101003)
        // events.
        AnalyticsReporter.trackEvent(appContext(),
                String.valueOf(101002), "用户关闭开屏视频引导页");
    }

    /**
     * 上报事件：用户进入开屏视频引导页
     */
    public static void reportGuideVideoOpened() {
        // Entering the splash video page is 101001, the first id in this guide sequence.
        AnalyticsReporter.trackEvent(appContext(), String.valueOf(101001),
                "用户进入开屏视频引导页");
    }

    /**
     * 上报事件：用户进入自由相机首页
     */
    public static void reportHomeShown() {
        // Showing the home page is 101007, with no parameters.
        AnalyticsReporter.trackEvent(appContext(), String.valueOf(101007),
                "用户进入自由相机首页");
    }

    /**
     * 上报事件：用户点击首页的banner图
     */
    public static void reportBannerClick() {
        // A banner click is 101008. Nothing in the event says which banner was tapped.
        AnalyticsReporter.trackEvent(appContext(), String.valueOf(101008),
                "用户点击首页的banner图");
    }

    /**
     * 上报事件：用户点击跳过并使用有限版本（关闭三图引导）
     */
    public static void reportGuideStartClick(boolean freezeClick) {
        // Shares id 110001 with the guide continue clicks, so skipping the guide and stepping
        // through it fall in one group.
        Map<String, String> params = new HashMap<>();
        // The key is fixed at "1" whatever freezeClick is. The value "关闭三图引导" separates this skip
        // from the "点击继续" steps on 110001.
        params.put(String.valueOf(1), "关闭三图引导");
        AnalyticsReporter.trackEventWithMap(appContext(),
                String.valueOf(110001),
                "用户点击跳过并使用有限版本", params);
    }
}
