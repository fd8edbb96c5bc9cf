/*
 * Turns a WaterMarkDetail into the ordered list of EditItem rows that describe which fields a
 * watermark offers and what each one holds. getEditItems first rebuilds a shared static cache of
 * every built-in row from the detail's values, show flags and string resources. It then calls one
 * per-type builder, which copies chosen keys out of that cache in display order, and appends
 * custom fields stored in AppPrefs for the watermark id. Finally, if AppPrefs holds a saved id
 * list for that id, that list filters and reorders the result. The builders read only the cache,
 * so they depend on initEditItemCache having run earlier in the same call.
 */
package com.wl.engine.powerful.camerax.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.EditItem;
import com.wl.engine.powerful.camerax.bean.local.SortEditItem;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;

import constants.WaterMarkIds;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds only static members, and no instance is created here; being abstract keeps it from being
 * created directly with new.
 */
public abstract class WaterMarkItemFactory {

    /**
     * Keyed by the same string ids the builders look up. Only initEditItemCache writes to it,
     * clearing and refilling it at the start of each getEditItems call, so it holds rows for the
     * last detail passed in. Each refill creates new EditItem objects, so lists returned by
     * earlier calls keep their own items and are not changed by a later refill.
     */
    private static HashMap<String, EditItem> editItemCache = new HashMap<>();

    /*房屋入户验房*/
    private static LinkedHashMap<String, EditItem> buildPropertyInspectionItems(WaterMarkDetail waterMarkDetail) {
        // Insertion order here becomes the default display order when no saved order exists. Every
        // key looked up below is filled by initEditItemCache, so no null values enter this map.
        // This list alone carries the OPERATOR, PATROL and PATROL_THEME rows together with
        // PATROL_CONTENT.
        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();

        tagItems.put("TIME", editItemCache.get("TIME"));

        tagItems.put("OPERATOR", editItemCache.get("OPERATOR"));
        tagItems.put("PATROL", editItemCache.get("PATROL"));

        tagItems.put("PATROL_THEME", editItemCache.get("PATROL_THEME"));
        tagItems.put("PATROL_CONTENT", editItemCache.get("PATROL_CONTENT"));

        tagItems.put("WEATHER", editItemCache.get("WEATHER"));

        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        tagItems.put("LALO", editItemCache.get("LALO"));
        tagItems.put("REMARKS", editItemCache.get("REMARKS"));

        return tagItems;
    }
    /*文明工地*/

    private static LinkedHashMap<String, EditItem> buildCleanItems(WaterMarkDetail waterMarkDetail) {

        // Puts TITLE right after TIME and ends with TENEMENT. This is the only builder that uses
        // TITLE, WORKCONTENT, WORKAREA, HEADER and TENEMENT, so those cached rows are built on
        // every call but reach the result only for the CLEAN type.
        LinkedHashMap<String, EditItem> editItems = new LinkedHashMap<>();

        editItems.put("TIME", editItemCache.get("TIME"));

        editItems.put("TITLE", editItemCache.get("TITLE"));

        editItems.put("WORKCONTENT", editItemCache.get("WORKCONTENT"));

        editItems.put("WORKAREA", editItemCache.get("WORKAREA"));

        editItems.put("HEADER", editItemCache.get("HEADER"));

        editItems.put("WEATHER", editItemCache.get("WEATHER"));

        editItems.put("LALO", editItemCache.get("LALO"));

        editItems.put("REMARKS", editItemCache.get("REMARKS"));

        editItems.put("TENEMENT", editItemCache.get("TENEMENT"));

        return editItems;
    }
    /*建筑某一课题*/

    private static LinkedHashMap<String, EditItem> buildConstruction2Items(WaterMarkDetail waterMarkDetail) {
        // Shares its first five keys with buildConstructionItems, then goes straight to WEATHER,
        // with no header rows and no ALTITUDE. After the divider it lists three department rows
        // plus SIDEONCHECK and TELEPHONE, which no other builder uses, for fifteen entries in all.
        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();

        tagItems.put("BRAND_LOGO", editItemCache.get("BRAND_LOGO"));

        tagItems.put("PROJECT_NAME", editItemCache.get("PROJECT_NAME"));

        tagItems.put("TIME", editItemCache.get("TIME"));

        tagItems.put("CONSTRUCTION_AREA", editItemCache.get("CONSTRUCTION_AREA"));

        tagItems.put("CONSTRUCTION_CONTENT", editItemCache.get("CONSTRUCTION_CONTENT"));

        tagItems.put("WEATHER", editItemCache.get("WEATHER"));

        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        tagItems.put("LALO", editItemCache.get("LALO"));

        tagItems.put("REMARKS", editItemCache.get("REMARKS"));

        // The divider row has no title or value; in list order it sits between the site rows above
        // and the department rows below, and it keeps that place unless a saved order moves or
        // drops it.
        tagItems.put("divider", editItemCache.get("divider"));

        tagItems.put("BUILD_DEPA", editItemCache.get("BUILD_DEPA"));

        tagItems.put("MANAGE_DEPA", editItemCache.get("MANAGE_DEPA"));

        tagItems.put("CONSTRUCTION_DEPA", editItemCache.get("CONSTRUCTION_DEPA"));
        tagItems.put("SIDEONCHECK", editItemCache.get("SIDEONCHECK"));
        tagItems.put("TELEPHONE", editItemCache.get("TELEPHONE"));

        return tagItems;
    }
    /*建筑施工质量水印*/

