/*
 * Builds, refreshes and orders the watermark overlay views of sixteen template ids, and adds
 * helpers for a color, for image bounds and for an OpenCV circle count. createWatermarkView fills
 * a fresh template with the recorded time, the display name and fixed preview flags.
 * createViewFromDetail copies texts and show flags from a saved WaterMarkDetail,
 * updateViewFromDetail pushes an edited detail into a view already built, and getWatermarkId maps
 * that view back to its id. Every builder reads the temp city code and the coordinate pair from
 * AppPrefs at call time. sortByOrder relies on the static order map, which initOrderMap must fill
 * first.
 */
package com.wl.engine.powerful.camerax.utils;

import app.res.StringRes;
import constants.WaterMarkIds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.wl.engine.powerful.camerax.bean.Steel;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.view.watermark.AutoIdentityView;
import com.wl.engine.powerful.camerax.view.watermark.CheckIn;
import com.wl.engine.powerful.camerax.view.watermark.CheckInCustomer;
import com.wl.engine.powerful.camerax.view.watermark.CheckInDuty2;
import com.wl.engine.powerful.camerax.view.watermark.CheckInFS;
import com.wl.engine.powerful.camerax.view.watermark.CheckInFour;
import com.wl.engine.powerful.camerax.view.watermark.CheckInInspection;
import com.wl.engine.powerful.camerax.view.watermark.CheckInOne;
import com.wl.engine.powerful.camerax.view.watermark.CheckInThree;
import com.wl.engine.powerful.camerax.view.watermark.CheckInTwo;
import com.wl.engine.powerful.camerax.view.watermark.CleanTemplate;
import com.wl.engine.powerful.camerax.view.watermark.Construction2View;
import com.wl.engine.powerful.camerax.view.watermark.ConstructionProblemView;
import com.wl.engine.powerful.camerax.view.watermark.ConstructionView;
import com.wl.engine.powerful.camerax.view.watermark.LaLgView;
import com.wl.engine.powerful.camerax.view.watermark.MapView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * All members are static and the class is abstract, so it serves only as a holder of helpers and
 * is never instantiated directly.
 */
public abstract class WatermarkUtils {
    /**
     * Gives package-level access to the shared id-to-order map for the comparator in sortByOrder.
     * It returns the field itself, so entries that initOrderMap adds later are seen through it.
     */
    static HashMap getOrderMap() {
        return orderById;
    }

    /**
     * A thin wrapper over safeDiff that the anonymous comparator calls. A positive result places
     * first after second in the sorted list.
     */
    static int compareOrder(Integer first, Integer second, boolean ascending) {
        return safeDiff(first, second, ascending);
    }

    /**
     * Guards initOrderMap so that the three order entries are put only once. The static block sets
     * it to false, and nothing in this class ever resets it.
     */
    private static boolean initialized;

    /**
     * Turns the bitmap into an edge image of the same size. The RGBA mat goes through cvtColor to
     * one channel, then a fixed threshold at the given level with 255 as the written value, then a
     * dilation with a 3 by 3 structuring element that thickens bright regions, and finally Canny.
     * With the level 44 that detectPipes passes, the Canny bounds are 132 and 255. The result is a
     * new bitmap that the caller must recycle, and the input bitmap is not changed.
     */
    private static Bitmap detectEdges(Bitmap bitmap, int threshold) {
        // Asks for a collection before three native mats and a new bitmap are allocated. This is
        // only a hint to the runtime and frees nothing by itself.
        System.gc();
        Mat srcMat = new Mat();
        Mat grayMat = new Mat();
        Mat edgeMat = new Mat();
        Utils.bitmapToMat(bitmap, srcMat);
        bitmap.getWidth();
        // RGB_565 stores two bytes per pixel and has no alpha. The finished edge mat is written
        // into this bitmap at the end of the method.
        Bitmap edgeBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        Imgproc.cvtColor(srcMat, grayMat, 7);
        // Compares each gray pixel against the threshold argument. 255.0 is the value written for
        // pixels that pass, under the type code given as the last argument.
        Imgproc.threshold(grayMat, edgeMat, threshold, 255.0d, 0);
        Imgproc.dilate(edgeMat, edgeMat, Imgproc.getStructuringElement(1, new Size(3.0d, 3.0d)));
        // The low Canny bound scales with the threshold argument: 44 gives 132, so raising the
        // threshold also raises this bound, while the high bound stays at 255.
        Imgproc.Canny(edgeMat, edgeMat, threshold * 3, 255.0d);
        Utils.matToBitmap(edgeMat, edgeBitmap);
        // Frees the native memory behind the mats. matToBitmap has already copied the pixels into
        // edgeBitmap, so releasing edgeMat here does not empty the returned bitmap.
        srcMat.release();
        grayMat.release();
        edgeMat.release();
        return edgeBitmap;
    }

    /**
     * Counts roughly circular shapes in the bitmap and returns them in a new Steel: srcBitmap
     * holds the input bitmap and iPipes holds the number of circles. The input goes through
     * detectEdges at level 44, the edge bitmap is turned back into a mat and converted, and
     * HoughCircles searches it. The caller keeps ownership of the input bitmap, which is not
     * recycled here, while the intermediate edge bitmap is.
     */
    public static Steel detectPipes(Bitmap bitmap) {
        Mat srcMat = new Mat();
        Mat edgeMat = new Mat();
        Mat circles = new Mat();
        Steel steel = new Steel();
        // Only the reference is stored, so recycling the input bitmap elsewhere also affects
        // steel.srcBitmap.
        steel.srcBitmap = bitmap;
        Utils.bitmapToMat(bitmap, srcMat);
        bitmap.getWidth();
        Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        // 44 is the fixed edge level for pipe detection. See detectEdges for how this value sets
        // both the threshold and the Canny bounds.
        Bitmap edgeBitmap = detectEdges(bitmap, 44);
        Utils.bitmapToMat(edgeBitmap, edgeMat);
        // bitmapToMat yields a four-channel mat, while HoughCircles takes an 8-bit single-channel
        // image, so the edge mat is converted in place before the search.
        Imgproc.cvtColor(edgeMat, edgeMat, 6);
        // Each detected circle is one pipe end
        Imgproc.HoughCircles(edgeMat, circles, 3, 1.0d, 67, 100.0d, 20.0d, 33, (int) (67 * 1.5d));
        Mat mask = new Mat();
        mask.create(edgeMat.rows(), edgeMat.cols(), CvType.CV_8UC1);
        // HoughCircles returns circles as one row with one column per circle, each holding centre
        // x, centre y and radius, so cols() gives the count. The search used dp 1.0, at least 67
        // pixels between centres, 100 as the upper Canny bound and 20 as the accumulator
        // threshold, with radii from 33 to (int)(67 * 1.5) = 100. When no circle is found, iPipes
        // is 0.
        steel.iPipes = circles.cols();
        // Frees the intermediate edge bitmap, which is used only inside this method. The input
        // bitmap held in steel is left alone.
        if (!edgeBitmap.isRecycled()) {
            edgeBitmap.recycle();
            System.gc();
        }
        // Releases the native memory of the mats before returning. steel holds no mat, only the
        // count and the bitmap reference.
        srcMat.release();
        edgeMat.release();
        circles.release();
        System.gc();
        return steel;
    }

    /**
     * Treats a missing order as 0 and returns a difference whose sign orders the pair. ascending
     * gives a - b, and otherwise b - a, so larger values come first. For example, a = 5000 and b =
     * 5002 with ascending false gives 2, which places a after b. Plain int subtraction is used,
     * and it is exact for order values of this size.
     */
    private static int safeDiff(Integer a, Integer b, boolean ascending) {
        int valueA = a != null ? a : 0;
        int valueB = b != null ? b : 0;
        return !ascending ? valueB - valueA : valueA - valueB;
    }

    /**
     * Raw map from a watermark id to an Integer sort position. sortByOrder counts an id with no
     * entry as 0. The static block creates the map empty, and only initOrderMap fills it.
     */
    private static final HashMap orderById;

    static {
        // Runs once when the class loads, so the map object exists before any method reads it,
        // while its entries wait for initOrderMap.
        initialized = false;
        orderById = new HashMap<>();
    }

    /**
     * Sorts the list in place by descending order value and returns the same list object.
     * Collections.sort is stable, so items whose values are equal keep their relative order. After
     * initOrderMap, the three special ids come first in the order 5002, 5001, 5000, and all other
     * items follow in their original order. Before it runs, every value is 0 and the list stays
     * unchanged. The elements must be WaterMarkDetail, because the comparator casts them.
     */
    public static List sortByOrder(List list) {
        Collections.sort(list, new Comparator<WaterMarkDetail>() {
            @Override
            public int compare(WaterMarkDetail first, WaterMarkDetail second) {
                // Looks each item up in the map by getId. A missing id yields null, which safeDiff
                // reads as 0, and passing false makes the comparison descending.
                return compareOrder((Integer) getOrderMap().get(first.getId()), (Integer) getOrderMap().get(second.getId()), false);
            }
        });
        return list;
    }

