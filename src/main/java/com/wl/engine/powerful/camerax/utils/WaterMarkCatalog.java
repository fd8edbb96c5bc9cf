package com.wl.engine.powerful.camerax.utils;

import app.res.DrawableRes;
import app.res.StringRes;

import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;

import constants.WaterMarkIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class WaterMarkCatalog {

    private static HashMap detailMap = new HashMap<>();
    private static List<WaterMarkDetail> detailList = new ArrayList<>();

    public static final String[] uploaderNames = {"\u7396\u6eba\u5814\u55e8\u3064",
            "\u7b11\u770b\u4f60\u7684\u4e11",
            "\u9189\u8ff4\u4e09\u7b19\u5923",
            "\u501f\u95ee\u4eba\u95f4\u6101",
            "\u5fd8\u4e86\u5929\u9ed1\u6697",
            "\u5b64\u5355\u65f6\u7737\u5ff5",
            "\u4e0d\u8d1f\u9752\u6625",
            "\u60c5\u591a\u85cf",
            "\u4e0d\u96e8\u82b1\u72b9\u843d",
            "\u30c5\u5b64\u72ec\u306e"};

    public static HashMap getDetailMap() {
        if (detailMap == null || detailMap.isEmpty()) loadDetails();
        return detailMap;
    }

    public static List getDetailList() {
        if (detailList == null || detailList.isEmpty()) loadDetails();
        return detailList;
    }

    public static void loadDetails() {
        if (detailList == null) detailList = new ArrayList<>();
        detailList.clear();

        List<WaterMarkDetail> simpleDetails = new ArrayList<>();
        List order999Details = new ArrayList<>();
        List normalDetails = new ArrayList<>();

        // The editable "dk" templates are only listed when isAuditMode() is false
        if (!AppStatus.isAuditMode()) {
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_SIMPLE).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.SIMPLE).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple)).setUploader(uploaderNames[3]).setIconRes(DrawableRes.ic_wm_dk_simple).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_SIMPLE_SECOND).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.SIMPLE).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple_second)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple_second)).setUploader(uploaderNames[3]).setIconRes(DrawableRes.ic_wm_dk_simple_second).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_SIMPLE_THIRD).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.SIMPLE).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple_third)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple_third)).setUploader(uploaderNames[3]).setIconRes(DrawableRes.ic_wm_dk_simple_third).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_SIMPLE_LOGO).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.SIMPLE_LOGO).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple_logo)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple_logo)).setUploader(uploaderNames[5]).setIconRes(DrawableRes.ic_wm_dk_simple_logo).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_SIMPLE_FOURTH).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.SIMPLE).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple_fourth)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple_fourth)).setUploader(uploaderNames[5]).setIconRes(DrawableRes.ic_wm_dk_simple_fourth).setEditable(true));

            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_INSPECTION).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.INSPECTION).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_inspection)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_inspection)).setUploader(uploaderNames[8]).setIconRes(DrawableRes.ic_wm_dk_inspection).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_VISITOR).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.VISTOR).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_visitor)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_visitor)).setUploader(uploaderNames[1]).setIconRes(DrawableRes.ic_wm_dk_visitor).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_PROPERTY_INSPECTION).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.PROPERTY_INSPECTION).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_property_inspection)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_property_inspection)).setUploader(uploaderNames[1]).setIconRes(DrawableRes.ic_wm_dk_property_inspection).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_CLEAN).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.CLEAN).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_clean)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_clean)).setUploader(uploaderNames[4]).setIconRes(DrawableRes.ic_wm_dk_clean).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_CONSTRUCTION).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.CONSTRUCTION).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_construction)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_construction)).setUploader(uploaderNames[7]).setIconRes(DrawableRes.ic_wm_dk_construction).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_MAP).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.MAP).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_map)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_map)).setUploader(uploaderNames[2]).setIconRes(DrawableRes.ic_wm_dk_map).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_CONSTRUCTION_PROBLEM).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.CONSTRUCTION_PROBLEM).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_construction_problem)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_construction_problem)).setUploader(uploaderNames[1]).setIconRes(DrawableRes.ic_wm_dk_construction_problem).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_CONSTRUCTION2).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.CONSTRUCTION2).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_construction2)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_construction2)).setUploader(uploaderNames[4]).setIconRes(DrawableRes.ic_wm_dk_construction2).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_LALG).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.LALG).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_lalg)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_lalg)).setUploader(uploaderNames[1]).setIconRes(DrawableRes.ic_wm_dk_lalg).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_MATERIAL_COUNTER).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.MATERIAL_COUNTER).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_material_counter)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_material_counter)).setUploader(uploaderNames[5]).setIconRes(DrawableRes.ic_wm_dk_material_counter).setEditable(true));
            simpleDetails.add(new WaterMarkDetail(WaterMarkIds.DK_SIMPLE_1).setCategory("dk").setEditWaterMarkType(EditWaterMarkType.SIMPLE_1).setTag(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple_1)).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_dk_simple_1)).setUploader(uploaderNames[3]).setIconRes(DrawableRes.ic_wm_dk_simple_1).setEditable(true));
        }

        normalDetails.add(new WaterMarkDetail(WaterMarkIds.FUNNY_FIRST).setCategory("funny").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_funny_first)).setUploader(uploaderNames[3]).setIconRes(DrawableRes.ic_wm_funny_first));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.FUNNY_SECOND).setCategory("funny").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_funny_second)).setUploader(uploaderNames[3]).setIconRes(DrawableRes.ic_wm_funny_second));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.FUNNY_THIRD).setCategory("funny").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_funny_third)).setUploader(uploaderNames[3]).setIconRes(DrawableRes.ic_wm_funny_third));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.FUNNY_FOURTH).setCategory("funny").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_funny_fourth)).setUploader(uploaderNames[2]).setIconRes(DrawableRes.ic_wm_funny_fourth));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.FUNNY_FIFTH).setCategory("funny").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_funny_fifth)).setUploader(uploaderNames[8]).setIconRes(DrawableRes.ic_wm_funny_fifth));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.FUNNY_SIXTH).setCategory("funny").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_funny_sixth)).setUploader(uploaderNames[6]).setIconRes(DrawableRes.ic_wm_funny_sixth));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.FUNNY_SEVENTH).setCategory("funny").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_funny_seventh)).setUploader(uploaderNames[6]).setIconRes(DrawableRes.ic_wm_funny_seventh));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.FUNNY_EIGHTH).setCategory("funny").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_funny_eighth)).setUploader(uploaderNames[6]).setIconRes(DrawableRes.ic_wm_funny_eighth));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.FUNNY_NINTH).setCategory("funny").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_funny_ninth)).setUploader(uploaderNames[6]).setIconRes(DrawableRes.ic_wm_funny_ninth));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.FUNNY_TENTH).setCategory("funny").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_funny_tenth)).setUploader(uploaderNames[6]).setIconRes(DrawableRes.ic_wm_funny_tenth));

        normalDetails.add(new WaterMarkDetail(WaterMarkIds.ART_FIRST).setCategory("art").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_art_first)).setUploader(uploaderNames[3]).setIconRes(DrawableRes.ic_wm_art_first));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.ART_SECOND).setCategory("art").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_art_second)).setUploader(uploaderNames[3]).setIconRes(DrawableRes.ic_wm_art_second));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.ART_THIRD).setCategory("art").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_art_third)).setUploader(uploaderNames[2]).setIconRes(DrawableRes.ic_wm_art_third));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.ART_FOURTH).setCategory("art").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_art_fourth)).setUploader(uploaderNames[8]).setIconRes(DrawableRes.ic_wm_art_fourth));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.ART_FIFTH).setCategory("art").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_art_fifth)).setUploader(uploaderNames[8]).setIconRes(DrawableRes.ic_wm_art_fifth));

        normalDetails.add(new WaterMarkDetail(WaterMarkIds.TRAVEL_FIRST).setCategory("travel").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_travel_first)).setUploader(uploaderNames[9]).setIconRes(DrawableRes.ic_wm_travel_first));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.TRAVEL_SECOND).setCategory("travel").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_travel_second)).setUploader(uploaderNames[5]).setIconRes(DrawableRes.ic_wm_travel_second));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.TRAVEL_THIRD).setCategory("travel").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_travel_third)).setUploader(uploaderNames[5]).setIconRes(DrawableRes.ic_wm_travel_third));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.TRAVEL_FOURTH).setCategory("travel").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_travel_fourth)).setUploader(uploaderNames[5]).setIconRes(DrawableRes.ic_wm_travel_fourth));

        normalDetails.add(new WaterMarkDetail(WaterMarkIds.SEASON_FIRST).setCategory("season").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_season_first)).setUploader(uploaderNames[5]).setIconRes(DrawableRes.ic_wm_season_first));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.SEASON_SECOND).setCategory("season").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_season_second)).setUploader(uploaderNames[1]).setIconRes(DrawableRes.ic_wm_season_second));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.SEASON_THIRD).setCategory("season").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_season_third)).setUploader(uploaderNames[1]).setIconRes(DrawableRes.ic_wm_season_third));
        normalDetails.add(new WaterMarkDetail(WaterMarkIds.SEASON_FOURTH).setCategory("season").setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_season_fourth)).setUploader(uploaderNames[0]).setIconRes(DrawableRes.ic_wm_season_fourth));

        order999Details.add(new WaterMarkDetail(WaterMarkIds.NONE_FUNNY_FIRST).setCategory("funny").setEditWaterMarkType(EditWaterMarkType.NONE_FUNNY).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_none_funny_first)).setUploader(uploaderNames[4]).setIconRes(DrawableRes.ic_wm_none_funny_first));
        order999Details.add(new WaterMarkDetail(WaterMarkIds.NONE_FUNNY_SECOND).setCategory("funny").setEditWaterMarkType(EditWaterMarkType.NONE_FUNNY).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_none_funny_second)).setUploader(uploaderNames[2]).setIconRes(DrawableRes.ic_wm_none_funny_second));
        order999Details.add(new WaterMarkDetail(WaterMarkIds.NONE_FUNNY_THIRD).setCategory("funny").setEditWaterMarkType(EditWaterMarkType.NONE_FUNNY).setTitle(AgreementLinks.getAppContext().getString(StringRes.wm_none_funny_third)).setUploader(uploaderNames[3]).setIconRes(DrawableRes.ic_wm_none_funny_third));

        detailList.addAll(simpleDetails);
        // NONE_FUNNY entries go in front of the other non-editable ones
        normalDetails.addAll(0, WatermarkUtils.sortByOrder(order999Details));
        detailList.addAll(normalDetails);

        if (detailMap == null) detailMap = new HashMap<>();
        if (!detailMap.isEmpty()) detailMap.clear();
        for (WaterMarkDetail detail : detailList) {
            detailMap.put(detail.getId(), detail);
        }
    }
}
