/*
 * Request bean wrapping a single code string, which stays null until setCode is called.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

//code请求参数
public class CodeBean extends BaseBean {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
