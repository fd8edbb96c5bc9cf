/*
 * Holds the settings of one watermark template. For each field it can draw there is a text value
 * and a show flag that decides whether that field is drawn; icons, an edit type, a custom logo
 * path and an alpha for real-time shots sit alongside them. A caller builds an instance with an id
 * and then chains the setters that return this; the setters declared void end a chain. Most
 * getters return the stored field, but getEditUserName, getProjectName, getEditWaterMarkType and
 * getEditTs fall back to a default or look the value up in app status, string resources or
 * AppPrefs. Field initializers read the app context and the current user id, so both must be ready
 * before the first instance is built.
 */
package com.wl.engine.powerful.camerax.bean.local;

import app.res.StringRes;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize. equals and hashCode are inherited from Object, so two instances holding
 * identical values are still unequal and hash separately.
 */
public class WaterMarkDetail implements Serializable {

    /**
     * This is an instance field, not a static one, so every object carries its own copy, writes it
     * out when serialized and prints it in toString. Its value is always the simple class name.
     */
    private final String TAG = WaterMarkDetail.class.getSimpleName();

    /**
     * Only the constructor assigns this, and no setter exists, so it stays fixed for the life of
     * the object. getEditTs uses it as the AppPrefs key, so two instances built with the same id
     * read the same recorded time.
     */
    private String id;

    private String title;
    private String projectName;
    private String displayTitleName;//水印标题名称
    private String category;
    private String dvsource;
    private String url;
    private String logo;
    private String header;
    private String tenement;
    private String workContent;
    private String workArea;
    private String remark;
    private String buildDepa;
    private String surveyDepa;
    private String designDepa;
    private String manageDepa;
    private String phone;
    private String telephone;
    private String manageHeader;
    private String constructionHeader;

    private String projectCd;
    private String projectCdDate;

    private long ts;
    /**
     * This is a plain int that starts at 0 and is stored unchanged by setFlag. It is one of only
     * five values that toString prints.
     */
    private int flag;
    private String uploader;
    private String uploadDate;
    /**
     * Both resource ids are plain ints and read 0 until setIconRes or setAvatarIconRes is called.
     * Nothing in this class checks that a stored value names a real resource.
     */
    private int iconRes;
    private int avatarIconRes;//头像
    private String constructionDepa;
    private String inspector;

    // 是否可编辑
    private boolean editable;
    /**
     * This stays null if setEditWaterMarkType is never called or is passed null.
     * getEditWaterMarkType hides that case by returning NONE_FUNNY, so callers of the getter never
     * see null.
     */
    private EditWaterMarkType editWaterMarkType;
    /**
     * A null or empty value here means no typed name, and getEditUserName then falls back to the
     * user id, read at the moment of the call.
     */
    private String editUserName;
    private String editLocationAddress;
    private String tag;
    private String weather;//天气情况
    private boolean isPersonalCustom;//是否个性化模板水印
    private long editTs; //编辑时间
    private String vistor;//拜访人员
    private String constructionContent;//施工内容
    private String inspectTheme;//检查主题
    private String inspectionContent;//检查内容
    private String visitorObject;//拜访对象
    private String visitTheme;//考察主题
    private String visitContent;//考察内容
    private String constructionArea;//施工区域
    private String constructionProblem;//施工问题
    // 经纬度
    private String lalo;
    private String altitude;// 海拔
    private boolean constructionAreaHightLight;//施工区域问题是否需要高亮显示
    private boolean constructionContentHightLight;//施工内容问题是否需要高亮显示
    private boolean constructionProblemHightLight;//施工问题是否需要高亮显示

