package com.wl.engine.powerful.camerax;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a phone, for running the app by hand: starts the stand-in server and points the
 * app at it, starts the Application and the launcher activity from the manifest, then follows the
 * steps given in -Dsteps (separated by ';'):
 * <pre>
 *   tap:ID_NAME | tap:visible text   wait:MS        back
 *   type:ID_NAME=text                shot:NAME      open:fully.qualified.Activity[,key=value...]
 * </pre>
 * After each step it prints the foreground activity, the texts on screen and the last toast.
 * Run it with the README's start command; a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Started activities, the foreground one last. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            launch();
            report("start");
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                if (step.trim().isEmpty()) continue;
                step(step.trim());
                report(step.trim());
            }
        } finally {
            server.stop();
        }
    }

    /** Installs the app as a signed package, as a device does, so the app can read its signing certificate. */
    public static void installSigned() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("3082")};
    }

    /** Starts the launcher activity of the manifest and lets one second pass. */
    public Activity launch() {
        installSigned();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        start(main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        waitFor(1000);
        return foreground();
    }

    public void step(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                View view = find(arg);
                if (view == null) throw new IllegalArgumentException("nothing to tap: " + arg);
                tap(view);
                waitFor(300);
                break;
            case "type":
                String[] parts = arg.split("=", 2);
                ((EditText) find(parts[0])).setText(parts[1]);
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else foreground().onBackPressed();
                waitFor(300);
                break;
            case "wait":
                waitFor(Long.parseLong(arg));
                break;
            case "open":
                String[] items = arg.split(",");
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), items[0]);
                for (int i = 1; i < items.length; i++) {
                    String[] kv = items[i].split("=", 2);
                    intent.putExtra(kv[0], kv[1]);
                }
                start(intent);
                waitFor(300);
                break;
            case "shot":
                screenshot(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** Taps a view: the nearest clickable one at or above it. */
    public static void tap(View view) {
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : view).performClick();
    }

    /** Lets time pass: the main looper runs and replies from the network arrive. */
    public void waitFor(long millis) {
        for (long passed = 0; passed <= millis; passed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followStartedActivities();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Does what the system does with startActivity calls: creates and shows each started activity. */
    private void followStartedActivities() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(next);
        }
        boolean topGone = false;
        for (ActivityController<? extends Activity> controller : stack) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                topGone |= controller == stack.get(stack.size() - 1);
                if (stopped.remove(controller)) controller.destroy();
                else controller.pause().stop().destroy();
            }
        }
        stack.removeIf(controller -> controller.get().isDestroyed());
        if (topGone && !stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !foreground().isFinishing() && stopped.add(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity foreground() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Root views on screen, topmost first: popups, the latest dialog, the foreground activity. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        if (foreground() != null) roots.add(foreground().getWindow().getDecorView());
        return roots;
    }

    /** The shown view with the given id name, else the shown view whose text is the given text. */
    public View find(String key) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (View root : roots()) {
            View view = findShown(root, id, key);
            if (view != null) return view;
        }
        return null;
    }

    private static View findShown(View view, int id, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (id != 0 ? view.getId() == id : view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private void report(String step) {
        System.out.println("== " + step);
        System.out.println("activity: " + (foreground() == null ? "(none)" : foreground().getClass().getName()));
        System.out.println("texts: " + texts());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void screenshot(String name) throws Exception {
        View decor = foreground().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