    private static LinkedHashMap<String, EditItem> buildConstructionItems(WaterMarkDetail waterMarkDetail) {
        // The longest built-in list at eighteen entries, and the only one with DESIGN_DEPA and
        // SURVEY_DEPA. It includes both header rows and ALTITUDE, which the CONSTRUCTION2 list
        // leaves out.
        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();

        tagItems.put("BRAND_LOGO", editItemCache.get("BRAND_LOGO"));

        tagItems.put("PROJECT_NAME", editItemCache.get("PROJECT_NAME"));

        tagItems.put("TIME", editItemCache.get("TIME"));

        tagItems.put("CONSTRUCTION_AREA", editItemCache.get("CONSTRUCTION_AREA"));

        tagItems.put("CONSTRUCTION_CONTENT", editItemCache.get("CONSTRUCTION_CONTENT"));

        tagItems.put("CONSTRUCTION_HEADER", editItemCache.get("CONSTRUCTION_HEADER"));

        tagItems.put("MANAGE_HEADER", editItemCache.get("MANAGE_HEADER"));

        tagItems.put("WEATHER", editItemCache.get("WEATHER"));

        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        tagItems.put("ALTITUDE", editItemCache.get("ALTITUDE"));

        tagItems.put("LALO", editItemCache.get("LALO"));

        tagItems.put("REMARKS", editItemCache.get("REMARKS"));

        tagItems.put("divider", editItemCache.get("divider"));

        tagItems.put("BUILD_DEPA", editItemCache.get("BUILD_DEPA"));

        tagItems.put("MANAGE_DEPA", editItemCache.get("MANAGE_DEPA"));

        tagItems.put("CONSTRUCTION_DEPA", editItemCache.get("CONSTRUCTION_DEPA"));

        tagItems.put("DESIGN_DEPA", editItemCache.get("DESIGN_DEPA"));

        tagItems.put("SURVEY_DEPA", editItemCache.get("SURVEY_DEPA"));

        return tagItems;
    }
    /*施工问题整改*/

    private static LinkedHashMap<String, EditItem> buildConstructionProblemItems(WaterMarkDetail waterMarkDetail) {
        // The only builder with PROJECT_CD, placed between the project name and the time, and with
        // CONSTRUCTION_PROBLEM. After the divider it keeps just CONSTRUCTION_DEPA of the
        // department rows, for fifteen entries.
        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();

        tagItems.put("BRAND_LOGO", editItemCache.get("BRAND_LOGO"));

        tagItems.put("PROJECT_NAME", editItemCache.get("PROJECT_NAME"));

        tagItems.put("PROJECT_CD", editItemCache.get("PROJECT_CD"));

        tagItems.put("TIME", editItemCache.get("TIME"));

        tagItems.put("CONSTRUCTION_AREA", editItemCache.get("CONSTRUCTION_AREA"));

        tagItems.put("CONSTRUCTION_CONTENT", editItemCache.get("CONSTRUCTION_CONTENT"));

        tagItems.put("CONSTRUCTION_PROBLEM", editItemCache.get("CONSTRUCTION_PROBLEM"));

        tagItems.put("CONSTRUCTION_HEADER", editItemCache.get("CONSTRUCTION_HEADER"));

        tagItems.put("MANAGE_HEADER", editItemCache.get("MANAGE_HEADER"));

        tagItems.put("WEATHER", editItemCache.get("WEATHER"));

        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        tagItems.put("LALO", editItemCache.get("LALO"));

        tagItems.put("REMARKS", editItemCache.get("REMARKS"));

        tagItems.put("divider", editItemCache.get("divider"));

        tagItems.put("CONSTRUCTION_DEPA", editItemCache.get("CONSTRUCTION_DEPA"));

        return tagItems;
    }

    /*构建自定义字段item*/
    private static LinkedHashMap<String, EditItem> buildCustomItems(WaterMarkDetail waterMarkDetail) {
        // Returns an empty map when AppPrefs has no CustomItem for this watermark id, or when its
        // list is null or empty, so getEditItems then appends nothing.
        LinkedHashMap<String, EditItem> editItemLinkedHashMap = new LinkedHashMap<>();
        CustomItem customItem = AppPrefs.getCustomItem(waterMarkDetail.getId());
        if (customItem != null) {
            if (null != customItem.getList() && customItem.getList().size() > 0) {
                for (CustomItem.Data data : customItem.getList()) {
                    // Every custom row shares the eid CUSTOMER_EDIT, so the per-field id travels
                    // in cusId. The check state, title and value come straight from the stored
                    // data. The desc is blank rather than the edit hint the built-in rows use, and
                    // the type follows the detail.
                    EditItem editItem = new EditItem()
                            .setEditContentType(EditContentType.CUSTOMER_EDIT)
                            .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                            .setEid("CUSTOMER_EDIT")
                            .setCusId(data.getId())
                            .setCheck(data.isOpen())
                            .setTitle(data.getTitle())
                            .setDesc("")
                            .setValue(data.getContent());
                    // Keyed by the stored field id. If two entries share an id, the later one
                    // replaces the earlier value but stays in the earlier position, because
                    // re-putting an existing key keeps LinkedHashMap insertion order. For example,
                    // ids a, b, a give two rows, a then b, with a holding the third entry's data.
                    editItemLinkedHashMap.put(data.getId(), editItem);
                }
            }
        }
        return editItemLinkedHashMap;
    }