    /**
     * A boolean field with no initializer starts false. So showConstructionHeader,
     * showManageHeader, showMap, showLa, showLg, showAltitude, showProjectCd, the five department
     * flags, showPhone, showTelephone, showLogo, showSideOnCheck, showChecker, showLength,
     * showUnit and showMaterialName stay off until a setter turns them on. showWeather, showLalo
     * and showBrandLogo are set to false explicitly, and the other show flags start true.
     */
    private boolean showTitle = true;//标题
    private boolean showProjectName = true;//项目名称
    private boolean showInspector = true;//巡检人员
    private boolean showInspectTheme = true;//巡检主题
    private boolean showInspectionContent = true;//巡检内容
    private boolean showVisitor = true;//拜访人员
    private boolean showVisitorObject = true;//拜访对象
    private boolean showVisitTheme = true;//拜访主题
    private boolean showVisitContent = true;//拜访内容
    private boolean showHeader = true;//负责人
    private boolean showConstructionHeader;//项目负责人
    private boolean showManageHeader;
    private boolean showWorkContent = true;//工作内容
    private boolean showWorkArea = true;//工作区域
    private boolean showTenement = true;//使用权人
    private boolean showTime = true;//时间
    private boolean showUserName = true;//用户名
    private boolean showAddress = true;//定位地址
    private boolean showTakePicMark = true;//是否启用拍照时添加标记
    private boolean showMap;//是否显示地图
    private boolean showConstructionArea = true;//是否显示施工区域
    private boolean showConstructionContent = true;//是否显示施工内容
    private boolean showConstructionProblem = true;//是否显示施工问题
    private boolean showWeather = false;//是否显示天气信息
    private boolean showLalo = false;//是否显示经纬度
    private boolean showLa;//是否显示纬度
    private boolean showLg;//是否显示经度
    private boolean showAltitude;//是否显示海拔
    private boolean showRemarks = true;//是否显示备注
    private boolean showOnTakePic = true;//是否在拍照时显示
    private boolean showProjectCd;//是否显示项目编号
    private boolean showBuildDepa;//建设单位
    private boolean showSurveyDepa;//勘察单位
    private boolean showDesignDepa;//设计单位
    private boolean showConstructionDepa;//施工单位
    private boolean showManageDepa;
    private boolean showPhone;
    private boolean showTelephone;
    private boolean showLogo;
    private boolean showSideOnCheck;

    /**
     * This reads the user id once, when the object is constructed, so a later change of user does
     * not reach an existing instance unless setSecurityCode is called. A deserialized instance
     * gets the value from the stream, because field initializers do not run then.
     */
    private String securityCode = AppStatus.getUserId();// 专属码
    private boolean showWatermarkName = true;// 显示水印名
    /**
     * Both labels are read from string resources through the app context during construction. The
     * stored text therefore stays in the language active at that moment, and building an instance
     * before the app context exists fails here.
     */
    private String realtimeMark = AgreementLinks.getAppContext().getString(StringRes.realtime_mark); //实时水印标签要显示的文字
    private String watermarkName = AgreementLinks.getAppContext().getString(StringRes.watermark_name);// 水印标签
    private boolean showSecurityCode = true;// 显示专属码
    private String brandLogoPath;//自定义的Logo图标路径
    private boolean showBrandLogo = false;//自定义的Logo图标
    private String checker;
    private boolean showChecker;
    private String length;
    private boolean showLength;
    private String unit;
    private boolean showUnit;
    private String sideOnCheck;
    /**
     * A fresh instance has both counter flags on, with counterNum at 0 and counterType at the
     * fixed literal below, until the setters replace them.
     */
    private boolean showCounterNum = true;
    private boolean showCounterType = true;
    private String counterType = "钢筋识别";
    private boolean showMaterialName;
    private String materialName;
    /**
     * setCounterNum stores any int unchecked, so zero and negative counts are kept exactly as
     * given.
     */
    private int counterNum;
    // 实时拍摄的透明度
    private int realTimeShotAlpha = 100;
    private String dvHash;


    /**
     * Field initializers run before this body, so the user id and both resource labels are already
     * read by the time id is assigned. Every other value keeps its default until a setter runs.
     */
    public WaterMarkDetail(String id) {
        this.id = id;
    }

