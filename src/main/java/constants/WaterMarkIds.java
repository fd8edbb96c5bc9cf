/*
 * Declares every watermark id as a string constant. Only the 42 base ids hold literals, and every
 * other constant is assigned from one of them, so names with equal values are interchangeable in
 * equals, switch and map lookups. Being compile-time constants, the values are inlined into
 * callers.
 */
package constants;

/**
 * The watermark ids, one class for every spelling the code uses (the callers of watermark.,
 * ids., config., app.constant. and app.constants.WaterMarkIds are pointed here). An id is the
 * key of a template in WaterMarkCatalog, of its view in WatermarkUtils, of its per-watermark
 * settings in AppPrefs and of the server's watermark config. Aliases are the same value under
 * the name one caller uses, so e.g. CHECK_IN.equals(DK_SIMPLE).
 */
public final class WaterMarkIds {
    /**
     * The class holds only constants, and this constructor keeps it from being instantiated.
     */
    private WaterMarkIds() {
    }

    // The 16 editable templates (category "dk")
    public static final String DK_SIMPLE = "dk_simple";
    /**
     * The string, not the constant name, is what ends up as a key for templates, views, AppPrefs
     * settings and the server config. Renaming a constant is harmless, but changing a value
     * changes every key built from it.
     */
    public static final String DK_SIMPLE_SECOND = "dk_simple_second";
    public static final String DK_SIMPLE_THIRD = "dk_simple_third";
    public static final String DK_SIMPLE_LOGO = "dk_simple_logo";
    public static final String DK_SIMPLE_FOURTH = "dk_simple_fourth";
    public static final String DK_INSPECTION = "dk_inspection";
    public static final String DK_VISITOR = "dk_visitor";
    public static final String DK_PROPERTY_INSPECTION = "dk_property_inspection";
    public static final String DK_CLEAN = "dk_clean";
    public static final String DK_CONSTRUCTION = "dk_construction";
    public static final String DK_MAP = "dk_map";
    public static final String DK_CONSTRUCTION_PROBLEM = "dk_construction_problem";
    public static final String DK_CONSTRUCTION2 = "dk_construction2";
    public static final String DK_LALG = "dk_lalg";
    public static final String DK_MATERIAL_COUNTER = "dk_material_counter";
    /**
     * dk_simple_1 and dk_simple are distinct ids despite the similar names.
     */
    public static final String DK_SIMPLE_1 = "dk_simple_1";

    // The non-editable templates, shown as stickers
    public static final String FUNNY_FIRST = "funny_1";
    /**
     * Sticker ids are a category prefix plus a 1-based number: funny_1..10, art_1..5, travel_1..4
     * and season_1..4, 23 in all.
     */
    public static final String FUNNY_SECOND = "funny_2";
    public static final String FUNNY_THIRD = "funny_3";
    public static final String FUNNY_FOURTH = "funny_4";
    public static final String FUNNY_FIFTH = "funny_5";
    public static final String FUNNY_SIXTH = "funny_6";
    public static final String FUNNY_SEVENTH = "funny_7";
    public static final String FUNNY_EIGHTH = "funny_8";
    public static final String FUNNY_NINTH = "funny_9";
    public static final String FUNNY_TENTH = "funny_10";
    public static final String ART_FIRST = "art_1";
    public static final String ART_SECOND = "art_2";
    public static final String ART_THIRD = "art_3";
    public static final String ART_FOURTH = "art_4";
    public static final String ART_FIFTH = "art_5";
    public static final String TRAVEL_FIRST = "travel_1";
    public static final String TRAVEL_SECOND = "travel_2";
    public static final String TRAVEL_THIRD = "travel_3";
    public static final String TRAVEL_FOURTH = "travel_4";
    public static final String SEASON_FIRST = "season_1";
    public static final String SEASON_SECOND = "season_2";
    public static final String SEASON_THIRD = "season_3";
    public static final String SEASON_FOURTH = "season_4";

    // The three special overlays: real-time shot mark, security code, picture (cover)
    public static final String NONE_FUNNY_FIRST = "realtime_mark";
    /**
     * These three literals are the only ids outside the dk and sticker families; all the overlay
     * aliases below resolve to them.
     */
    public static final String NONE_FUNNY_SECOND = "security_code";
    public static final String NONE_FUNNY_THIRD = "picture_mark";