    /**
     * Example: a SIMPLE detail with two custom fields and no saved order yields TIME, OPERATOR,
     * WEATHER, TAKE_PIC_ADDR and LALO, then the two custom rows, seven in all. The detail's id
     * must be non-null, because initEditItemCache calls getBrandLogoPath, which calls equals on
     * that id.
     */
    public static List<EditItem> getEditItems(WaterMarkDetail waterMarkDetail) {
        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();
        // This must run before the switch. Every builder only reads editItemCache, so skipping or
        // moving this step would hand them rows from the previous detail, or nulls on the first
        // call.
        initEditItemCache(waterMarkDetail);
        // A switch on an enum throws NullPointerException if the type is null. A type with no case
        // here, such as DIVIDER, adds no built-in rows, leaving only the custom ones.
        switch (waterMarkDetail.getEditWaterMarkType()) {
            case NONE_FUNNY:
                tagItems.putAll(buildNoneFunnyItems(waterMarkDetail));
                break;
            case SIMPLE:
                tagItems.putAll(buildSimpleItems(waterMarkDetail));
                break;
            case SIMPLE_1:
                tagItems.putAll(buildSimple1Items(waterMarkDetail));
                break;
            case SIMPLE_LOGO:
                tagItems.putAll(buildSimpleLogoItems(waterMarkDetail));
                break;
            case MAP:
                tagItems.putAll(buildMapItems(waterMarkDetail));
                break;
            // The LALG type is served by the side-take-pic builder. That builder alone starts with
            // SIDE_TAKE_PIC_WATERMARK and PHONE.
            case LALG:
                tagItems.putAll(buildSideTakePicItems(waterMarkDetail));
                break;
            case CLEAN:
                tagItems.putAll(buildCleanItems(waterMarkDetail));
                break;

            // VISTOR is the enum constant name as declared; it routes to the visitor builder.
            case VISTOR:
                tagItems.putAll(buildVisitorItems(waterMarkDetail));
                break;

            case INSPECTION:
                tagItems.putAll(buildInspectionItems(waterMarkDetail));
                break;

            case CONSTRUCTION:
                tagItems.putAll(buildConstructionItems(waterMarkDetail));
                break;
            case CONSTRUCTION2:
                tagItems.putAll(buildConstruction2Items(waterMarkDetail));
                break;
            case MATERIAL_COUNTER:
                tagItems.putAll(buildMaterialCounterItems(waterMarkDetail));
                break;
            case PROPERTY_INSPECTION:
                tagItems.putAll(buildPropertyInspectionItems(waterMarkDetail));
                break;
            case CONSTRUCTION_PROBLEM:
                tagItems.putAll(buildConstructionProblemItems(waterMarkDetail));
                break;
        }
        // Custom rows go after the built-in ones. putAll overwrites matching keys, so a custom id
        // equal to a built-in key, say TIME, would replace that built-in row while keeping its
        // earlier position.
        tagItems.putAll(buildCustomItems(waterMarkDetail));

        List<EditItem> itemList = new ArrayList<>();

        // A saved order, if present, decides which items are shown and in what order
        SortEditItem sortEditItem = AppPrefs.getSortEditItem(waterMarkDetail.getId());
        // A null or empty saved list falls back to the natural order below, so an empty saved
        // order never hides every row.
        if (sortEditItem != null && sortEditItem.getIds() != null && !sortEditItem.getIds().isEmpty()) {
            for (String s : sortEditItem.getIds()) {
                // Saved ids that match no current item are skipped, and any item whose key is
                // absent from the saved list is left out entirely. So a custom field whose id the
                // saved list lacks stays hidden. Example: saved ids LALO, TIME, x against a SIMPLE
                // map give just the LALO and TIME items. A repeated saved id adds the same item
                // object twice.
                EditItem editItem = tagItems.get(s);
                if (editItem != null)
                    itemList.add(editItem);
            }
        } else {
            // Without a saved order the list follows builder insertion order, with custom rows
            // last.
            itemList.addAll(tagItems.values());
        }

        return itemList;
    }

