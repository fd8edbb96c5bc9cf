/*
 * Pairs an int resource id with a title string for one scrolling call-sound item.
 */
package com.wl.engine.powerful.camerax.bean;

//首页通话滚动声音bean
public class CallVoiceBean {
    int callVoiceResourse;
    String callVoiceTitle;

    /**
     * Both values are required at creation; each is stored as given, and the setters may later
     * replace either one without checks.
     */
    public CallVoiceBean(int callVoiceResourse, String callVoiceTitle) {
        this.callVoiceResourse = callVoiceResourse;
        this.callVoiceTitle = callVoiceTitle;
    }

    public int getCallVoiceResourse() {
        return callVoiceResourse;
    }

    public String getCallVoiceTitle() {
        return callVoiceTitle;
    }

    public void setCallVoiceResourse(int callVoiceResourse) {
        this.callVoiceResourse = callVoiceResourse;
    }

    public void setCallVoiceTitle(String callVoiceTitle) {
        this.callVoiceTitle = callVoiceTitle;
    }
}
