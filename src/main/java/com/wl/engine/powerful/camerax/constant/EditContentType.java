package com.wl.engine.powerful.camerax.constant;

/**
 * One editable row of a watermark (time, address, weather, ...). The declaration order is part of
 * the contract: WaterMarkEditDialog3.onItemClick switches on ordinal() (1 TIME, 2 TAKE_PIC_ADDR,
 * 14 PROJECT_CD, 19 CONSTRUCTION_CONTENT, 20 CONSTRUCTION_PROBLEM, 23 MAP and 25
 * SIDE_TAKE_PIC_WATERMARK which open no editor, 28 CONSTRUCTION_AREA, 32 LALO, 35 WEATHER,
 * 45 REAL_TIME_MARK_ALPHA, 46 BRAND_LOGO, 48 CUSTOMER_EDIT). Append new values at the end only.
 */
public enum EditContentType {
    DIVIDER,                    // 0
    TIME,                       // 1
    TAKE_PIC_ADDR,              // 2
    OPERATOR,                   // 3
    LOGO,                       // 4
    REMARKS,                    // 5
    PATROL,                     // 6
    PATROL_THEME,               // 7
    PATROL_CONTENT,             // 8
    VISITOR,                    // 9
    VISITOR_OBJECT,             // 10
    VISITOR_CONTENT,            // 11
    TITLE,                      // 12
    PROJECT_NAME,               // 13
    PROJECT_CD,                 // 14
    WORKCONTENT,                // 15
    WORKAREA,                   // 16
    HEADER,                     // 17
    TENEMENT,                   // 18
    CONSTRUCTION_CONTENT,       // 19
    CONSTRUCTION_PROBLEM,       // 20
    CONSTRUCTION_HEADER,        // 21
    MANAGE_HEADER,              // 22
    MAP,                        // 23
    BUILD_DEPA,                 // 24
    SIDE_TAKE_PIC_WATERMARK,    // 25
    MANAGE_DEPA,                // 26
    CONSTRUCTION_DEPA,          // 27
    CONSTRUCTION_AREA,          // 28
    DESIGN_DEPA,                // 29
    SURVEY_DEPA,                // 30
    ALTITUDE,                   // 31
    LALO,                       // 32
    SIDEONCHECK,                // 33
    TELEPHONE,                  // 34
    WEATHER,                    // 35
    PHONE,                      // 36
    COUNTER_TYPE,               // 37
    MATERIAL_NAME,              // 38
    UNIT,                       // 39
    LENGTH,                     // 40
    CHECKER,                    // 41
    MATERIAL_COUNTER_NUM,       // 42
    WATERMARK_NAME,             // 43
    SECURITY_CODE,              // 44
    REAL_TIME_MARK_ALPHA,       // 45
    BRAND_LOGO,                 // 46
    REALTIME_MARK,              // 47
    CUSTOMER_EDIT               // 48
}