    /**
     * Chooses rows by watermark id rather than by type. An id matching none of the three known ids
     * gets an empty map, so only custom rows remain. Because each comparison calls equals on the
     * constant, a null id simply falls through here.
     */
    private static LinkedHashMap<String, EditItem> buildNoneFunnyItems(WaterMarkDetail waterMarkDetail) {

        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();
        if (WaterMarkIds.securityCodeMarkId.equals(waterMarkDetail.getId())) {
            tagItems.put("WATERMARK_NAME", editItemCache.get("WATERMARK_NAME"));
            tagItems.put("SECURITY_CODE", editItemCache.get("SECURITY_CODE"));
        } else if (WaterMarkIds.realtimeMarkId.equals(waterMarkDetail.getId())) {
            // The realtime-mark watermark pairs its text row with the alpha row; the alpha-logo
            // watermark below reuses the same alpha row with BRAND_LOGO.
            tagItems.put("REALTIME_MARK", editItemCache.get("REALTIME_MARK"));
            tagItems.put("REAL_TIME_MARK_ALPHA", editItemCache.get("REAL_TIME_MARK_ALPHA"));
        } else if (WaterMarkIds.alphaLogoMarkId.equals(waterMarkDetail.getId())) {
            tagItems.put("REAL_TIME_MARK_ALPHA", editItemCache.get("REAL_TIME_MARK_ALPHA"));
            tagItems.put("BRAND_LOGO", editItemCache.get("BRAND_LOGO"));
        }
        return tagItems;
    }

    /**
     * A shorter patrol list than the property-inspection one: PATROL_CONTENT only, with no
     * OPERATOR, PATROL or PATROL_THEME row.
     */
    private static LinkedHashMap<String, EditItem> buildInspectionItems(WaterMarkDetail waterMarkDetail) {
        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();

        tagItems.put("TIME", editItemCache.get("TIME"));

        tagItems.put("PATROL_CONTENT", editItemCache.get("PATROL_CONTENT"));

        tagItems.put("WEATHER", editItemCache.get("WEATHER"));

        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        tagItems.put("LALO", editItemCache.get("LALO"));

        tagItems.put("REMARKS", editItemCache.get("REMARKS"));

        return tagItems;
    }

    private static LinkedHashMap<String, EditItem> buildSideTakePicItems(WaterMarkDetail waterMarkDetail) {
        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();

        tagItems.put("SIDE_TAKE_PIC_WATERMARK", editItemCache.get("SIDE_TAKE_PIC_WATERMARK"));
        tagItems.put("PHONE", editItemCache.get("PHONE"));
        tagItems.put("TIME", editItemCache.get("TIME"));

        tagItems.put("WEATHER", editItemCache.get("WEATHER"));

        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        // ALTITUDE appears only here and in the CONSTRUCTION list, placed just before LALO in
        // both.
        tagItems.put("ALTITUDE", editItemCache.get("ALTITUDE"));

        tagItems.put("LALO", editItemCache.get("LALO"));

        tagItems.put("REMARKS", editItemCache.get("REMARKS"));

        return tagItems;
    }

    /**
     * The only builder with the MAP row, which sits after the address and before WEATHER.
     */
    private static LinkedHashMap<String, EditItem> buildMapItems(WaterMarkDetail waterMarkDetail) {

        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();

        tagItems.put("TIME", editItemCache.get("TIME"));

        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        tagItems.put("MAP", editItemCache.get("MAP"));

        tagItems.put("WEATHER", editItemCache.get("WEATHER"));

        tagItems.put("LALO", editItemCache.get("LALO"));

        tagItems.put("REMARKS", editItemCache.get("REMARKS"));

        return tagItems;
    }

    /**
     * COUNTER_TYPE comes first, ahead of TIME. This is the only builder with the material name,
     * unit, length and checker rows.
     */
    private static LinkedHashMap<String, EditItem> buildMaterialCounterItems(WaterMarkDetail waterMarkDetail) {
        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();

        tagItems.put("COUNTER_TYPE", editItemCache.get("COUNTER_TYPE"));

        tagItems.put("TIME", editItemCache.get("TIME"));

        tagItems.put("MATERIAL_NAME", editItemCache.get("MATERIAL_NAME"));

        tagItems.put("UNIT", editItemCache.get("UNIT"));

        tagItems.put("LENGTH", editItemCache.get("LENGTH"));

        tagItems.put("CHECKER", editItemCache.get("CHECKER"));

        tagItems.put("WEATHER", editItemCache.get("WEATHER"));

        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        tagItems.put("LALO", editItemCache.get("LALO"));

        tagItems.put("REMARKS", editItemCache.get("REMARKS"));

        return tagItems;
    }