    /**
     * Makes a new template view for a watermark id, using preview defaults instead of saved edits.
     * The time comes from AppPrefs.getRecordedTime for that id and the user texts come from
     * AppStatus.getDisplayName. When mapImagePath is not empty, it is passed with the temp city
     * code to the template's address or title setter. Most templates start with coordinates and
     * weather hidden, but CheckInFour turns both on. An id that matches no branch returns null.
     */
    public static View createWatermarkView(WaterMarkDetail detail, String mapImagePath) {
        String watermarkId = detail.getId();
        // One recorded timestamp feeds every date and time string in this method, so the date and
        // time of one view describe the same moment.
        Date cachedTime = new Date(AppPrefs.getRecordedTime(watermarkId));
        // Each branch tests the id with equals in a fixed order. The first match builds and
        // returns its view, so only one branch runs per call.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN)) {
            CheckIn checkIn = new CheckIn(getContext());
            checkIn.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkIn.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            // The USER_FORMAT resource is filled with the display name as its argument. The
            // CheckInTwo and CheckInThree branches below pass the bare name instead.
            checkIn.setUser(getFormattedString(StringRes.USER_FORMAT, AppStatus.getDisplayName()));
            checkIn.setShowDateTime(true);
            checkIn.setShowUser(true);
            checkIn.setShowAddress(true);
            checkIn.setShowLalg(false);
            checkIn.setShowWeather(false);
            // TextUtils.isEmpty is true for null as well as for an empty string. A missing
            // mapImagePath therefore skips only the title and weather request, and the other
            // fields are still set.
            if (!TextUtils.isEmpty(mapImagePath)) {
                checkIn.setTitleAndFetchWeather(mapImagePath, AppPrefs.getTempCityCode());
            }
            return checkIn;
        }
        // Uses the same inputs as CheckIn, but the title is set here before the show flags, and
        // the user visibility goes through setShowUserName.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_ONE)) {
            CheckInOne checkInOne = new CheckInOne(getContext());
            checkInOne.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInOne.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            checkInOne.setUser(getFormattedString(StringRes.USER_FORMAT, AppStatus.getDisplayName()));
            if (!TextUtils.isEmpty(mapImagePath)) {
                checkInOne.setTitleAndLocation(mapImagePath, AppPrefs.getTempCityCode());
            }
            checkInOne.setShowDateTime(true);
            checkInOne.setShowUserName(true);
            checkInOne.setShowAddress(true);
            checkInOne.setShowLalg(false);
            checkInOne.setShowWeather(false);
            return checkInOne;
        }
        // Takes the raw display name and sets no show flag for date, user or address, so those
        // keep whatever CheckInTwo starts with. Only coordinates and weather are hidden.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_TWO)) {
            CheckInTwo checkInTwo = new CheckInTwo(getContext());
            checkInTwo.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInTwo.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            checkInTwo.setUser(AppStatus.getDisplayName());
            if (!TextUtils.isEmpty(mapImagePath)) {
                checkInTwo.showAddress(mapImagePath, AppPrefs.getTempCityCode());
            }
            checkInTwo.setShowLalg(false);
            checkInTwo.setShowWeather(false);
            return checkInTwo;
        }
        // Configured the same way as CheckInTwo. Its logo is not touched here and is filled from a
        // saved detail only in createViewFromDetail.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_THREE)) {
            CheckInThree checkInThree = new CheckInThree(getContext());
            checkInThree.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInThree.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            checkInThree.setUser(AppStatus.getDisplayName());
            if (!TextUtils.isEmpty(mapImagePath)) {
                checkInThree.showAddress(mapImagePath, AppPrefs.getTempCityCode());
            }
            checkInThree.setShowLalg(false);
            checkInThree.setShowWeather(false);
            return checkInThree;
        }
        // Uses one combined date and time string in the pattern yyyy.MM.dd HH:mm instead of
        // separate date and time fields.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_FS)) {
            CheckInFS checkInFS = new CheckInFS(getContext());
            checkInFS.setTime(TimeUtils.date2String(cachedTime, "yyyy.MM.dd HH:mm"));
            // The display name goes into the addr type slot, and setShowAddrType below makes it
            // visible.
            checkInFS.setAddrType(AppStatus.getDisplayName());
            if (!TextUtils.isEmpty(mapImagePath)) {
                checkInFS.setLocationAndListen(mapImagePath, AppPrefs.getTempCityCode());
            }
            checkInFS.setShowTime(true);
            checkInFS.setShowAddress(true);
            checkInFS.setShowAddrType(true);
            checkInFS.setShowLalg(false);
            checkInFS.setShowWeather(false);
            return checkInFS;
        }
        // Hands the whole detail to the view before the time fields and sets no user name. Which
        // parts of the detail the view reads is decided inside CheckInDuty2.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_DUTY)) {
            CheckInDuty2 checkInDuty2 = new CheckInDuty2(getContext());
            checkInDuty2.setWatermarkDetail(detail);
            checkInDuty2.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInDuty2.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            if (!TextUtils.isEmpty(mapImagePath)) {
                checkInDuty2.setAddressAndListen(mapImagePath, AppPrefs.getTempCityCode());
            }
            checkInDuty2.setShowLalg(false);
            checkInDuty2.setShowWeather(false);
            return checkInDuty2;
        }
        // Time and date come from the recorded timestamp, and the display name is shown as the
        // photographer. Visitor, visit content and visitor object start visible.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_CUSTOMER)) {
            CheckInCustomer checkInCustomer = new CheckInCustomer(getContext());
            checkInCustomer.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            // The date is followed by a space and the Chinese weekday of the same moment.
            checkInCustomer.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd") + " " + TimeUtils.getChineseWeek(cachedTime));
            if (!TextUtils.isEmpty(mapImagePath)) {
                checkInCustomer.setTitleAndFetchWeather(mapImagePath, AppPrefs.getTempCityCode());
            }
            checkInCustomer.setPhotographer(AppStatus.getDisplayName());
            checkInCustomer.setShowVisitor(true);
            checkInCustomer.setShowVisitContent(true);
            checkInCustomer.setShowVisitorObject(true);
            checkInCustomer.setShowLalg(false);
            checkInCustomer.setShowWeather(false);
            return checkInCustomer;
        }
        // Uses the same date form as the customer branch, the date followed by the weekday, and
        // the display name fills the photographer field again. Inspector, theme and content start
        // visible.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_INSPECTION)) {
            CheckInInspection checkInInspection = new CheckInInspection(getContext());
            checkInInspection.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInInspection.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd") + " " + TimeUtils.getChineseWeek(cachedTime));
            if (!TextUtils.isEmpty(mapImagePath)) {
                checkInInspection.setTitleAndLocation(mapImagePath, AppPrefs.getTempCityCode());
            }
            checkInInspection.setPhotographer(AppStatus.getDisplayName());
            checkInInspection.setShowInspector(true);
            checkInInspection.setShowInspectionTheme(true);
            checkInInspection.setShowInspectionContent(true);
            checkInInspection.setShowLalg(false);
            checkInInspection.setShowWeather(false);
            return checkInInspection;
        }
        // Sets no location, user or title text, only the time, the date and the show flags. Title,
        // tenement, remarks, header, work area and work content are visible.
        if (watermarkId.equals(WaterMarkIds.CLEAN_TEMPLATE)) {
            CleanTemplate cleanTemplate = new CleanTemplate(getContext());
            cleanTemplate.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            cleanTemplate.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            cleanTemplate.setShowTitle(true);
            cleanTemplate.setShowTenement(true);
            cleanTemplate.setShowRemarks(true);
            cleanTemplate.setShowHeader(true);
            cleanTemplate.setShowWorkArea(true);
            cleanTemplate.setShowWorkContent(true);
            cleanTemplate.setShowLalg(false);
            cleanTemplate.setShowWeather(false);
            return cleanTemplate;
        }
        // Starts with every optional section hidden and fills only the combined date and time.
        // mapImagePath and the city code are not used for this template.
        if (watermarkId.equals(WaterMarkIds.CONSTRUCTION)) {
            ConstructionView constructionView = new ConstructionView(getContext());
            constructionView.setShowWeather(false);
            constructionView.setShowRemark(false);
            constructionView.setShowMangeDepa(false);
            constructionView.setShowSurveyDepa(false);
            constructionView.setShowDesignDepa(false);
            constructionView.setShowBuildDepa(false);
            constructionView.setShowAltitude(false);
            constructionView.setShowManageHeader(false);
            constructionView.setShowConstructionDepa(false);
            constructionView.setShowConstructionHeader(false);
            constructionView.setShowLaLo(false);
            constructionView.setShowWeather(false);
            constructionView.setTime(TimeUtils.date2String(cachedTime, "yyyy.MM.dd HH:mm"));
            return constructionView;
        }
        // Uses dashes in the date, with the pattern yyyy-MM-dd, and takes the weekday from
        // DateFormatUtil.formatWeekday instead of TimeUtils.getChineseWeek.
        if (watermarkId.equals(WaterMarkIds.MAP)) {
            MapView mapView = new MapView(getContext());
            if (!TextUtils.isEmpty(mapImagePath)) {
                mapView.setAddress(mapImagePath, AppPrefs.getTempCityCode());
            }
            mapView.setShowLalg(false);
            mapView.setShowWeather(false);
            mapView.setShowAddress(true);
            mapView.setShowDateTime(true);
            mapView.setShowRemark(true);
            mapView.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            mapView.setDateAndWeek(TimeUtils.date2String(cachedTime, "yyyy-MM-dd") + " " + DateFormatUtil.formatWeekday(cachedTime));
            // Hides the map part in this preview, while address, date and time, and remark are
            // shown.
            mapView.setShowMap(false);
            mapView.resetBottomMargin();
            return mapView;
        }
        // Requests address and weather when mapImagePath is not empty and fills one dash-formatted
        // date and time. It hides the brand logo, project code, problem, remark and both header
        // sections.
        if (watermarkId.equals(WaterMarkIds.CONSTRUCTION_PROBLEM)) {
            ConstructionProblemView constructionProblemView = new ConstructionProblemView(getContext());
            if (!TextUtils.isEmpty(mapImagePath)) {
                constructionProblemView.setAddressAndRequestWeather(mapImagePath, AppPrefs.getTempCityCode());
            }
            constructionProblemView.setShowBrandLogo(false);
            constructionProblemView.setDateTime(TimeUtils.date2String(cachedTime, "yyyy-MM-dd HH:mm"));
            constructionProblemView.setShowProjectCd(false);
            constructionProblemView.setShowConstructionProblem(false);
            constructionProblemView.setShowRemark(false);
            constructionProblemView.setShowManageHeader(false);
            constructionProblemView.setShowConstructionHeader(false);
            constructionProblemView.setShowLalg(false);
            constructionProblemView.setShowWeather(false);
            return constructionProblemView;
        }
        // Built like the construction problem template: an address and weather request guarded by
        // isEmpty, then a date and time in the pattern yyyy-MM-dd HH:mm. Logo, telephone, both
        // department rows, side check, remark, coordinates and weather are hidden.
        if (watermarkId.equals(WaterMarkIds.CONSTRUCTION2)) {
            Construction2View construction2View = new Construction2View(getContext());
            if (!TextUtils.isEmpty(mapImagePath)) {
                construction2View.setAddressAndRequestWeather(mapImagePath, AppPrefs.getTempCityCode());
            }
            construction2View.setShowBrandLogo(false);
            construction2View.setDateTime(TimeUtils.date2String(cachedTime, "yyyy-MM-dd HH:mm"));
            construction2View.setShowTelephone(false);
            construction2View.setShowManageDepa(false);
            construction2View.setShowSideOnCheck(false);
            construction2View.setShowLalg(false);
            construction2View.setShowRemark(false);
            construction2View.setShowConstructionDepa(false);
            construction2View.setShowLalg(false);
            construction2View.setShowWeather(false);
            return construction2View;
        }
        // Unlike most preview branches, this one fills the coordinates and altitude even though
        // their rows start hidden, so the values are already in place if those rows are shown
        // later.
        if (watermarkId.equals(WaterMarkIds.LALG)) {
            LaLgView laLgView = new LaLgView(getContext());
            if (!TextUtils.isEmpty(mapImagePath)) {
                laLgView.setAddress(mapImagePath, AppPrefs.getTempCityCode());
            }
            laLgView.setDateTime(TimeUtils.date2String(cachedTime, "yyyy-MM-dd HH:mm"));
            // Index 0 goes to setLa and index 1 goes to setLg. A null array, or one without
            // exactly two entries, leaves both unset.
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                laLgView.setLa(tempLocationLalg[0]);
                laLgView.setLg(tempLocationLalg[1]);
            }
            // In this preview the altitude comes from the saved preference and not from any
            // detail.
            laLgView.setAltitude(AppPrefs.getAltitude());
            laLgView.setShowLalg(false);
            laLgView.setShowPhone(false);
            laLgView.setShowRemark(false);
            laLgView.setShowAltitude(false);
            laLgView.setShowWeather(false);
            // Turns both take-pic flags on for the preview while every optional row stays off.
            laLgView.setShowOnTakePicInMiniMode(true);
            laLgView.setShowTakePicMark(true);
            return laLgView;
        }
        // Shows counter type, counter number, date and time, address and material name, and hides
        // coordinates, weather, unit, length, checker and remark. The coordinate pair is passed in
        // one setCoordinates call.
        if (watermarkId.equals(WaterMarkIds.AUTO_IDENTITY)) {
            AutoIdentityView autoIdentityView = new AutoIdentityView(getContext());
            if (!TextUtils.isEmpty(mapImagePath)) {
                autoIdentityView.setTitleAndFetchWeather(mapImagePath, AppPrefs.getTempCityCode());
            }
            autoIdentityView.setDateTime(TimeUtils.date2String(cachedTime, "yyyy-MM-dd HH:mm"));
            String[] tempLocationLalg2 = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg2 != null && tempLocationLalg2.length == 2) {
                autoIdentityView.setCoordinates(tempLocationLalg2[0], tempLocationLalg2[1]);
            }
            autoIdentityView.setShowCounterType(true);
            autoIdentityView.setShowCounterNum(true);
            autoIdentityView.setShowDateTime(true);
            autoIdentityView.setShowAddress(true);
            autoIdentityView.setShowMaterialName(true);
            autoIdentityView.setShowLaLg(false);
            autoIdentityView.setShowWeather(false);
            autoIdentityView.setShowUnit(false);
            autoIdentityView.setShowLength(false);
            autoIdentityView.setShowChecker(false);
            autoIdentityView.setShowRemark(false);
            return autoIdentityView;
        }
        // CHECK_IN_FOUR is the last id handled. Any other id reaches this test and gets null, so
        // callers must handle a null view.
        if (!WaterMarkIds.CHECK_IN_FOUR.equals(watermarkId)) {
            return null;
        }
        CheckInFour checkInFour = new CheckInFour(getContext());
        if (!TextUtils.isEmpty(mapImagePath)) {
            checkInFour.setTitleAndLocation(mapImagePath, AppPrefs.getTempCityCode());
        }
        // Passes raw epoch milliseconds instead of a formatted string, so any formatting is up to
        // CheckInFour.
        checkInFour.setDateTime(cachedTime.getTime());
        String[] tempLocationLalg3 = AppPrefs.getTempLocationLalg();
        if (tempLocationLalg3 != null && tempLocationLalg3.length == 2) {
            checkInFour.setLaLo(tempLocationLalg3[0], tempLocationLalg3[1]);
        }
        // This is the one preview branch where every row, including weather, coordinates and
        // remark, starts visible. The other fifteen branches all set weather to false.
        checkInFour.setShowAdress(true);
        checkInFour.setShowDateTime(true);
        checkInFour.setShowWeather(true);
        checkInFour.setShowLalg(true);
        checkInFour.setShowRemark(true);
        return checkInFour;
    }

    // Puts an alpha of num / denom (scaled to 0..255) in front of the RGB part of color
    public static int computeColor(int num, int denom, int color) {
        // A negative num returns 0, which is fully transparent black, before any division takes
        // place.
        if (num < 0) {
            return 0;
        }
        // Alpha is num * 255 / denom, rounded toward zero and then written in hex. For example,
        // num 1 and denom 2 give 127.5, which is cut to 127, or hex 7f. A denom of 0 makes divide
        // throw ArithmeticException. A num above denom gives an alpha over 255, and parseColor
        // cannot read its three hex digits.
        String r = Integer.toHexString(new BigDecimal(num).multiply(new BigDecimal(255)).divide(new BigDecimal(denom), 0, RoundingMode.DOWN).intValue());
        // Pads a single hex digit, so alpha 10 becomes 0a and the final string keeps exactly two
        // alpha digits.
        if (r.length() == 1) {
            r = "0" + r;
        }
        // toHexString drops leading zeros, so substring(2, 8) picks the RGB digits only when color
        // has all eight hex digits, which holds when its own alpha byte is at least 0x10. With
        // color 0xFF336699 and alpha 7f, the result is #7f336699. A color with a smaller alpha
        // byte makes substring throw.
        return Color.parseColor("#" + r + Integer.toHexString(color).substring(2, 8));
    }

    /**
     * Every view and string lookup in this class uses the context that
     * AgreementLinks.getAppContext returns. No activity context is passed in anywhere.
     */
    private static Context getContext() {
        return AgreementLinks.getAppContext();
    }

    /**
     * Builds a template view from a saved WaterMarkDetail, so the overlay shows what was edited.
     * Texts and show flags come from the detail, and the id comes from the separate argument, not
     * from detail.getId. Most branches first call a layout method of the view and then the content
     * setters. Unlike createWatermarkView, the address is passed without an empty check, and the
     * detail's edit user name replaces the display name. An unknown id returns null.
     */
    public static View createViewFromDetail(String watermarkId, WaterMarkDetail detail) {
        // A positive editTs is used as it is, and zero or a negative value falls back to the
        // current time. This method does not write that fallback back into the detail, while
        // updateViewFromDetail does.
        Date cachedTime = new Date(((detail.getEditTs() > 0L) ? detail.getEditTs() : System.currentTimeMillis()));
        if (watermarkId.equals(WaterMarkIds.CHECK_IN)) {
            CheckIn checkInView = new CheckIn(getContext());
            checkInView.resetLayout();
            checkInView.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInView.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            // The user text is the USER_FORMAT resource filled with the detail's edit user name,
            // the same form updateViewFromDetail uses for this template.
            checkInView.setUser(getFormattedString(StringRes.USER_FORMAT, detail.getEditUserName()));
            // Called without an isEmpty check, so a null or empty saved address is passed to the
            // view along with the temp city code.
            checkInView.setTitleAndFetchWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInView.setShowDateTime(detail.isShowTime());
            checkInView.setShowAddress(detail.isShowAddress());
            checkInView.setShowUser(detail.isShowUserName());
            checkInView.setShowWeather(detail.isShowWeather());
            checkInView.setShowLalg(detail.isShowLalo());
            // Reads the coordinate pair from AppPrefs at build time and not from the detail, so a
            // rebuilt view shows the pair stored now rather than the pair from the time of the
            // edit.
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInView.setLa(tempLocationLalg[0]);
                checkInView.setLg(tempLocationLalg[1]);
            }
            return checkInView;
        }
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_ONE)) {
            CheckInOne checkInOneView = new CheckInOne(getContext());
            checkInOneView.setupLayout();
            checkInOneView.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInOneView.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            checkInOneView.setUser(getFormattedString(StringRes.USER_FORMAT, detail.getEditUserName()));
            checkInOneView.setTitleAndLocation(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInOneView.setShowDateTime(detail.isShowTime());
            checkInOneView.setShowUserName(detail.isShowUserName());
            checkInOneView.setShowAddress(detail.isShowAddress());
            checkInOneView.setShowWeather(detail.isShowWeather());
            checkInOneView.setShowLalg(detail.isShowLalo());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInOneView.setLa(tempLocationLalg[0]);
                checkInOneView.setLg(tempLocationLalg[1]);
            }
            return checkInOneView;
        }
        // Uses the bare edit user name and sets the coordinates as one setLaLo pair instead of
        // separate setLa and setLg calls.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_TWO)) {
            CheckInTwo checkInTwoView = new CheckInTwo(getContext());
            checkInTwoView.resetLayout();
            checkInTwoView.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInTwoView.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            checkInTwoView.setUser(detail.getEditUserName());
            checkInTwoView.setShowUser(detail.isShowUserName());
            checkInTwoView.setShowDateTime(detail.isShowTime());
            checkInTwoView.showAddress(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInTwoView.setShowAddress(detail.isShowAddress());
            checkInTwoView.setShowWeather(detail.isShowWeather());
            checkInTwoView.setShowLalg(detail.isShowLalo());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInTwoView.setLaLo(tempLocationLalg[0], tempLocationLalg[1]);
            }
            return checkInTwoView;
        }
        // The only branch that passes the detail's logo, through setApp, with its visibility taken
        // from isShowLogo.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_THREE)) {
            CheckInThree checkInThreeView = new CheckInThree(getContext());
            checkInThreeView.resetLayout();
            checkInThreeView.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInThreeView.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            checkInThreeView.setShowDateTime(detail.isShowTime());
            checkInThreeView.setUser(detail.getEditUserName());
            checkInThreeView.setShowUser(detail.isShowUserName());
            checkInThreeView.showAddress(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInThreeView.setShowAddress(detail.isShowAddress());
            checkInThreeView.setApp(detail.getLogo());
            checkInThreeView.setShowApp(detail.isShowLogo());
            checkInThreeView.setShowWeather(detail.isShowWeather());
            checkInThreeView.setShowLalg(detail.isShowLalo());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInThreeView.setLaLo(tempLocationLalg[0], tempLocationLalg[1]);
            }
            return checkInThreeView;
        }
        // The edit user name fills the addr type field, and its visibility follows isShowUserName.
        // The coordinate pair goes to setAddressText.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_FS)) {
            CheckInFS checkInFSView = new CheckInFS(getContext());
            checkInFSView.resetLayoutParams();
            checkInFSView.setTime(TimeUtils.date2String(cachedTime, "yyyy.MM.dd HH:mm"));
            checkInFSView.setAddrType(detail.getEditUserName());
            checkInFSView.setLocationAndListen(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInFSView.setShowTime(detail.isShowTime());
            checkInFSView.setShowAddress(detail.isShowAddress());
            checkInFSView.setShowAddrType(detail.isShowUserName());
            checkInFSView.setShowWeather(detail.isShowWeather());
            checkInFSView.setShowLalg(detail.isShowLalo());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInFSView.setAddressText(tempLocationLalg[0], tempLocationLalg[1]);
            }
            return checkInFSView;
        }
        // Attaches the detail before the texts. The duty content comes from getInspectionContent
        // with its visibility from isShowInspectionContent, and the remark goes through
        // setCustomRemark.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_DUTY)) {
            CheckInDuty2 checkInDuty2View = new CheckInDuty2(getContext());
            checkInDuty2View.resetLayoutParams();
            checkInDuty2View.setWatermarkDetail(detail);
            checkInDuty2View.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInDuty2View.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            checkInDuty2View.setShowDateTime(detail.isShowTime());
            checkInDuty2View.setAddressAndListen(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInDuty2View.setShowAddress(detail.isShowAddress());
            checkInDuty2View.setCustomRemark(detail.getRemark());
            checkInDuty2View.setShowRemark(detail.isShowRemarks());
            checkInDuty2View.setDutyContent(detail.getInspectionContent());
            checkInDuty2View.setShowInspectContent(detail.isShowInspectionContent());
            checkInDuty2View.setShowWeather(detail.isShowWeather());
            checkInDuty2View.setShowLalg(detail.isShowLalo());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInDuty2View.setLa(tempLocationLalg[0]);
                checkInDuty2View.setLg(tempLocationLalg[1]);
            }
            return checkInDuty2View;
        }
        // Remark, visitor, visit object and visit content fall back to the BLANK_VALUE string when
        // the detail's value is empty. The photographer is the raw edit user name.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_CUSTOMER)) {
            CheckInCustomer checkInCustomerView = new CheckInCustomer(getContext());
            checkInCustomerView.resetLayout();
            checkInCustomerView.setWatermarkDetail(detail);
            checkInCustomerView.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInCustomerView.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd") + " " + TimeUtils.getChineseWeek(cachedTime));
            checkInCustomerView.setShowDateTime(detail.isShowTime());
            checkInCustomerView.setTitleAndFetchWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInCustomerView.setShowAddress(detail.isShowAddress());
            // TextUtils.isEmpty treats null as empty, so a null remark also gets the BLANK_VALUE
            // text.
            checkInCustomerView.setRemark(TextUtils.isEmpty(detail.getRemark()) ? getString(StringRes.BLANK_VALUE) : detail.getRemark());
            checkInCustomerView.setShowRemark(detail.isShowRemarks());
            checkInCustomerView.setPhotographer(detail.getEditUserName());
            checkInCustomerView.setShowPhotographer(detail.isShowUserName());
            checkInCustomerView.setVisitor(TextUtils.isEmpty(detail.getVistor()) ? getString(StringRes.BLANK_VALUE) : detail.getVistor());
            checkInCustomerView.setShowVisitor(detail.isShowVisitor());
            checkInCustomerView.setVisitObject(TextUtils.isEmpty(detail.getVisitorObject())? getString(StringRes.BLANK_VALUE): detail.getVisitorObject());
            checkInCustomerView.setShowVisitorObject(detail.isShowVisitorObject());
            checkInCustomerView.setVisitContent(TextUtils.isEmpty(detail.getVisitContent()) ? getString(StringRes.BLANK_VALUE) : detail.getVisitContent());
            checkInCustomerView.setShowVisitContent(detail.isShowVisitContent());
            checkInCustomerView.setShowWeather(detail.isShowWeather());
            checkInCustomerView.setShowLalg(detail.isShowLalo());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInCustomerView.setLa(tempLocationLalg[0]);
                checkInCustomerView.setLg(tempLocationLalg[1]);
            }
            return checkInCustomerView;
        }
        // Remark, inspector, inspection content and theme fall back to BLANK_VALUE when empty. The
        // photographer is the raw edit user name, with no fallback.
        if (watermarkId.equals(WaterMarkIds.CHECK_IN_INSPECTION)) {
            CheckInInspection checkInInspectionView = new CheckInInspection(getContext());
            checkInInspectionView.setupLayout();
            checkInInspectionView.setWatermarkDetail(detail);
            checkInInspectionView.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            checkInInspectionView.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd") + " " + TimeUtils.getChineseWeek(cachedTime));
            checkInInspectionView.setShowDateTime(detail.isShowTime());
            checkInInspectionView.setTitleAndLocation(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInInspectionView.setShowAddress(detail.isShowAddress());
            checkInInspectionView.setPhotographer(detail.getEditUserName());
            checkInInspectionView.setShowPhotographer(detail.isShowUserName());
            checkInInspectionView.setRemark(TextUtils.isEmpty(detail.getRemark()) ? getString(StringRes.BLANK_VALUE) : detail.getRemark());
            checkInInspectionView.setShowRemark(detail.isShowRemarks());
            checkInInspectionView.setInspector(TextUtils.isEmpty(detail.getInspector()) ? getString(StringRes.BLANK_VALUE) : detail.getInspector());
            checkInInspectionView.setShowInspector(detail.isShowInspector());
            checkInInspectionView.setInspectionContent(TextUtils.isEmpty(detail.getInspectionContent()) ? getString(StringRes.BLANK_VALUE) : detail.getInspectionContent());
            checkInInspectionView.setShowInspectionContent(detail.isShowInspectionContent());
            checkInInspectionView.setInspectionTheme(TextUtils.isEmpty(detail.getInspectTheme()) ? getString(StringRes.BLANK_VALUE): detail.getInspectTheme());
            checkInInspectionView.setShowInspectionTheme(detail.isShowInspectTheme());
            checkInInspectionView.setShowWeather(detail.isShowWeather());
            checkInInspectionView.setShowLalg(detail.isShowLalo());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInInspectionView.setLa(tempLocationLalg[0]);
                checkInInspectionView.setLg(tempLocationLalg[1]);
            }
            return checkInInspectionView;
        }
        // Title and each work field come straight from the detail with no blank fallback. The
        // location request comes last, after all show flags.
        if (watermarkId.equals(WaterMarkIds.CLEAN_TEMPLATE)) {
            CleanTemplate cleanTemplateView = new CleanTemplate(getContext());
            cleanTemplateView.resetLayout();
            cleanTemplateView.setWatermarkDetail(detail);
            cleanTemplateView.setTitle(detail.getTitle());
            cleanTemplateView.setShowTitle(detail.isShowTitle());
            cleanTemplateView.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            cleanTemplateView.setDate(TimeUtils.date2String(cachedTime, "yyyy.MM.dd"));
            cleanTemplateView.setShowTime(detail.isShowTime());
            cleanTemplateView.setWorkContent(detail.getWorkContent());
            cleanTemplateView.setShowWorkContent(detail.isShowWorkContent());
            cleanTemplateView.setWorkArea(detail.getWorkArea());
            cleanTemplateView.setShowWorkArea(detail.isShowWorkArea());
            cleanTemplateView.setHeader(detail.getHeader());
            cleanTemplateView.setShowHeader(detail.isShowHeader());
            cleanTemplateView.setRemarks(detail.getRemark());
            cleanTemplateView.setShowRemarks(detail.isShowRemarks());
            cleanTemplateView.setTenement(detail.getTenement());
            cleanTemplateView.setShowTenement(detail.isShowTenement());
            cleanTemplateView.setShowWeather(detail.isShowWeather());
            cleanTemplateView.setShowLalg(detail.isShowLalo());
            cleanTemplateView.requestLocation(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                cleanTemplateView.setLa(tempLocationLalg[0]);
                cleanTemplateView.setLg(tempLocationLalg[1]);
            }
            return cleanTemplateView;
        }
        // Each section receives both a show flag and its text from the detail, while the brand
        // logo receives only a flag.
        if (watermarkId.equals(WaterMarkIds.CONSTRUCTION)) {
            ConstructionView constructionView = new ConstructionView(getContext());
            constructionView.resetLayout();
            constructionView.setTitle(detail.getProjectName());
            constructionView.setTime(TimeUtils.date2String(cachedTime, "yyyy.MM.dd HH:mm"));
            constructionView.setConstructionArea(detail.getConstructionArea());
            constructionView.setConstructionContent(detail.getConstructionContent());
            constructionView.setHeaderAndLoadWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            constructionView.setShowBrandLogo(detail.isShowBrandLogo());
            constructionView.setShowConstructionHeader(detail.isShowConstructionHeader());
            constructionView.setConstructionHeader(detail.getConstructionHeader());
            constructionView.setShowManageHeader(detail.isShowManageHeader());
            constructionView.setManageHeader(detail.getManageHeader());
            constructionView.setShowAltitude(detail.isShowAltitude());
            constructionView.setAltitude(detail.getAltitude());
            constructionView.setShowConstructionDepa(detail.isShowConstructionDepa());
            constructionView.setConstructionDepa(detail.getConstructionDepa());
            constructionView.setShowBuildDepa(detail.isShowBuildDepa());
            constructionView.setBuildDepa(detail.getBuildDepa());
            constructionView.setShowDesignDepa(detail.isShowDesignDepa());
            constructionView.setDesignDepa(detail.getDesignDepa());
            constructionView.setShowSurveyDepa(detail.isShowSurveyDepa());
            constructionView.setSurveyDepa(detail.getSurveyDepa());
            constructionView.setShowMangeDepa(detail.isShowManageDepa());
            constructionView.setManageDepa(detail.getManageDepa());
            constructionView.setShowRemark(detail.isShowRemarks());
            constructionView.setRemark(detail.getRemark());
            constructionView.setShowWeather(detail.isShowWeather());
            constructionView.setShowLaLo(detail.isShowLalo());
            constructionView.setShowConstruArea(detail.isShowConstructionArea());
            constructionView.setShowConstruContent(detail.isShowConstructionContent());
            constructionView.setShowAddresss(detail.isShowAddress());
            constructionView.setShowTime(detail.isShowTime());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                // Joins the two coordinates into one string with a comma, so ["30.1", "120.2"]
                // becomes "30.1,120.2".
                constructionView.setLalo(tempLocationLalg[0] + "," + tempLocationLalg[1]);
            }
            // This second setAltitude runs after the one with detail.getAltitude above, so the
            // preference value is the last altitude the view receives.
            constructionView.setAltitude(AppPrefs.getAltitude());
            return constructionView;
        }
        // fillParent runs before any content is set. The map's visibility comes from isShowMap,
        // and the date uses the dash pattern followed by DateFormatUtil.formatWeekday.
        if (watermarkId.equals(WaterMarkIds.MAP)) {
            MapView mapView = new MapView(getContext());
            mapView.fillParent();
            mapView.setShowMap(detail.isShowMap());
            mapView.setAddress(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            mapView.setShowAddress(detail.isShowAddress());
            mapView.setShowWeather(detail.isShowWeather());
            mapView.setRemark(detail.getRemark());
            mapView.setShowRemark(detail.isShowRemarks());
            mapView.setTime(TimeUtils.date2String(cachedTime, "HH:mm"));
            mapView.setDateAndWeek(TimeUtils.date2String(cachedTime, "yyyy-MM-dd") + " " + DateFormatUtil.formatWeekday(cachedTime));
            mapView.setShowDateTime(detail.isShowTime());
            mapView.setShowLalg(detail.isShowLalo());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                mapView.setLa(tempLocationLalg[0]);
                mapView.setLg(tempLocationLalg[1]);
            }
            return mapView;
        }
        // Requests address and weather before setWrapContent, and applies the show flags before
        // the texts.
        if (watermarkId.equals(WaterMarkIds.CONSTRUCTION_PROBLEM)) {
            ConstructionProblemView constructionProblemView = new ConstructionProblemView(getContext());
            constructionProblemView.setAddressAndRequestWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            constructionProblemView.setShowBrandLogo(detail.isShowBrandLogo());
            constructionProblemView.setShowAddress(detail.isShowAddress());
            constructionProblemView.setShowWeather(detail.isShowWeather());
            constructionProblemView.setDateTime(TimeUtils.date2String(cachedTime, "yyyy-MM-dd HH:mm"));
            constructionProblemView.setShowDateTime(detail.isShowTime());
            constructionProblemView.setWrapContent();
            constructionProblemView.setShowConstructionProblem(detail.isShowConstructionProblem());
            constructionProblemView.setShowConstructionHeader(detail.isShowConstructionHeader());
            constructionProblemView.setShowManageHeader(detail.isShowManageHeader());
            constructionProblemView.setShowRemark(detail.isShowRemarks());
            constructionProblemView.setShowProjectCd(detail.isShowProjectCd());
            constructionProblemView.setShowConstructionDepa(detail.isShowConstructionDepa());
            constructionProblemView.setConstructionAreaShow(detail.isShowConstructionArea());
            constructionProblemView.setConstructionContentShow(detail.isShowConstructionContent());
            // Parses the project code date with the pattern yyyy-MM-dd only when it is present. An
            // empty or null value leaves the project code untouched.
            if (!TextUtils.isEmpty(detail.getProjectCdDate())) {
                constructionProblemView.setProjectCd(TimeUtils.string2Date(detail.getProjectCdDate(), "yyyy-MM-dd"));
            }
            constructionProblemView.setProjectName(detail.getProjectName());
            constructionProblemView.setConstructionHeader(detail.getConstructionHeader());
            // Area, content and problem each take their text together with a highlight flag from
            // the detail.
            constructionProblemView.setConstructionArea(detail.getConstructionArea(), detail.isConstructionAreaHightLight());
            constructionProblemView.setConstructionDepa(detail.getConstructionDepa());
            constructionProblemView.setManageHeader(detail.getManageHeader());
            constructionProblemView.setRemark(detail.getRemark());
            constructionProblemView.setConstructionContent(detail.getConstructionContent(),detail.isConstructionContentHightLight());
            constructionProblemView.setConstructionProblem(detail.getConstructionProblem(), detail.isConstructionProblemHightLight());
            constructionProblemView.setShowLalg(detail.isShowLalo());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                constructionProblemView.setLa(tempLocationLalg[0]);
                constructionProblemView.setLg(tempLocationLalg[1]);
            }
            return constructionProblemView;
        }
        // Calls setWrapContent first, then sets the flags, then the texts. Area and content carry
        // highlight flags, and the telephone and side check fields appear only in this template.
        if (watermarkId.equals(WaterMarkIds.CONSTRUCTION2)) {
            Construction2View construction2View = new Construction2View(getContext());
            construction2View.setWrapContent();
            construction2View.setDateTime(TimeUtils.date2String(cachedTime, "yyyy-MM-dd HH:mm"));
            construction2View.setShowDateTime(detail.isShowTime());
            construction2View.setAddressAndRequestWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            construction2View.setShowAddress(detail.isShowAddress());
            construction2View.setShowRemark(detail.isShowRemarks());
            construction2View.setShowBrandLogo(detail.isShowBrandLogo());
            construction2View.setShowConstructionDepa(detail.isShowConstructionDepa());
            construction2View.setShowManageDepa(detail.isShowManageDepa());
            construction2View.setShowLalg(detail.isShowLalo());
            construction2View.setShowWeather(detail.isShowWeather());
            construction2View.setShowRemark(detail.isShowRemarks());
            construction2View.setShowSideOnCheck(detail.isShowSideOnCheck());
            construction2View.setShowTelephone(detail.isShowTelephone());
            construction2View.setShowConstructionArea(detail.isShowConstructionArea());
            construction2View.setShowConstructionContent(detail.isShowConstructionContent());
            construction2View.setShowBuildDepa(detail.isShowBuildDepa());
            construction2View.setProjectName(detail.getProjectName());
            construction2View.setBuildDepa(detail.getBuildDepa());
            construction2View.setRemark(detail.getRemark());
            construction2View.setManageDepa(detail.getManageDepa());
            construction2View.setConstructionContent(detail.getConstructionContent(), detail.isConstructionContentHightLight());
            construction2View.setConstructionDepa(detail.getConstructionDepa());
            construction2View.setConstructionArea(detail.getConstructionArea(), detail.isConstructionAreaHightLight());
            construction2View.setTelephone(detail.getTelephone());
            construction2View.setOnSideCheck(detail.getSideOnCheck());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                construction2View.setLa(tempLocationLalg[0]);
                construction2View.setLg(tempLocationLalg[1]);
            }
            return construction2View;
        }
        // Mixes the detail with preferences: the coordinates and the first altitude come from
        // AppPrefs, and everything else comes from the detail.
        if (watermarkId.equals(WaterMarkIds.LALG)) {
            LaLgView laLgView = new LaLgView(getContext());
            laLgView.fillParent();
            laLgView.setShowTakePicMark(detail.isShowTakePicMark());
            laLgView.setAddress(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            laLgView.setShowAddress(detail.isShowAddress());
            laLgView.setDateTime(TimeUtils.date2String(cachedTime, "yyyy-MM-dd HH:mm"));
            laLgView.setShowDateTime(detail.isShowTime());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                laLgView.setLa(tempLocationLalg[0]);
                laLgView.setLg(tempLocationLalg[1]);
            }
            laLgView.setAltitude(AppPrefs.getAltitude());
            laLgView.setShowLalg(detail.isShowLalo());
            laLgView.setShowWeather(detail.isShowWeather());
            laLgView.setShowPhone(detail.isShowPhone());
            laLgView.setShowRemark(detail.isShowRemarks());
            laLgView.setShowAltitude(detail.isShowAltitude());
            laLgView.setShowWeather(detail.isShowWeather());
            laLgView.setPhone(detail.getPhone());
            laLgView.setRemark(detail.getRemark());
            // Sets the detail's altitude after the preference value above, so it is the last
            // altitude this view receives, the reverse of the construction branch.
            laLgView.setAltitude(detail.getAltitude());
            laLgView.setShowTakePicMark(detail.isShowTakePicMark());
            return laLgView;
        }
        // Sets the counter number from the detail here, while updateViewFromDetail leaves it
        // unchanged. The other counter fields are set in both methods.
        if (watermarkId.equals(WaterMarkIds.AUTO_IDENTITY)) {
            AutoIdentityView autoIdentityView = new AutoIdentityView(getContext());
            autoIdentityView.resetLayout();
            autoIdentityView.setTitleAndFetchWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            autoIdentityView.setShowAddress(detail.isShowAddress());
            autoIdentityView.setDateTime(TimeUtils.date2String(cachedTime, "yyyy-MM-dd HH:mm"));
            autoIdentityView.setShowDateTime(detail.isShowTime());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                autoIdentityView.setCoordinates(tempLocationLalg[0], tempLocationLalg[1]);
            }
            autoIdentityView.setShowLaLg(detail.isShowLalo());
            new StringBuilder("count num:").append(detail.getCounterNum());
            autoIdentityView.setCounterNum(detail.getCounterNum());
            autoIdentityView.setShowCounterNum(detail.isShowCounterNum());
            autoIdentityView.setCounterType(detail.getCounterType());
            autoIdentityView.setShowCounterType(detail.isShowCounterType());
            autoIdentityView.setMaterialName(detail.getMaterialName());
            autoIdentityView.setShowMaterialName(detail.isShowMaterialName());
            autoIdentityView.setUnit(detail.getUnit());
            autoIdentityView.setShowUnit(detail.isShowUnit());
            autoIdentityView.setLength(detail.getLength());
            autoIdentityView.setShowLength(detail.isShowLength());
            autoIdentityView.setChecker(detail.getChecker());
            autoIdentityView.setShowChecker(detail.isShowChecker());
            autoIdentityView.setRemark(detail.getRemark());
            autoIdentityView.setShowRemark(detail.isShowRemarks());
            autoIdentityView.setShowWeather(detail.isShowWeather());
            return autoIdentityView;
        }
        // Any id not matched by the branches above returns null.
        if (!WaterMarkIds.CHECK_IN_FOUR.equals(watermarkId)) {
            return null;
        }
        // Calls setupLayout first and passes the date and time as raw milliseconds from
        // cachedTime.
        CheckInFour checkInFourView = new CheckInFour(getContext());
        checkInFourView.setupLayout();
        checkInFourView.setTitleAndLocation(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
        checkInFourView.setShowAdress(detail.isShowAddress());
        String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
        if (tempLocationLalg != null && tempLocationLalg.length == 2) {
            checkInFourView.setLaLo(tempLocationLalg[0], tempLocationLalg[1]);
        }
        checkInFourView.setShowWeather(detail.isShowWeather());
        checkInFourView.setShowLalg(detail.isShowLalo());
        checkInFourView.setDateTime(cachedTime.getTime());
        checkInFourView.setShowDateTime(detail.isShowTime());
        checkInFourView.setRemark(detail.getRemark());
        checkInFourView.setShowRemark(detail.isShowRemarks());
        return checkInFourView;
    }

    /**
     * Estimates where the drawable ends up by scaling its intrinsic size by the matrix scale
     * entries at indexes 0 and 4, then centring the result inside the intrinsic size. The matrix
     * translation is not read. For an intrinsic size of 1000 by 800 at scale 0.5, the scaled size
     * is 500 by 400 and the rect is left 250, top 200, right 750, bottom 600. The view must have a
     * drawable, because it is used without a check.
     */
    public static Rect getImageBounds(ImageView view) {
        Matrix imageMatrix = view.getImageMatrix();
        // Matrix.getValues needs at least nine entries. The extra tenth slot stays 0 and is not
        // read.
        float[] values = new float[10];
        imageMatrix.getValues(values);
        Drawable drawable = view.getDrawable();
        float intrinsicWidth = drawable.getIntrinsicWidth();
        float intrinsicHeight = drawable.getIntrinsicHeight();
        // The casts truncate toward zero, so a width of 333 at scale 0.5, which is 166.5, becomes
        // 166.
        int scaledWidth = (int) (intrinsicWidth * values[0]);
        int scaledHeight = (int) (intrinsicHeight * values[4]);
        Rect rect = new Rect();
        // Left and top are half the size difference, which centres the rect. With a scale above 1
        // the difference is negative, and the rect starts at a negative offset.
        int left = (int) ((intrinsicWidth - scaledWidth) / 2.0f);
        rect.left = left;
        int top = (int) ((intrinsicHeight - scaledHeight) / 2.0f);
        rect.top = top;
        rect.right = left + scaledWidth;
        rect.bottom = top + scaledHeight;
        return rect;
    }

    /**
     * Resolves a string resource through the application context from getContext. Here it supplies
     * the BLANK_VALUE fallback text.
     */
    private static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Formats the resource with the given arguments through Context.getString. Here it builds the
     * USER_FORMAT user line.
     */
    private static String getFormattedString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    /**
     * Maps a view back to its template id by trying sixteen instanceof checks in a fixed order,
     * and the first match wins. Each id matches the class the factories build for it, so passing
     * the result to createViewFromDetail gives a view of the same class. A null view, or a view of
     * any other class, gives an empty string.
     */
    public static String getWatermarkId(View view) {
        return view == null ? "" : view instanceof CheckIn ? WaterMarkIds.CHECK_IN : view instanceof CheckInOne ? WaterMarkIds.CHECK_IN_ONE : view instanceof CheckInTwo ? WaterMarkIds.CHECK_IN_TWO : view instanceof CheckInThree ? WaterMarkIds.CHECK_IN_THREE : view instanceof CheckInFS ? WaterMarkIds.CHECK_IN_FS : view instanceof CheckInDuty2 ? WaterMarkIds.CHECK_IN_DUTY : view instanceof CheckInCustomer ? WaterMarkIds.CHECK_IN_CUSTOMER : view instanceof CheckInInspection ? WaterMarkIds.CHECK_IN_INSPECTION : view instanceof CleanTemplate ? WaterMarkIds.CLEAN_TEMPLATE : view instanceof ConstructionView ? WaterMarkIds.CONSTRUCTION : view instanceof MapView ? WaterMarkIds.MAP : view instanceof ConstructionProblemView ? WaterMarkIds.CONSTRUCTION_PROBLEM : view instanceof Construction2View ? WaterMarkIds.CONSTRUCTION2 : view instanceof LaLgView ? WaterMarkIds.LALG : view instanceof AutoIdentityView ? WaterMarkIds.AUTO_IDENTITY : view instanceof CheckInFour ? WaterMarkIds.CHECK_IN_FOUR : "";
    }

    /**
     * Overwrites some show flags of the detail according to its edit type and leaves every other
     * field unchanged. For example, LALG turns on take pic, address, time and coordinates and
     * turns off remarks, weather, phone and altitude, while MATERIAL_COUNTER hides remarks and
     * shows the material name. A null detail is ignored.
     */
    public static void applyTypeDefaults(WaterMarkDetail detail) {
        if (detail == null) {
            return;
        }
        // There is no default branch, so types not listed here fall through the switch without any
        // change.
        switch (detail.getEditWaterMarkType()) {
            case SIMPLE_1:
                detail.setShowLalo(true);
                detail.setShowWeather(true);
                detail.setShowRemarks(true);
                break;
            case MAP:
                detail.setShowWeather(true);
                detail.setShowRemarks(true);
                break;
            case CONSTRUCTION_PROBLEM:
                detail.setShowWeather(true);
                detail.setShowRemarks(false);
                detail.setShowConstructionDepa(true);
                detail.setShowConstructionProblem(false);
                break;
            case LALG:
                detail.setShowOnTakePic(true);
                detail.setShowRemarks(false);
                detail.setShowAddress(true);
                detail.setShowTime(true);
                detail.setShowLalo(true);
                detail.setShowWeather(false);
                detail.setShowPhone(false);
                detail.setShowAltitude(false);
                break;
            case MATERIAL_COUNTER:
                detail.setShowRemarks(false);
                detail.setShowMaterialName(true);
                break;
        }
    }

    /**
     * Pushes an edited detail into an existing view and picks the branch by the view's class, not
     * by an id. Unlike createViewFromDetail, it calls no layout method. Several branches set only
     * texts plus the weather and coordinate flags and leave the other show flags unchanged. A view
     * of any other class gets nothing beyond the timestamp fix, and detail must be non-null
     * whenever view is.
     */
    public static void updateViewFromDetail(final View view, final WaterMarkDetail detail) {
        if (view == null) {
            return;
        }
        // Replaces a missing timestamp with the current time and writes it into the detail, so
        // later calls keep that same moment instead of moving with the clock.
        if (detail.getEditTs() <= 0) {
            detail.setEditTs(System.currentTimeMillis());
        }
        // Date and time each come from a new Date of the same editTs, so the two strings always
        // agree.
        if (view instanceof CheckIn) {
            CheckIn checkInView = (CheckIn) view;
            checkInView.setDate(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy.MM.dd"));
            checkInView.setTime(TimeUtils.date2String(new Date(detail.getEditTs()), "HH:mm"));
            checkInView.setUser(getFormattedString(StringRes.USER_FORMAT, detail.getEditUserName()));
            checkInView.setTitleAndFetchWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInView.setShowDateTime(detail.isShowTime());
            checkInView.setShowUser(detail.isShowUserName());
            checkInView.setShowAddress(detail.isShowAddress());
            checkInView.setShowWeather(detail.isShowWeather());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInView.setLa(tempLocationLalg[0]);
                checkInView.setLg(tempLocationLalg[1]);
            }
            checkInView.setShowLalg(detail.isShowLalo());
        } else if (view instanceof CheckInTwo) {
            CheckInTwo checkInTwoView = (CheckInTwo) view;
            checkInTwoView.setDate(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy.MM.dd"));
            checkInTwoView.setTime(TimeUtils.date2String(new Date(detail.getEditTs()), "HH:mm"));
            checkInTwoView.setUser(getFormattedString(StringRes.USER_FORMAT, detail.getEditUserName()));
            checkInTwoView.showAddress(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInTwoView.setShowWeather(detail.isShowWeather());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInTwoView.setLaLo(tempLocationLalg[0], tempLocationLalg[1]);
            }
            checkInTwoView.setShowLalg(detail.isShowLalo());
        } else if (view instanceof CheckInOne) {
            CheckInOne checkInOne = (CheckInOne) view;
            checkInOne.setDate(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy.MM.dd"));
            checkInOne.setTime(TimeUtils.date2String(new Date(detail.getEditTs()), "HH:mm"));
            checkInOne.setUser(getFormattedString(StringRes.USER_FORMAT, detail.getEditUserName()));
            checkInOne.setTitleAndLocation(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInOne.setShowDateTime(detail.isShowTime());
            checkInOne.setShowUserName(detail.isShowUserName());
            checkInOne.setShowAddress(detail.isShowAddress());
            checkInOne.setShowWeather(detail.isShowWeather());
            String[] templlocationLalg = AppPrefs.getTempLocationLalg();
            if (templlocationLalg != null && templlocationLalg.length == 2) {
                checkInOne.setLa(templlocationLalg[0]);
                checkInOne.setLg(templlocationLalg[1]);
            }
            checkInOne.setShowLalg(detail.isShowLalo());
        } else if (view instanceof CheckInCustomer) {
            CheckInCustomer checkInCustomer = (CheckInCustomer) view;
            checkInCustomer.setDate(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy.MM.dd"));
            checkInCustomer.setTime(TimeUtils.date2String(new Date(detail.getEditTs()), "HH:mm"));
            checkInCustomer.setTitleAndFetchWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInCustomer.setRemark(TextUtils.isEmpty(detail.getRemark())? getString(StringRes.BLANK_VALUE): detail.getRemark());
            checkInCustomer.setVisitor(TextUtils.isEmpty(detail.getVistor()) ? getString(StringRes.BLANK_VALUE) : detail.getVistor());
            checkInCustomer.setVisitContent(TextUtils.isEmpty(detail.getVisitContent()) ? getString(StringRes.BLANK_VALUE) : detail.getVisitContent());
            checkInCustomer.setVisitObject(TextUtils.isEmpty(detail.getVisitorObject()) ? getString(StringRes.BLANK_VALUE) : detail.getVisitorObject());
            checkInCustomer.setPhotographer(TextUtils.isEmpty(detail.getEditUserName()) ? getString(StringRes.BLANK_VALUE) : detail.getEditUserName());
            checkInCustomer.setShowWeather(detail.isShowWeather());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInCustomer.setLa(tempLocationLalg[0]);
                checkInCustomer.setLg(tempLocationLalg[1]);
            }
            checkInCustomer.setShowLalg(detail.isShowLalo());
        } else if (view instanceof CheckInInspection) {
            CheckInInspection checkInInspection = (CheckInInspection) view;
            checkInInspection.setDate(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy.MM.dd"));
            checkInInspection.setTime(TimeUtils.date2String(new Date(detail.getEditTs()), "HH:mm"));
            checkInInspection.setTitleAndLocation(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInInspection.setRemark(TextUtils.isEmpty(detail.getRemark())? getString(StringRes.BLANK_VALUE): detail.getRemark());
            checkInInspection.setInspector(TextUtils.isEmpty(detail.getInspector())? getString(StringRes.BLANK_VALUE): detail.getInspector());
            checkInInspection.setInspectionTheme(TextUtils.isEmpty(detail.getInspectTheme())? getString(StringRes.BLANK_VALUE): detail.getInspectTheme());
            checkInInspection.setInspectionContent(TextUtils.isEmpty(detail.getInspectionContent())? getString(StringRes.BLANK_VALUE): detail.getInspectionContent());
            checkInInspection.setPhotographer(detail.getEditUserName());
            checkInInspection.setShowWeather(detail.isShowWeather());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInInspection.setLa(tempLocationLalg[0]);
                checkInInspection.setLg(tempLocationLalg[1]);
            }
            checkInInspection.setShowLalg(detail.isShowLalo());
        } else if (view instanceof CheckInDuty2) {
            CheckInDuty2 checkInDuty2 = (CheckInDuty2) view;
            checkInDuty2.setDate(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy.MM.dd"));
            checkInDuty2.setTime(TimeUtils.date2String(new Date(detail.getEditTs()), "HH:mm"));
            checkInDuty2.setAddressAndListen(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInDuty2.setCustomRemark(detail.getRemark());
            checkInDuty2.setDutyContent(detail.getInspectionContent());
            checkInDuty2.setShowWeather(detail.isShowWeather());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInDuty2.setLa(tempLocationLalg[0]);
                checkInDuty2.setLg(tempLocationLalg[1]);
            }
            checkInDuty2.setShowLalg(detail.isShowLalo());
        } else if (view instanceof CheckInFS) {
            CheckInFS checkInFS = (CheckInFS) view;
            // Like both factories, this update puts the full date and time into this field.
            checkInFS.setTime(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy.MM.dd HH:mm"));
            checkInFS.setLocationAndListen(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInFS.setShowTime(detail.isShowTime());
            checkInFS.setShowAddress(detail.isShowAddress());
            checkInFS.setShowAddrType(detail.isShowUserName());
            checkInFS.setShowWeather(detail.isShowWeather());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInFS.setAddressText(tempLocationLalg[0], tempLocationLalg[1]);
            }
            checkInFS.setShowLalg(detail.isShowLalo());
        } else if (view instanceof CheckInThree) {
            CheckInThree checkInThree = (CheckInThree) view;
            checkInThree.setDate(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy.MM.dd"));
            checkInThree.setTime(TimeUtils.date2String(new Date(detail.getEditTs()), "HH:mm"));
            checkInThree.setUser(detail.getEditUserName());
            checkInThree.showAddress(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            checkInThree.setApp(detail.getLogo());
            checkInThree.setShowWeather(detail.isShowWeather());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                checkInThree.setLaLo(tempLocationLalg[0], tempLocationLalg[1]);
            }
            checkInThree.setShowLalg(detail.isShowLalo());
        } else if (view instanceof CleanTemplate) {
            CleanTemplate cleanTemplate = (CleanTemplate) view;
            cleanTemplate.setDate(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy.MM.dd"));
            cleanTemplate.setTime(TimeUtils.date2String(new Date(detail.getEditTs()), "HH:mm"));
            cleanTemplate.setWorkContent(detail.getWorkContent());
            cleanTemplate.setWorkArea(detail.getWorkArea());
            cleanTemplate.setHeader(detail.getHeader());
            cleanTemplate.setRemarks(detail.getRemark());
            cleanTemplate.setTenement(detail.getTenement());
            cleanTemplate.requestLocation(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            cleanTemplate.setShowWeather(detail.isShowWeather());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                cleanTemplate.setLa(tempLocationLalg[0]);
                cleanTemplate.setLg(tempLocationLalg[1]);
            }
            cleanTemplate.setShowLalg(detail.isShowLalo());
        } else if (view instanceof ConstructionView) {
            ConstructionView constructionView = (ConstructionView) view;
            constructionView.setTitle(detail.getProjectName());
            constructionView.setTime(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy.MM.dd HH:mm"));
            constructionView.setConstructionArea(detail.getConstructionArea());
            constructionView.setConstructionContent(detail.getConstructionContent());
            constructionView.setHeaderAndLoadWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            constructionView.setShowBrandLogo(detail.isShowBrandLogo());
            constructionView.setShowConstructionHeader(detail.isShowConstructionHeader());
            constructionView.setConstructionHeader(detail.getConstructionHeader());
            constructionView.setShowManageHeader(detail.isShowManageHeader());
            constructionView.setManageHeader(detail.getManageHeader());
            constructionView.setShowAltitude(detail.isShowAltitude());
            constructionView.setAltitude(detail.getAltitude());
            constructionView.setShowConstructionDepa(detail.isShowConstructionDepa());
            constructionView.setConstructionDepa(detail.getConstructionDepa());
            constructionView.setShowBuildDepa(detail.isShowBuildDepa());
            constructionView.setBuildDepa(detail.getBuildDepa());
            constructionView.setShowDesignDepa(detail.isShowDesignDepa());
            constructionView.setDesignDepa(detail.getDesignDepa());
            constructionView.setShowSurveyDepa(detail.isShowSurveyDepa());
            constructionView.setSurveyDepa(detail.getSurveyDepa());
            constructionView.setShowMangeDepa(detail.isShowManageDepa());
            constructionView.setManageDepa(detail.getManageDepa());
            constructionView.setShowRemark(detail.isShowRemarks());
            constructionView.setRemark(detail.getRemark());
            constructionView.setShowWeather(detail.isShowWeather());
            String[] tempLocationLalg = AppPrefs.getTempLocationLalg();
            if (tempLocationLalg != null && tempLocationLalg.length == 2) {
                constructionView.setLalo(tempLocationLalg[0] + "," + tempLocationLalg[1]);
            }
            constructionView.setShowLaLo(detail.isShowLalo());
            constructionView.setShowLaLo(detail.isShowLalo());
            constructionView.setShowConstruArea(detail.isShowConstructionArea());
            constructionView.setShowConstruContent(detail.isShowConstructionContent());
            constructionView.setShowAddresss(detail.isShowAddress());
            constructionView.setShowTime(detail.isShowTime());
        } else if (view instanceof MapView) {
            MapView mapView = (MapView) view;
            mapView.setAddress(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            mapView.setShowAddress(detail.isShowAddress());
            mapView.setShowWeather(detail.isShowWeather());
            mapView.setRemark(detail.getRemark());
            mapView.setShowRemark(detail.isShowRemarks());
            Date mapTime = new Date(detail.getEditTs());
            mapView.setTime(TimeUtils.date2String(mapTime, "HH:mm"));
            mapView.setDateAndWeek(TimeUtils.date2String(mapTime, "yyyy-MM-dd") + " " + DateFormatUtil.formatWeekday(mapTime));
            mapView.setShowDateTime(detail.isShowTime());
            mapView.setShowMap(detail.isShowMap());
            mapView.resetBottomMargin();
            mapView.setShowWeather(detail.isShowWeather());
            String[] mapLala = AppPrefs.getTempLocationLalg();
            if (mapLala != null && mapLala.length == 2) {
                mapView.setLa(mapLala[0]);
                mapView.setLg(mapLala[1]);
            }
            mapView.setShowLalg(detail.isShowLalo());
        } else if (view instanceof ConstructionProblemView) {
            ConstructionProblemView constructionProblemView = (ConstructionProblemView) view;
            constructionProblemView.setAddressAndRequestWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            constructionProblemView.setShowAddress(detail.isShowAddress());
            constructionProblemView.setShowWeather(detail.isShowWeather());
            constructionProblemView.setShowBrandLogo(detail.isShowBrandLogo());
            constructionProblemView.setDateTime(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy-MM-dd HH:mm"));
            constructionProblemView.setShowDateTime(detail.isShowTime());
            constructionProblemView.setShowConstructionProblem(detail.isShowConstructionProblem());
            constructionProblemView.setShowConstructionHeader(detail.isShowConstructionHeader());
            constructionProblemView.setShowManageHeader(detail.isShowManageHeader());
            constructionProblemView.setShowRemark(detail.isShowRemarks());
            constructionProblemView.setShowProjectCd(detail.isShowProjectCd());
            constructionProblemView.setShowConstructionDepa(detail.isShowConstructionDepa());
            constructionProblemView.setConstructionContentShow(detail.isShowConstructionContent());
            constructionProblemView.setConstructionAreaShow(detail.isShowConstructionArea());
            if (!TextUtils.isEmpty(detail.getProjectCdDate())) {
                constructionProblemView.setProjectCd(TimeUtils.string2Date(detail.getProjectCdDate(), "yyyy-MM-dd"));
            }
            constructionProblemView.setProjectName(detail.getProjectName());
            constructionProblemView.setConstructionHeader(detail.getConstructionHeader());
            constructionProblemView.setConstructionArea(detail.getConstructionArea(), detail.isConstructionAreaHightLight());
            constructionProblemView.setConstructionDepa(detail.getConstructionDepa());
            constructionProblemView.setManageHeader(detail.getManageHeader());
            constructionProblemView.setRemark(detail.getRemark());
            constructionProblemView.setConstructionContent(detail.getConstructionContent(), detail.isConstructionContentHightLight());
            constructionProblemView.setConstructionProblem(detail.getConstructionProblem(), detail.isConstructionProblemHightLight());
            constructionProblemView.setShowWeather(detail.isShowWeather());
            String[] mapLala = AppPrefs.getTempLocationLalg();
            if (mapLala != null && mapLala.length == 2) {
                constructionProblemView.setLa(mapLala[0]);
                constructionProblemView.setLg(mapLala[1]);
            }
            constructionProblemView.setShowLalg(detail.isShowLalo());
        } else if (view instanceof Construction2View) {
            Construction2View construction2View = (Construction2View) view;
            construction2View.setAddressAndRequestWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            construction2View.setShowAddress(detail.isShowAddress());
            construction2View.setShowBrandLogo(detail.isShowBrandLogo());
            construction2View.setDateTime(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy-MM-dd HH:mm"));
            construction2View.setShowDateTime(detail.isShowTime());
            construction2View.setShowRemark(detail.isShowRemarks());
            construction2View.setShowConstructionDepa(detail.isShowConstructionDepa());
            construction2View.setShowManageDepa(detail.isShowManageDepa());
            construction2View.setShowLalg(detail.isShowLalo());
            construction2View.setShowRemark(detail.isShowRemarks());
            construction2View.setShowSideOnCheck(detail.isShowSideOnCheck());
            construction2View.setShowTelephone(detail.isShowTelephone());
            construction2View.setShowConstructionArea(detail.isShowConstructionArea());
            construction2View.setShowConstructionContent(detail.isShowConstructionContent());
            construction2View.setShowBuildDepa(detail.isShowBuildDepa());
            construction2View.setProjectName(detail.getProjectName());
            construction2View.setBuildDepa(detail.getBuildDepa());
            construction2View.setRemark(detail.getRemark());
            construction2View.setManageDepa(detail.getManageDepa());
            construction2View.setConstructionContent(detail.getConstructionContent(), detail.isConstructionContentHightLight());
            construction2View.setConstructionDepa(detail.getConstructionDepa());
            construction2View.setConstructionArea(detail.getConstructionArea(), detail.isConstructionAreaHightLight());
            construction2View.setTelephone(detail.getTelephone());
            construction2View.setOnSideCheck(detail.getSideOnCheck());
            String[] mapLala = AppPrefs.getTempLocationLalg();
            if (mapLala != null && mapLala.length == 2) {
                construction2View.setLa(mapLala[0]);
                construction2View.setLg(mapLala[1]);
            }

            construction2View.setShowLalg(detail.isShowLalo());
        } else if (view instanceof LaLgView) {
            LaLgView laLgView = (LaLgView) view;
            laLgView.setAddress(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            laLgView.setShowAddress(detail.isShowAddress());
            laLgView.setDateTime(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy-MM-dd HH:mm"));
            laLgView.setShowDateTime(detail.isShowTime());
            String[] mapLala = AppPrefs.getTempLocationLalg();
            if (mapLala != null && mapLala.length == 2) {
                laLgView.setLa(mapLala[0]);
                laLgView.setLg(mapLala[1]);
            }
            laLgView.setShowLalg(detail.isShowLalo());
            laLgView.setAltitude(AppPrefs.getAltitude());
            laLgView.setShowLalg(detail.isShowLalo());
            laLgView.setShowPhone(detail.isShowPhone());
            laLgView.setShowRemark(detail.isShowRemarks());
            laLgView.setShowAltitude(detail.isShowAltitude());
            laLgView.setShowWeather(detail.isShowWeather());
            laLgView.setPhone(detail.getPhone());
            laLgView.setRemark(detail.getRemark());
            laLgView.setAltitude(detail.getAltitude());
            laLgView.setShowOnTakePicInMiniMode(detail.isShowOnTakePic());
            laLgView.setShowTakePicMark(detail.isShowTakePicMark());
        } else if (view instanceof AutoIdentityView) {
            AutoIdentityView autoIdentityView = (AutoIdentityView) view;
            autoIdentityView.setTitleAndFetchWeather(detail.getEditLocationAddress(), AppPrefs.getTempCityCode());
            autoIdentityView.setShowAddress(detail.isShowAddress());
            autoIdentityView.setDateTime(TimeUtils.date2String(new Date(detail.getEditTs()), "yyyy-MM-dd HH:mm"));
            autoIdentityView.setShowDateTime(detail.isShowTime());
            String[] tempLaloa = AppPrefs.getTempLocationLalg();
            if (tempLaloa != null && tempLaloa.length == 2) {
                autoIdentityView.setCoordinates(tempLaloa[0], tempLaloa[1]);
            }
            autoIdentityView.setShowLaLg(detail.isShowLalo());
            autoIdentityView.setCounterType(detail.getCounterType());
            autoIdentityView.setShowCounterType(detail.isShowCounterType());
            autoIdentityView.setMaterialName(detail.getMaterialName());
            autoIdentityView.setShowMaterialName(detail.isShowMaterialName());
            autoIdentityView.setUnit(detail.getUnit());
            autoIdentityView.setShowUnit(detail.isShowUnit());
            autoIdentityView.setLength(detail.getLength());
            autoIdentityView.setShowLength(detail.isShowLength());
            autoIdentityView.setChecker(detail.getChecker());
            autoIdentityView.setShowChecker(detail.isShowChecker());
            autoIdentityView.setRemark(detail.getRemark());
            autoIdentityView.setShowRemark(detail.isShowRemarks());
            autoIdentityView.setShowWeather(detail.isShowWeather());
        }
    }

    // Fixed sort positions for a few watermark ids
    public static void initOrderMap() {
        // Repeat calls do nothing because of the flag, so the three entries are put only once, and
        // nothing in this class clears them.
        if (!initialized) {
            initialized = true;
            // Higher values sort earlier in sortByOrder. SPECIAL_ID_3 at 5002 therefore comes
            // first, followed by 5001 and 5000, and any unmapped id counts as 0 and comes after
            // them.
            orderById.put(WaterMarkIds.SPECIAL_ID_1, 5000);
            orderById.put(WaterMarkIds.SPECIAL_ID_2, 5001);
            orderById.put(WaterMarkIds.SPECIAL_ID_3, 5002);
        }
    }

    /**
     * Returns true when the detail's id is one of the three ids that initOrderMap ranks. It builds
     * its own set on each call, so it does not depend on initOrderMap having run, and a null
     * detail throws at getId.
     */
    public static boolean isSpecialId(WaterMarkDetail detail) {
        HashSet hashSet = new HashSet();
        hashSet.add(WaterMarkIds.SPECIAL_ID_1);
        hashSet.add(WaterMarkIds.SPECIAL_ID_2);
        hashSet.add(WaterMarkIds.SPECIAL_ID_3);
        return hashSet.contains(detail.getId());
    }
}
