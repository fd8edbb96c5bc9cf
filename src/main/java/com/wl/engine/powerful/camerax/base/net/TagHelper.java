/*
 * Builds request tags that tie a tag name to one object instance, through a lazily created
 * singleton.
 */
package com.wl.engine.powerful.camerax.base.net;

public class TagHelper {


    private volatile static TagHelper instance;
    private TagHelper() {

    }

    public static TagHelper getInstance() {
        if (instance == null) {
            synchronized (TagHelper.class) {
                if (instance == null) {
                    instance = new TagHelper();
                }
            }
        }
        return instance;
    }

    public String resolveTag(Object object, String TAG){
        if(object == null){
            return TAG;
        }
        // For a MainActivity with hashCode 12345 and TAG "OkNet" this gives
        // "MainActivity_12345_OkNet"; a null object returns TAG unchanged.
        return object.getClass().getSimpleName()+"_"+object.hashCode()+"_"+TAG;
    }
}