    /**
     * Five common rows. Unlike the SIMPLE list, it has REMARKS and no OPERATOR.
     */
    private static LinkedHashMap<String, EditItem> buildSimple1Items(WaterMarkDetail waterMarkDetail) {

        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();
        tagItems.put("TIME", editItemCache.get("TIME"));
        tagItems.put("WEATHER", editItemCache.get("WEATHER"));
        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));
        tagItems.put("LALO", editItemCache.get("LALO"));
        tagItems.put("REMARKS", editItemCache.get("REMARKS"));
        return tagItems;
    }

    private static LinkedHashMap<String, EditItem> buildSimpleItems(WaterMarkDetail waterMarkDetail) {

        // The SIMPLE list has no REMARKS row, so a remark can appear only as a custom field.
        LinkedHashMap<String, EditItem> editItems = new LinkedHashMap<>();

        editItems.put("TIME", editItemCache.get("TIME"));

        editItems.put("OPERATOR", editItemCache.get("OPERATOR"));

        editItems.put("WEATHER", editItemCache.get("WEATHER"));

        editItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        editItems.put("LALO", editItemCache.get("LALO"));

        return editItems;
    }

    /**
     * The SIMPLE list with LOGO inserted after TIME. LOGO is the short text row read from getLogo,
     * distinct from BRAND_LOGO, which carries a path through setLogoPath.
     */
    private static LinkedHashMap<String, EditItem> buildSimpleLogoItems(WaterMarkDetail waterMarkDetail) {
        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();

        tagItems.put("TIME", editItemCache.get("TIME"));

        tagItems.put("LOGO", editItemCache.get("LOGO"));

        tagItems.put("OPERATOR", editItemCache.get("OPERATOR"));

        tagItems.put("WEATHER", editItemCache.get("WEATHER"));

        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        tagItems.put("LALO", editItemCache.get("LALO"));
        return tagItems;

    }

    /**
     * Adds the three visitor rows between OPERATOR and WEATHER; no other builder uses them.
     */
    private static LinkedHashMap<String, EditItem> buildVisitorItems(WaterMarkDetail waterMarkDetail) {
        LinkedHashMap<String, EditItem> tagItems = new LinkedHashMap<>();

        tagItems.put("TIME", editItemCache.get("TIME"));

        tagItems.put("OPERATOR", editItemCache.get("OPERATOR"));

        tagItems.put("VISITOR", editItemCache.get("VISITOR"));

        tagItems.put("VISITOR_OBJECT", editItemCache.get("VISITOR_OBJECT"));

        tagItems.put("VISITOR_CONTENT", editItemCache.get("VISITOR_CONTENT"));

        tagItems.put("WEATHER", editItemCache.get("WEATHER"));

        tagItems.put("TAKE_PIC_ADDR", editItemCache.get("TAKE_PIC_ADDR"));

        tagItems.put("LALO", editItemCache.get("LALO"));

        tagItems.put("REMARKS", editItemCache.get("REMARKS"));

        return tagItems;
    }


    /**
     * Builds every built-in row from the detail, whichever builder will use them, so each
     * getEditItems call creates all of them. The clear drops rows from the previous detail first.
     * Each row is stored under the same string it gets as its eid, which is how builders and saved
     * orders find it. Unless noted, its check flag is the detail's matching show flag and its type
     * is the detail's type.
     */
    private static void initEditItemCache(WaterMarkDetail waterMarkDetail) {
        editItemCache.clear();
        // Tagged with the DIVIDER watermark type rather than the detail's type, and given no
        // title, value or check flag.
        editItemCache.put("divider", new EditItem()
                .setEditContentType(EditContentType.DIVIDER)
                .setEditWaterMarkType(EditWaterMarkType.DIVIDER).setEid("divider"));

        // The four rows from here through REAL_TIME_MARK_ALPHA are tagged NONE_FUNNY whatever type
        // the detail has. The security code allows up to 20 characters; the watermark name below
        // allows 6.
        editItemCache.put("SECURITY_CODE", new EditItem()
                .setEditContentType(EditContentType.SECURITY_CODE)
                .setEditWaterMarkType(EditWaterMarkType.NONE_FUNNY)
                .setTitle(getString(StringRes.securityCode)).setEid("SECURITY_CODE")
                .setMaxLen(20).setValue(waterMarkDetail.getSecurityCode()).setCheck(waterMarkDetail.isShowSecurityCode()));

        editItemCache.put("WATERMARK_NAME", new EditItem()
                .setEditContentType(EditContentType.WATERMARK_NAME)
                .setEditWaterMarkType(EditWaterMarkType.NONE_FUNNY)
                .setTitle(getString(StringRes.watermarkName)).setEid("WATERMARK_NAME")
                .setMaxLen(6).setValue(waterMarkDetail.getWatermarkName()).setCheck(waterMarkDetail.isShowWatermarkName()));

        // The check is fixed to true rather than read from a show flag, so this row starts enabled
        // on every rebuild.
        editItemCache.put("REALTIME_MARK", new EditItem()
                .setEditContentType(EditContentType.REALTIME_MARK)
                .setEditWaterMarkType(EditWaterMarkType.NONE_FUNNY)
                .setTitle(getString(StringRes.realtimeMark)).setCheck(true).setEid("REALTIME_MARK")
                .setMaxLen(6).setValue(waterMarkDetail.getRealtimeMark()));

        // The value is the detail's alpha with a percent sign appended by string concatenation, so
        // an alpha of 80 becomes "80%", which fits the max length of 3. Its check is fixed to
        // true, like REALTIME_MARK.
        editItemCache.put("REAL_TIME_MARK_ALPHA", new EditItem()
                .setEditContentType(EditContentType.REAL_TIME_MARK_ALPHA)
                .setEditWaterMarkType(EditWaterMarkType.NONE_FUNNY)
                .setTitle(getString(StringRes.realTimeMarkAlpha)).setCheck(true).setEid("REAL_TIME_MARK_ALPHA")
                .setMaxLen(3).setValue(waterMarkDetail.getRealTimeShotAlpha() + "%"));


        // getEditTs is used as epoch milliseconds for Date, and the pattern uses HH, so times
        // print on a 24-hour clock. Like the address, LALO, MAP and PROJECT_CD rows, TIME gets no
        // max length.
        editItemCache.put("TIME", new EditItem()
                .setEditContentType(EditContentType.TIME)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.time)).setEid("TIME")
                .setValue(TimeUtils.date2String(new Date(waterMarkDetail.getEditTs()), "yyyy-MM-dd HH:mm:ss")).setCheck(waterMarkDetail.isShowTime()));

        // Filled from the detail's edit user name and its show-user-name flag, capped at 10
        // characters.
        editItemCache.put("OPERATOR", new EditItem()
                .setEditContentType(EditContentType.OPERATOR)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.operator)).setEid("OPERATOR")
                .setMaxLen(10).setValue(waterMarkDetail.getEditUserName()).setCheck(waterMarkDetail.isShowUserName()));

        // Takes the stored location address as is, with no max length or edit hint.
        editItemCache.put("TAKE_PIC_ADDR", new EditItem()
                .setEditContentType(EditContentType.TAKE_PIC_ADDR)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.takePicAddr)).setEid("TAKE_PIC_ADDR")
                .setValue(waterMarkDetail.getEditLocationAddress())
                .setCheck(waterMarkDetail.isShowAddress()));

        editItemCache.put("WEATHER", new EditItem()
                .setEditContentType(EditContentType.WEATHER)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.weather)).setEid("WEATHER")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getWeather())
                .setCheck(waterMarkDetail.isShowWeather()));

        // The value is always empty here. The row uses its own laloDesc text as the description
        // instead of the shared edit hint.
        editItemCache.put("LALO", new EditItem()
                .setEditContentType(EditContentType.LALO)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.lalo)).setEid("LALO")
                .setDesc(getString(StringRes.laloDesc))
                .setValue("").setCheck(waterMarkDetail.isShowLalo()));

        editItemCache.put("LOGO", new EditItem()
                .setEditContentType(EditContentType.LOGO)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.logo)).setEid("LOGO")
                .setMaxLen(5).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getLogo())
                .setCheck(waterMarkDetail.isShowLogo()));

        editItemCache.put("REMARKS", new EditItem()
                .setEditContentType(EditContentType.REMARKS)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.remarks)).setEid("REMARKS")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getRemark())
                .setCheck(waterMarkDetail.isShowRemarks()));

        // PATROL reads the inspector value and flag. PATROL_THEME and PATROL_CONTENT below read
        // the inspect-theme and inspection-content fields, capped at 10 and 40 characters.
        editItemCache.put("PATROL", new EditItem()
                .setEditContentType(EditContentType.PATROL)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.patrol)).setEid("PATROL")
                .setMaxLen(10).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getInspector())
                .setCheck(waterMarkDetail.isShowInspector()));

        // VISITOR reads getVistor as that getter is named on the detail; the object and content
        // rows below read their own value and show flag.
        editItemCache.put("VISITOR", new EditItem()
                .setEditContentType(EditContentType.VISITOR)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.visitor)).setEid("VISITOR")
                .setMaxLen(10).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getVistor())
                .setCheck(waterMarkDetail.isShowVisitor()));

        editItemCache.put("VISITOR_OBJECT", new EditItem()
                .setEditContentType(EditContentType.VISITOR_OBJECT)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.visitorObject)).setEid("VISITOR_OBJECT")
                .setMaxLen(10).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getVisitorObject())
                .setCheck(waterMarkDetail.isShowVisitorObject()));

        editItemCache.put("VISITOR_CONTENT", new EditItem()
                .setEditContentType(EditContentType.VISITOR_CONTENT)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.visitorContent)).setEid("VISITOR_CONTENT")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getVisitContent())
                .setCheck(waterMarkDetail.isShowVisitContent()));

        editItemCache.put("PATROL_THEME", new EditItem()
                .setEditContentType(EditContentType.PATROL_THEME)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.patrolTheme)).setEid("PATROL_THEME")
                .setMaxLen(10).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getInspectTheme())
                .setCheck(waterMarkDetail.isShowInspectTheme()));

        editItemCache.put("PATROL_CONTENT", new EditItem()
                .setEditContentType(EditContentType.PATROL_CONTENT)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.patrolContent)).setEid("PATROL_CONTENT")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getInspectionContent())
                .setCheck(waterMarkDetail.isShowInspectionContent()));

        editItemCache.put("WORKCONTENT", new EditItem()
                .setEditContentType(EditContentType.WORKCONTENT)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.workContent)).setEid("WORKCONTENT")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getWorkContent())
                .setCheck(waterMarkDetail.isShowWorkContent()));

        editItemCache.put("WORKAREA", new EditItem()
                .setEditContentType(EditContentType.WORKAREA)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.workArea)).setEid("WORKAREA")
                .setMaxLen(20).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getWorkArea())
                .setCheck(waterMarkDetail.isShowWorkArea()));

        editItemCache.put("TITLE", new EditItem()
                .setEditContentType(EditContentType.TITLE)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.title)).setEid("TITLE")
                .setMaxLen(20).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getTitle())
                .setCheck(waterMarkDetail.isShowTitle()));

        editItemCache.put("HEADER", new EditItem()
                .setEditContentType(EditContentType.HEADER)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.header)).setEid("HEADER")
                .setMaxLen(10).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getHeader())
                .setCheck(waterMarkDetail.isShowHeader()));

        editItemCache.put("TENEMENT", new EditItem()
                .setEditContentType(EditContentType.TENEMENT)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.tenement)).setEid("TENEMENT")
                .setMaxLen(10).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getTenement())
                .setCheck(waterMarkDetail.isShowTenement()));

        // Allows 30 characters, between the 20 used by most name and header rows and the 40 used
        // by content, area and department rows.
        editItemCache.put("PROJECT_NAME", new EditItem()
                .setEditContentType(EditContentType.PROJECT_NAME)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.projectName)).setEid("PROJECT_NAME")
                .setMaxLen(30).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getProjectName())
                .setCheck(waterMarkDetail.isShowProjectName()));

        // The value is empty; the row's content is the logo path from getBrandLogoPath, which
        // depends on the watermark id. Both BRAND_LOGO users, the construction lists and the
        // alpha-logo watermark, share this one row.
        editItemCache.put("BRAND_LOGO", new EditItem()
                .setEditContentType(EditContentType.BRAND_LOGO)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.brandLogo)).setEid("BRAND_LOGO")
                .setValue("")
                .setLogoPath(getBrandLogoPath(waterMarkDetail))
                .setCheck(waterMarkDetail.isShowBrandLogo()));

        editItemCache.put("CONSTRUCTION_AREA", new EditItem()
                .setEditContentType(EditContentType.CONSTRUCTION_AREA)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.constructionArea)).setEid("CONSTRUCTION_AREA")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getConstructionArea())
                .setCheck(waterMarkDetail.isShowConstructionArea()));

        editItemCache.put("CONSTRUCTION_CONTENT", new EditItem()
                .setEditContentType(EditContentType.CONSTRUCTION_CONTENT)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.constructionContent)).setEid("CONSTRUCTION_CONTENT")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getConstructionContent())
                .setCheck(waterMarkDetail.isShowConstructionContent()));

        editItemCache.put("CONSTRUCTION_HEADER", new EditItem()
                .setEditContentType(EditContentType.CONSTRUCTION_HEADER)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.constructionHeader)).setEid("CONSTRUCTION_HEADER")
                .setMaxLen(20).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getConstructionHeader())
                .setCheck(waterMarkDetail.isShowConstructionHeader()));

        editItemCache.put("MANAGE_HEADER", new EditItem()
                .setEditContentType(EditContentType.MANAGE_HEADER)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.manageHeader)).setEid("MANAGE_HEADER")
                .setMaxLen(20).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getManageHeader())
                .setCheck(waterMarkDetail.isShowManageHeader()));

        editItemCache.put("BUILD_DEPA", new EditItem()
                .setEditContentType(EditContentType.BUILD_DEPA)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.buildDepa)).setEid("BUILD_DEPA")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getBuildDepa())
                .setCheck(waterMarkDetail.isShowBuildDepa()));

        editItemCache.put("MANAGE_DEPA", new EditItem()
                .setEditContentType(EditContentType.MANAGE_DEPA)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.manageDepa)).setEid("MANAGE_DEPA")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getManageDepa())
                .setCheck(waterMarkDetail.isShowManageDepa()));

        editItemCache.put("CONSTRUCTION_DEPA", new EditItem()
                .setEditContentType(EditContentType.CONSTRUCTION_DEPA)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.constructionDepa)).setEid("CONSTRUCTION_DEPA")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getConstructionDepa())
                .setCheck(waterMarkDetail.isShowConstructionDepa()));

        editItemCache.put("DESIGN_DEPA", new EditItem()
                .setEditContentType(EditContentType.DESIGN_DEPA)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.designDepa)).setEid("DESIGN_DEPA")
                .setMaxLen(20).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getDesignDepa())
                .setCheck(waterMarkDetail.isShowDesignDepa()));

        editItemCache.put("SURVEY_DEPA", new EditItem()
                .setEditContentType(EditContentType.SURVEY_DEPA)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.surveyDepa)).setEid("SURVEY_DEPA")
                .setMaxLen(20).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getSurveyDepa())
                .setCheck(waterMarkDetail.isShowSurveyDepa()));

        // The value is empty and only the show flag is taken from the detail.
        editItemCache.put("MAP", new EditItem()
                .setEditContentType(EditContentType.MAP)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.map)).setEid("MAP").setValue("")
                .setCheck(waterMarkDetail.isShowMap()));

        editItemCache.put("CONSTRUCTION_PROBLEM", new EditItem()
                .setEditContentType(EditContentType.CONSTRUCTION_PROBLEM)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.constructionProblem)).setEid("CONSTRUCTION_PROBLEM")
                .setMaxLen(40).setDesc(getString(StringRes.editHint)).setValue(waterMarkDetail.getConstructionProblem())
                .setCheck(waterMarkDetail.isShowConstructionProblem()));

        // Unlike most text rows, PROJECT_CD sets no max length or edit hint.
        editItemCache.put("PROJECT_CD", new EditItem()
                .setEditContentType(EditContentType.PROJECT_CD)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.projectCd)).setEid("PROJECT_CD")
                .setValue(waterMarkDetail.getProjectCd())
                .setCheck(waterMarkDetail.isShowProjectCd()));

        // Used only by the CONSTRUCTION2 list, together with TELEPHONE below.
        editItemCache.put("SIDEONCHECK", new EditItem()
                .setEditContentType(EditContentType.SIDEONCHECK)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.sideOnCheck)).setEid("SIDEONCHECK")
                .setMaxLen(40).setDesc(getString(StringRes.editHint))
                .setValue(waterMarkDetail.getSideOnCheck())
                .setCheck(waterMarkDetail.isShowSideOnCheck()));

        // TELEPHONE allows 13 characters while PHONE below allows 11; each limit is set on its own
        // row.
        editItemCache.put("TELEPHONE", new EditItem()
                .setEditContentType(EditContentType.TELEPHONE)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.telephone)).setEid("TELEPHONE")
                .setMaxLen(13).setDesc(getString(StringRes.editHint))
                .setValue(waterMarkDetail.getTelephone())
                .setCheck(waterMarkDetail.isShowTelephone()));

        // The value is empty; the check comes from isShowTakePicMark.
        editItemCache.put("SIDE_TAKE_PIC_WATERMARK", new EditItem()
                .setEditContentType(EditContentType.SIDE_TAKE_PIC_WATERMARK)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.sideTakePicWatermark)).setEid("SIDE_TAKE_PIC_WATERMARK")
                .setValue("")
                .setCheck(waterMarkDetail.isShowTakePicMark()));

        editItemCache.put("PHONE", new EditItem()
                .setEditContentType(EditContentType.PHONE)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.phone)).setEid("PHONE")
                .setMaxLen(11).setDesc(getString(StringRes.editHint))
                .setValue(waterMarkDetail.getPhone())
                .setCheck(waterMarkDetail.isShowPhone()));

        // COUNTER_TYPE, UNIT, MATERIAL_NAME, LENGTH and CHECKER feed only the MATERIAL_COUNTER
        // list, with limits of 5, 10, 15, 10 and 15 characters.
        editItemCache.put("COUNTER_TYPE", new EditItem()
                .setEditContentType(EditContentType.COUNTER_TYPE)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.counterType)).setEid("COUNTER_TYPE")
                .setMaxLen(5).setDesc(getString(StringRes.editHint))
                .setValue(waterMarkDetail.getCounterType())
                .setCheck(waterMarkDetail.isShowCounterType()));

        editItemCache.put("UNIT", new EditItem()
                .setEditContentType(EditContentType.UNIT)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.unit)).setEid("UNIT")
                .setMaxLen(10).setDesc(getString(StringRes.editHint))
                .setValue(waterMarkDetail.getUnit())
                .setCheck(waterMarkDetail.isShowUnit()));

        editItemCache.put("MATERIAL_NAME", new EditItem()
                .setEditContentType(EditContentType.MATERIAL_NAME)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.materialName)).setEid("MATERIAL_NAME")
                .setMaxLen(15).setDesc(getString(StringRes.editHint))
                .setValue(waterMarkDetail.getMaterialName())
                .setCheck(waterMarkDetail.isShowMaterialName()));

        editItemCache.put("LENGTH", new EditItem()
                .setEditContentType(EditContentType.LENGTH)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.length)).setEid("LENGTH")
                .setMaxLen(10).setDesc(getString(StringRes.editHint))
                .setValue(waterMarkDetail.getLength())
                .setCheck(waterMarkDetail.isShowLength()));

        editItemCache.put("CHECKER", new EditItem()
                .setEditContentType(EditContentType.CHECKER)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setTitle(getString(StringRes.checker)).setEid("CHECKER")
                .setMaxLen(15).setDesc(getString(StringRes.editHint))
                .setValue(waterMarkDetail.getChecker())
                .setCheck(waterMarkDetail.isShowChecker()));

        // Built last, with a 20-character limit; it reaches the result only through the LALG and
        // CONSTRUCTION lists.
        editItemCache.put("ALTITUDE", new EditItem()
                .setEditContentType(EditContentType.ALTITUDE)
                .setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType())
                .setEid("ALTITUDE")
                .setTitle(getString(StringRes.altitude)).setMaxLen(20)
                .setDesc(getString(StringRes.editHint))
                .setValue(waterMarkDetail.getAltitude())
                .setCheck(waterMarkDetail.isShowAltitude()));
    }

    /**
     * For the alpha-logo watermark, the logo row uses the last watermark picture stored in
     * AppPrefs; every other id uses the last brand logo path. Calling equals on the detail's id
     * throws NullPointerException for a null id, unlike the comparisons in buildNoneFunnyItems,
     * which call equals on the constant.
     */
    private static String getBrandLogoPath(WaterMarkDetail waterMarkDetail) {
        if (waterMarkDetail.getId().equals(WaterMarkIds.alphaLogoMarkId)) {
            return AppPrefs.getLastWatermarkPic();
        }
        return AppPrefs.getLastBrandLogoPath();
    }

    /**
     * Resolves a string resource id through the application context from
     * AgreementLinks.getAppContext. That context must be available whenever getEditItems runs,
     * since each rebuild reads every title and hint this way.
     */
    private static String getString(int res) {
        return AgreementLinks.getAppContext().getString(res);
    }

}