    /**
     * This setter and several like it return void instead of this, so it cannot sit in the middle
     * of a setter chain. It has to be called as a separate statement.
     */
    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setShowChecker(boolean showChecker) {
        this.showChecker = showChecker;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setShowLength(boolean showLength) {
        this.showLength = showLength;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }


    /**
     * Returning this lets calls chain, as in new
     * WaterMarkDetail(id).setTitle(t).setShowTime(false). Each call only overwrites its own field.
     */
    public WaterMarkDetail setShowSideOnCheck(boolean showSideOnCheck) {
        this.showSideOnCheck = showSideOnCheck;
        return this;
    }

    public WaterMarkDetail setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    /**
     * This returns void even though setLogo returns this, so a chain that sets the logo must end
     * before the flag is set.
     */
    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }


    public WaterMarkDetail setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public WaterMarkDetail setBuildDepa(String buildDepa) {
        this.buildDepa = buildDepa;
        return this;
    }

    public WaterMarkDetail setSurveyDepa(String surveyDepa) {
        this.surveyDepa = surveyDepa;
        return this;
    }

    public WaterMarkDetail setDesignDepa(String designDepa) {
        this.designDepa = designDepa;
        return this;
    }

    public WaterMarkDetail setManageDepa(String manageDepa) {
        this.manageDepa = manageDepa;
        return this;
    }

    public WaterMarkDetail setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public WaterMarkDetail setConstructionDepa(String constructionDepa) {
        this.constructionDepa = constructionDepa;
        return this;
    }

    public WaterMarkDetail setProjectCd(String projectCd) {
        this.projectCd = projectCd;
        return this;
    }

    public WaterMarkDetail setProjectCdDate(String projectCdDate) {
        this.projectCdDate = projectCdDate;
        return this;
    }

    public WaterMarkDetail setConstructionHeader(String constructionHeader) {
        this.constructionHeader = constructionHeader;
        return this;
    }

    public WaterMarkDetail setWeather(String weather) {
        this.weather = weather;
        return this;
    }

    /**
     * The backing field keeps the is prefix, while the getter is isPersonalCustom(), so both read
     * and write the same boolean.
     */
    public WaterMarkDetail setPersonalCustom(boolean personalCustom) {
        isPersonalCustom = personalCustom;
        return this;
    }

    public WaterMarkDetail setHeader(String header) {
        this.header = header;
        return this;
    }

    public WaterMarkDetail setInspector(String inspector) {
        this.inspector = inspector;
        return this;
    }

    public WaterMarkDetail setTenement(String tenement) {
        this.tenement = tenement;
        return this;
    }

    public WaterMarkDetail setWorkContent(String workContent) {
        this.workContent = workContent;
        return this;
    }

    public WaterMarkDetail setWorkArea(String workArea) {
        this.workArea = workArea;
        return this;
    }

    public WaterMarkDetail setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public WaterMarkDetail setTitle(String title) {
        this.title = title;
        return this;
    }

    public WaterMarkDetail setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public WaterMarkDetail setCategory(String category) {
        this.category = category;
        return this;
    }

    public WaterMarkDetail setUrl(String url) {
        this.url = url;
        return this;
    }

    public WaterMarkDetail setTs(long ts) {
        this.ts = ts;
        return this;
    }

