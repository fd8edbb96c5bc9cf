/*
 * Declares two static entry points, showEdit and showAdd, taking an EditItemListener, two button
 * label strings and, for editing, a CustomItem.Data.
 */
package app.dialog;

import com.wl.engine.powerful.camerax.bean.CustomItem;

/**
 * 说明: 帮助类
 */

public abstract class CustomItemHelper {
    public static void showEdit(final CustomItemEditDialog.EditItemListener listener, final CustomItem.Data item, String positive, String negative) {
    }

    public static void showAdd(final CustomItemEditDialog.EditItemListener listener, String positive, String negative) {
    }
}