    // Template views (WatermarkUtils) by the template they draw
    public static final String CHECK_IN = DK_SIMPLE;
    /**
     * The numbers in these names do not follow the dk suffixes: CHECK_IN_THREE is dk_simple_logo
     * and CHECK_IN_FOUR is dk_simple_1.
     */
    public static final String CHECK_IN_ONE = DK_SIMPLE_SECOND;
    public static final String CHECK_IN_TWO = DK_SIMPLE_THIRD;
    public static final String CHECK_IN_FS = DK_SIMPLE_FOURTH;
    public static final String CHECK_IN_THREE = DK_SIMPLE_LOGO;
    public static final String CHECK_IN_DUTY = DK_INSPECTION;
    public static final String CHECK_IN_CUSTOMER = DK_VISITOR;
    public static final String CHECK_IN_INSPECTION = DK_PROPERTY_INSPECTION;
    public static final String CLEAN_TEMPLATE = DK_CLEAN;
    public static final String CONSTRUCTION = DK_CONSTRUCTION;
    public static final String MAP = DK_MAP;
    public static final String CONSTRUCTION_PROBLEM = DK_CONSTRUCTION_PROBLEM;
    public static final String CONSTRUCTION2 = DK_CONSTRUCTION2;
    public static final String LALG = DK_LALG;
    public static final String AUTO_IDENTITY = DK_MATERIAL_COUNTER;
    public static final String CHECK_IN_FOUR = DK_SIMPLE_1;

    // The special overlays under their other names; sort priority 5000..5002 (WatermarkUtils)
    public static final String SPECIAL_ID_1 = NONE_FUNNY_FIRST;
    /**
     * Eighteen names resolve to the three overlay literals, six each. A search for uses of one
     * overlay must cover all six of its names.
     */
    public static final String SPECIAL_ID_2 = NONE_FUNNY_SECOND;
    public static final String SPECIAL_ID_3 = NONE_FUNNY_THIRD;
    public static final String DEFAULT_ID_FIRST = NONE_FUNNY_FIRST;
    public static final String DEFAULT_ID_SECOND = NONE_FUNNY_SECOND;
    public static final String DEFAULT_ID_THIRD = NONE_FUNNY_THIRD;
    /**
     * NAME_AND_CODE is one more name for security_code, not a separate overlay.
     */
    public static final String NAME_AND_CODE = NONE_FUNNY_SECOND;
    public static final String REALTIME_MARK = NONE_FUNNY_FIRST;
    public static final String WATERMARK_IMAGE = NONE_FUNNY_THIRD;
    public static final String SECURITY_CODE = NONE_FUNNY_SECOND;
    public static final String REAL_TIME_SHOT = NONE_FUNNY_FIRST;
    public static final String COVER = NONE_FUNNY_THIRD;
    public static final String securityCodeMarkId = NONE_FUNNY_SECOND;
    public static final String realtimeMarkId = NONE_FUNNY_FIRST;
    /**
     * alphaLogoMarkId, like COVER and WATERMARK_IMAGE, is picture_mark.
     */
    public static final String alphaLogoMarkId = NONE_FUNNY_THIRD;
    public static final String COMPACT_MARK_ID = NONE_FUNNY_SECOND;
    public static final String MINI_MARK_ID = NONE_FUNNY_FIRST;
    public static final String PICTURE_MARK_ID = NONE_FUNNY_THIRD;

    // At most one of each per page (WaterMarkFragment): the real-time mark and the security code
    public static final String UNIQUE_MARK_ID = NONE_FUNNY_FIRST;
    /**
     * Equality against this pair also matches every other alias of those two overlays;
     * picture_mark has no entry here.
     */
    public static final String SECOND_UNIQUE_MARK_ID = NONE_FUNNY_SECOND;

    // Template tags: an editable template's tag is its title (WaterMarkCatalog), so these equal
    // the text of StringRes.wm_dk_map. The map template is laid out large (WaterMarkFragment).
    public static final String LARGE_MARK_TAG = "地图打卡";
    /**
     * Both names hold the one literal, so a template tag matching either is the map template. If
     * that title text changes in the string resources, these no longer match.
     */
    public static final String SPECIAL_TAG = LARGE_MARK_TAG;