    public WaterMarkDetail setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
        return this;
    }

    public WaterMarkDetail setUploader(String uploader) {
        this.uploader = uploader;
        return this;
    }

    public WaterMarkDetail setSideOnCheck(String sideOnCheck) {
        this.sideOnCheck = sideOnCheck;
        return this;
    }

    public WaterMarkDetail setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public WaterMarkDetail setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public WaterMarkDetail setAvatarIconRes(int avatarIconRes) {
        this.avatarIconRes = avatarIconRes;
        return this;
    }

    public WaterMarkDetail setEditable(boolean canEdit) {
        this.editable = canEdit;
        return this;
    }

    public WaterMarkDetail setEditWaterMarkType(EditWaterMarkType editWaterMarkType) {
        this.editWaterMarkType = editWaterMarkType;
        return this;
    }

    /**
     * The field is assigned first and the value is then handed to AppPrefs on every call,
     * including null or empty values. If saving throws, the object has already changed.
     */
    public WaterMarkDetail setEditUserName(String editUserName) {
        this.editUserName = editUserName;
        AppPrefs.saveEditUserName(editUserName);
        return this;
    }

    public WaterMarkDetail setEditLocationAddress(String editLocationAddress) {
        this.editLocationAddress = editLocationAddress;
        return this;
    }

    public WaterMarkDetail setEditTs(long editTs) {
        this.editTs = editTs;
        return this;
    }

    public WaterMarkDetail setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    /**
     * Show flags never touch their paired value. Hiding a field leaves its text stored, and
     * turning the flag back on brings back the same text.
     */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public WaterMarkDetail setShowTime(boolean showTime) {
        this.showTime = showTime;
        return this;
    }

    public void setShowWorkContent(boolean showWorkContent) {
        this.showWorkContent = showWorkContent;
    }

    public void setShowTenement(boolean showTenement) {
        this.showTenement = showTenement;
    }

    public void setShowWorkArea(boolean showWorkArea) {
        this.showWorkArea = showWorkArea;
    }

    public WaterMarkDetail setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
        return this;
    }

    public WaterMarkDetail setShowBuildDepa(boolean showBuildDepa) {
        this.showBuildDepa = showBuildDepa;
        return this;
    }

    public WaterMarkDetail setShowProjectCd(boolean showProjectCd) {
        this.showProjectCd = showProjectCd;
        return this;
    }

    public WaterMarkDetail setShowDesignDepa(boolean showDesignDepa) {
        this.showDesignDepa = showDesignDepa;
        return this;
    }

    public WaterMarkDetail setShowSurveyDepa(boolean showSurveyDepa) {
        this.showSurveyDepa = showSurveyDepa;
        return this;
    }

    public WaterMarkDetail setShowConstructionDepa(boolean showConstructionDepa) {
        this.showConstructionDepa = showConstructionDepa;
        return this;
    }

    public WaterMarkDetail setShowManageDepa(boolean showManageDepa) {
        this.showManageDepa = showManageDepa;
        return this;
    }

    public WaterMarkDetail setShowPhone(boolean showPhone) {
        this.showPhone = showPhone;
        return this;
    }

    public WaterMarkDetail setShowTelephone(boolean showTelephone) {
        this.showTelephone = showTelephone;
        return this;
    }

    public WaterMarkDetail setShowOnTakePic(boolean showOnTakePic) {
        this.showOnTakePic = showOnTakePic;
        return this;
    }

    public WaterMarkDetail setShowUserName(boolean showUserName) {
        this.showUserName = showUserName;
        return this;
    }

    public WaterMarkDetail setShowTakePicMark(boolean showTakePicMark) {
        this.showTakePicMark = showTakePicMark;
        return this;
    }

    public WaterMarkDetail setShowWeather(boolean showWeather) {
        this.showWeather = showWeather;
        return this;
    }

    /**
     * The combined, latitude and longitude flags are independent. Setting one leaves the other two
     * as they were, so callers must set each flag they rely on.
     */
    public WaterMarkDetail setShowLalo(boolean showLalo) {
        this.showLalo = showLalo;
        return this;
    }

    public WaterMarkDetail setAltitude(String altitude) {
        this.altitude = altitude;
        return this;
    }

    public WaterMarkDetail setShowAltitude(boolean showAltitude) {
        this.showAltitude = showAltitude;
        return this;
    }

    public WaterMarkDetail setShowLg(boolean showLg) {
        this.showLg = showLg;
        return this;
    }

    public WaterMarkDetail setShowLa(boolean showLa) {
        this.showLa = showLa;
        return this;
    }

    public WaterMarkDetail setShowConstructionHeader(boolean showConstructionHeader) {
        this.showConstructionHeader = showConstructionHeader;
        return this;
    }

    public WaterMarkDetail setShowManageHeader(boolean showManageHeader) {
        this.showManageHeader = showManageHeader;
        return this;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public WaterMarkDetail setVistor(String vistor) {
        this.vistor = vistor;
        return this;
    }

    public void setShowVisitor(boolean showVisitor) {
        this.showVisitor = showVisitor;
    }

    public void setShowVisitTheme(boolean showVisitTheme) {
        this.showVisitTheme = showVisitTheme;
    }

    public WaterMarkDetail setVisitTheme(String visitTheme) {
        this.visitTheme = visitTheme;
        return this;
    }

    public void setShowVisitorObject(boolean showVisitorObject) {
        this.showVisitorObject = showVisitorObject;
    }

    public WaterMarkDetail setVisitorObject(String visitorObject) {
        this.visitorObject = visitorObject;
        return this;
    }

    public void setShowVisitContent(boolean showVisitContent) {
        this.showVisitContent = showVisitContent;
    }

    public WaterMarkDetail setVisitContent(String visitContent) {
        this.visitContent = visitContent;
        return this;
    }

    public WaterMarkDetail setShowRemarks(boolean showRemarks) {
        this.showRemarks = showRemarks;
        return this;
    }

    public WaterMarkDetail setShowMap(boolean showMap) {
        this.showMap = showMap;
        return this;
    }

    public WaterMarkDetail setShowConstructionArea(boolean showConstructionArea) {
        this.showConstructionArea = showConstructionArea;
        return this;
    }

    public WaterMarkDetail setConstructionArea(String constructionArea) {
        this.constructionArea = constructionArea;
        return this;
    }

    public WaterMarkDetail setShowConstructionContent(boolean showConstructionContent) {
        this.showConstructionContent = showConstructionContent;
        return this;
    }

    public WaterMarkDetail setConstructionContent(String constructionContent) {
        this.constructionContent = constructionContent;
        return this;
    }

    public WaterMarkDetail setShowConstructionProblem(boolean showConstructionProblem) {
        this.showConstructionProblem = showConstructionProblem;
        return this;
    }

    public WaterMarkDetail setConstructionProblem(String constructionProblem) {
        this.constructionProblem = constructionProblem;
        return this;
    }

    public WaterMarkDetail setInspectTheme(String inspectTheme) {
        this.inspectTheme = inspectTheme;
        return this;
    }

    public WaterMarkDetail setInspectionContent(String inspectionContent) {
        this.inspectionContent = inspectionContent;
        return this;
    }

    public void setShowInspectTheme(boolean showInspectTheme) {
        this.showInspectTheme = showInspectTheme;
    }

    public void setShowInspectionContent(boolean showInspectionContent) {
        this.showInspectionContent = showInspectionContent;
    }

    public void setShowInspector(boolean showInspector) {
        this.showInspector = showInspector;
    }

    /**
     * The three highlight flags are separate from the show flags of the same fields. This class
     * lets a field be highlighted while hidden, and it does not reset highlight when visibility
     * changes.
     */
    public WaterMarkDetail setConstructionAreaHightLight(boolean constructionAreaHightLight) {
        this.constructionAreaHightLight = constructionAreaHightLight;
        return this;
    }

    public WaterMarkDetail setConstructionContentHightLight(boolean constructionContentHightLight) {
        this.constructionContentHightLight = constructionContentHightLight;
        return this;
    }

    public WaterMarkDetail setConstructionProblemHightLight(boolean constructionProblemHightLight) {
        this.constructionProblemHightLight = constructionProblemHightLight;
        return this;
    }

    public WaterMarkDetail setManageHeader(String manageHeader) {
        this.manageHeader = manageHeader;
        return this;
    }

    /**
     * The coordinate text is stored exactly as given. Nothing here parses or splits it into
     * latitude and longitude.
     */
    public WaterMarkDetail setLalo(String lalo) {
        this.lalo = lalo;
        return this;
    }



    public WaterMarkDetail setDisplayTitleName(String displayTitleName) {
        this.displayTitleName = displayTitleName;
        return this;
    }

    /**
     * This writes the field declared just below. Its initializer still runs at construction,
     * because field position relative to methods does not affect initialization order.
     */
    public WaterMarkDetail setEnableChooseTime(boolean enable) {
        enableChooseTime = enable;
        return this;
    }

    /**
     * This starts true, so time choosing stays enabled until setEnableChooseTime(false) is called.
     */
    private boolean enableChooseTime = true;

    public void setShowProjectName(boolean show) {
        showProjectName = show;
    }


    /**
     * This replaces the resource text read at construction. null is accepted and later returned by
     * getRealtimeMark as is.
     */
    public WaterMarkDetail setRealtimeMark(String mark) {
        realtimeMark = mark;
        return this;
    }


    public boolean isShowWatermarkName() {
        return showWatermarkName;
    }

    public String getWatermarkName() {
        return watermarkName;
    }

    public WaterMarkDetail setWatermarkName(String watermarkName) {
        this.watermarkName = watermarkName;
        return this;
    }

    public void setShowWatermarkName(boolean showWatermarkName) {
        this.showWatermarkName = showWatermarkName;
    }

    /**
     * This returns the user id captured at construction, or whatever setSecurityCode stored later,
     * including null.
     */
    public String getSecurityCode() {
        return securityCode;
    }

    public WaterMarkDetail setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        return this;
    }

    public boolean isShowSecurityCode() {
        return showSecurityCode;
    }

    public void setShowSecurityCode(boolean showSecurityCode) {
        this.showSecurityCode = showSecurityCode;
    }

    /**
     * The path is stored without checking that a file exists there. getBrandLogoPath returns null
     * until this is called, and showBrandLogo is a separate flag that starts false.
     */
    public void setBrandLogoPath(String brandLogoPath) {
        this.brandLogoPath = brandLogoPath;
    }

    public String getBrandLogoPath() {
        return brandLogoPath;
    }

    public void setShowBrandLogo(boolean showBrandLogo) {
        this.showBrandLogo = showBrandLogo;
    }

    public boolean isShowBrandLogo() {
        return showBrandLogo;
    }

    public void setCounterNum(int counterNum) {
        this.counterNum = counterNum;
    }

    public void setShowCounterNum(boolean showCounterNum) {
        this.showCounterNum = showCounterNum;
    }

    public void setShowCounterType(boolean showCounterType) {
        this.showCounterType = showCounterType;
    }

    public void setCounterType(String counterType) {
        this.counterType = counterType;
    }

    public void setShowMaterialName(boolean showMaterialName) {
        this.showMaterialName = showMaterialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * Any int is accepted here, and the value is read back unchanged by getRealTimeShotAlpha.
     */
    public void setRealTimeShotAlpha(int realTimeShotAlpha) {
        this.realTimeShotAlpha = realTimeShotAlpha;
    }

    /**
     * dvsource has no setter that returns this. It is one of the values toString prints.
     */
    public void setDvsource(String dvsource) {
        this.dvsource = dvsource;
    }

    public void setDvHash(String dvHash) {
        this.dvHash = dvHash;
    }

    /**
     * Returns 0 when setCounterNum was never called, because int fields start at zero.
     */
    public int getCounterNum() {
        return counterNum;
    }

    public String getCounterType() {
        return counterType;
    }

    /**
     * This always returns the value given to the constructor.
     */
    public String getId() {
        return id;
    }


    public String getTitle() {
        return title;
    }


    public String getCategory() {
        return category;
    }


    public String getUrl() {
        return url;
    }


    public String getLogo() {
        return logo;
    }


    public String getHeader() {
        return header;
    }


    public String getTenement() {
        return tenement;
    }


    public String getWorkContent() {
        return workContent;
    }


    public String getWorkArea() {
        return workArea;
    }


    public String getRemark() {
        return remark;
    }


    public String getBuildDepa() {
        return buildDepa;
    }


    public String getSurveyDepa() {
        return surveyDepa;
    }


    public String getDesignDepa() {
        return designDepa;
    }


    public String getManageDepa() {
        return manageDepa;
    }


    public String getConstructionDepa() {
        return constructionDepa;
    }


    public String getTelephone() {
        return telephone;
    }


    public String getConstructionHeader() {
        return constructionHeader;
    }


    public long getTs() {
        return ts;
    }


    public String getUploadDate() {
        return uploadDate;
    }


    public String getUploader() {
        return uploader;
    }


    public String getTag() {
        return tag;
    }


    /**
     * Returns 0 when setIconRes was never called.
     */
    public int getIconRes() {
        return iconRes;
    }


    public String getWeather() {
        return weather;
    }


    public String getPhone() {
        return phone;
    }


    public int getAvatarIconRes() {
        return avatarIconRes;
    }


    public int getFlag() {
        return flag;
    }


    public boolean isShowTitle() {
        return showTitle;
    }


    public boolean isShowTime() {
        return showTime;
    }


    public boolean isShowUserName() {
        return showUserName;
    }


    public boolean isShowWorkContent() {
        return showWorkContent;
    }


    public boolean isShowTenement() {
        return showTenement;
    }


    public boolean isShowWorkArea() {
        return showWorkArea;
    }


    public boolean isShowAddress() {
        return showAddress;
    }


    public boolean isShowBuildDepa() {
        return showBuildDepa;
    }


    public boolean isShowDesignDepa() {
        return showDesignDepa;
    }


    public boolean isShowSurveyDepa() {
        return showSurveyDepa;
    }


    public boolean isShowConstructionDepa() {
        return showConstructionDepa;
    }


    public boolean isShowManageDepa() {
        return showManageDepa;
    }


    public boolean isShowPhone() {
        return showPhone;
    }


    public boolean isShowConstructionHeader() {
        return showConstructionHeader;
    }


    public boolean isShowTakePicMark() {
        return showTakePicMark;
    }


    /**
     * The operator name the user typed (setEditUserName); until one is set, the current user id.
     */
    public String getEditUserName() {
        // TextUtils.isEmpty treats null and the empty string alike, so both fall back, while a
        // string of spaces is not empty and is returned. The user id is read on each call, unlike
        // securityCode, which is captured at construction.
        return !TextUtils.isEmpty(editUserName) ? editUserName : AppStatus.getUserId();
    }


    /**
     * This asks AppPrefs for the time recorded under getId() on each call, so the result follows
     * whatever was last stored there for that id.
     */
    public long getEditTs() {
        return AppPrefs.getRecordedTime(getId());
    }


    /**
     * For example, an instance never given an edit type returns NONE_FUNNY here, while the field
     * itself stays null.
     */
    public EditWaterMarkType getEditWaterMarkType() {
        if (this.editWaterMarkType == null)
            return EditWaterMarkType.NONE_FUNNY;
        return this.editWaterMarkType;
    }

    /**
     * There is no fallback here, so this returns null when no address was set.
     */
    public String getEditLocationAddress() {
        return editLocationAddress;
    }


    public boolean isShowWeather() {
        return showWeather;
    }


    public boolean isPersonalCustom() {
        return isPersonalCustom;
    }


    public boolean isEditable() {
        return editable;
    }

    public boolean isShowLalo() {
        return showLalo;
    }


    public String getVistor() {
        return vistor;
    }


    public String getInspector() {
        return inspector;
    }


    public boolean isShowVisitor() {
        return showVisitor;
    }


    public String getVisitorObject() {
        return visitorObject;
    }


    public String getVisitTheme() {
        return visitTheme;
    }


    public boolean isShowVisitorObject() {
        return showVisitorObject;
    }


    public boolean isShowVisitTheme() {
        return showVisitTheme;
    }


    public String getVisitContent() {
        return visitContent;
    }


    public boolean isShowVisitContent() {
        return showVisitContent;
    }


    public String getConstructionContent() {
        return constructionContent;
    }


    public String getInspectTheme() {
        return inspectTheme;
    }


    public String getInspectionContent() {
        return inspectionContent;
    }


    public String getConstructionArea() {
        return constructionArea;
    }


    public String getConstructionProblem() {
        return constructionProblem;
    }


    public boolean isShowInspectTheme() {
        return showInspectTheme;
    }


    public boolean isShowInspectionContent() {
        return showInspectionContent;
    }


    public boolean isShowInspector() {
        return showInspector;
    }


    public boolean isShowConstructionArea() {
        return showConstructionArea;
    }


    public boolean isShowConstructionContent() {
        return showConstructionContent;
    }


    public boolean isShowConstructionProblem() {
        return showConstructionProblem;
    }


    public boolean isConstructionAreaHightLight() {
        return constructionAreaHightLight;
    }


    public boolean isConstructionContentHightLight() {
        return constructionContentHightLight;
    }


    public boolean isConstructionProblemHightLight() {
        return constructionProblemHightLight;
    }


    public String getManageHeader() {
        return manageHeader;
    }


    public boolean isShowMap() {
        return showMap;
    }


    public boolean isShowHeader() {
        return showHeader;
    }


    public boolean isShowManageHeader() {
        return showManageHeader;
    }


    public String getLalo() {
        return lalo;
    }


    public boolean isShowAltitude() {
        return showAltitude;
    }


    public boolean isShowLa() {
        return showLa;
    }


    public boolean isShowLg() {
        return showLg;
    }


    public String getAltitude() {
        return altitude;
    }


    public boolean isShowRemarks() {
        return showRemarks;
    }


    public String getProjectCd() {
        return projectCd;
    }


    public boolean isShowProjectCd() {
        return showProjectCd;
    }


    public boolean isShowOnTakePic() {
        return showOnTakePic;
    }


    public String getProjectCdDate() {
        return projectCdDate;
    }


    public String getDisplayTitleName() {
        return displayTitleName;
    }

    /**
     * The default name is read from string resources at call time and is not stored. After
     * setProjectName(""), this returns the default while the field stays empty. The
     * showProjectName flag is checked nowhere in this method.
     */
    public String getProjectName() {
        if (TextUtils.isEmpty(projectName))
            return AgreementLinks.getAppContext().getString(StringRes.default_project_name);
        return projectName;
    }


    public boolean isEnableChooseTime() {
        return enableChooseTime;
    }


    public boolean isShowProjectName() {
        return showProjectName;
    }


    /**
     * Returns the resource label read at construction unless setRealtimeMark replaced it.
     */
    public String getRealtimeMark() {
        return realtimeMark;
    }


    public int getRealTimeShotAlpha() {
        return realTimeShotAlpha;
    }

    public String getChecker() {
        return checker;
    }

    public String getLength() {
        return length;
    }

    public String getSideOnCheck() {
        return sideOnCheck;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * This flag and the text from getSideOnCheck are stored independently, so turning the flag off
     * keeps the text.
     */
    public boolean isShowSideOnCheck() {
        return showSideOnCheck;
    }

    public boolean isShowLength() {
        return showLength;
    }

    public boolean isShowUnit() {
        return showUnit;
    }

    public boolean isShowChecker() {
        return showChecker;
    }

    /**
     * This starts true even though counterNum starts at 0, so a fresh instance reports the count
     * as shown before any count is set.
     */
    public boolean isShowCounterNum() {
        return showCounterNum;
    }

    public boolean isShowCounterType() {
        return showCounterType;
    }

    public boolean isShowMaterialName() {
        return showMaterialName;
    }

    public boolean isShowTelephone() {
        return showTelephone;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public String getMaterialName() {
        return materialName;
    }

    /**
     * Returns null until setDvHash is called. Nothing in this class computes it from dvsource or
     * any other field.
     */
    public String getDvHash() {
        return dvHash;
    }

    public String getDvsource() {
        return dvsource;
    }

    /**
     * Only TAG, id, flag, tag and dvsource appear here, so two instances that differ only in text
     * or show flags print the same string.
     */
    @Override
    public String toString() {
        return "WaterMarkDetail{" +
                "TAG='" + TAG + '\'' +
                ", id='" + id + '\'' +
                ", flag=" + flag +
                ", tag='" + tag + '\'' +
                ", dvsource='" + dvsource + '\'' +
                '}';
    }

}