    // Templates that are always editable (WaterMarkEditDialog2.checkWatermarkEditable)
    public static final String EDIT_CHECK_FIRST = DK_SIMPLE;
    /**
     * These are the same nine ids as WATERMARK_1..9, with the fourth and fifth swapped:
     * EDIT_CHECK_FOURTH is dk_simple_fourth and EDIT_CHECK_FIFTH is dk_simple_logo. The other
     * seven dk templates are not in this set.
     */
    public static final String EDIT_CHECK_SECOND = DK_SIMPLE_SECOND;
    public static final String EDIT_CHECK_THIRD = DK_SIMPLE_THIRD;
    public static final String EDIT_CHECK_FOURTH = DK_SIMPLE_FOURTH;
    public static final String EDIT_CHECK_FIFTH = DK_SIMPLE_LOGO;
    public static final String EDIT_CHECK_SIXTH = DK_INSPECTION;
    public static final String EDIT_CHECK_SEVENTH = DK_VISITOR;
    public static final String EDIT_CHECK_EIGHTH = DK_PROPERTY_INSPECTION;
    public static final String EDIT_CHECK_NINTH = DK_CLEAN;

    // The 42 ids in catalog order: WATERMARK_n picks the icon (UIUtils), p..e0 the sticker
    // (WatermarkViewModel2); the last three are the special overlays
    public static final String WATERMARK_1 = DK_SIMPLE;
    /**
     * The dk templates take 1..16, the stickers 17..39 (funny 17..26, art 27..31, travel 32..35,
     * season 36..39) and the overlays 40..42.
     */
    public static final String WATERMARK_2 = DK_SIMPLE_SECOND;
    public static final String WATERMARK_3 = DK_SIMPLE_THIRD;
    public static final String WATERMARK_4 = DK_SIMPLE_LOGO;
    /**
     * Position 4 is dk_simple_logo and 5 is dk_simple_fourth, following the declaration order at
     * the top rather than the names.
     */
    public static final String WATERMARK_5 = DK_SIMPLE_FOURTH;
    public static final String WATERMARK_6 = DK_INSPECTION;
    public static final String WATERMARK_7 = DK_VISITOR;
    public static final String WATERMARK_8 = DK_PROPERTY_INSPECTION;
    public static final String WATERMARK_9 = DK_CLEAN;
    public static final String WATERMARK_10 = DK_CONSTRUCTION;
    public static final String WATERMARK_11 = DK_MAP;
    public static final String WATERMARK_12 = DK_CONSTRUCTION_PROBLEM;
    public static final String WATERMARK_13 = DK_CONSTRUCTION2;
    public static final String WATERMARK_14 = DK_LALG;
    public static final String WATERMARK_15 = DK_MATERIAL_COUNTER;
    /**
     * dk_simple_1 closes the dk run; the first sticker follows at 17.
     */
    public static final String WATERMARK_16 = DK_SIMPLE_1;
    public static final String WATERMARK_17 = FUNNY_FIRST;
    public static final String WATERMARK_18 = FUNNY_SECOND;
    public static final String WATERMARK_19 = FUNNY_THIRD;
    public static final String WATERMARK_20 = FUNNY_FOURTH;
    public static final String WATERMARK_21 = FUNNY_FIFTH;
    public static final String WATERMARK_22 = FUNNY_SIXTH;
    public static final String WATERMARK_23 = FUNNY_SEVENTH;
    public static final String WATERMARK_24 = FUNNY_EIGHTH;
    public static final String WATERMARK_25 = FUNNY_NINTH;
    public static final String WATERMARK_26 = FUNNY_TENTH;
    public static final String WATERMARK_27 = ART_FIRST;
    public static final String WATERMARK_28 = ART_SECOND;
    public static final String WATERMARK_29 = ART_THIRD;
    public static final String WATERMARK_30 = ART_FOURTH;
    public static final String WATERMARK_31 = ART_FIFTH;
    public static final String WATERMARK_32 = TRAVEL_FIRST;
    public static final String WATERMARK_33 = TRAVEL_SECOND;
    public static final String WATERMARK_34 = TRAVEL_THIRD;
    public static final String WATERMARK_35 = TRAVEL_FOURTH;
    public static final String WATERMARK_36 = SEASON_FIRST;
    public static final String WATERMARK_37 = SEASON_SECOND;
    public static final String WATERMARK_38 = SEASON_THIRD;
    public static final String WATERMARK_39 = SEASON_FOURTH;
    /**
     * The last three equal the SPECIAL_ID and DEFAULT_ID aliases above.
     */
    public static final String WATERMARK_40 = NONE_FUNNY_FIRST;
    public static final String WATERMARK_41 = NONE_FUNNY_SECOND;
    public static final String WATERMARK_42 = NONE_FUNNY_THIRD;
}
