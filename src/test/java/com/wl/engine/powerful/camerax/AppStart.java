/*
 * Drives the app inside a Robolectric test the way a person would use a phone. run() starts
 * StubServer, launches the manifest's launcher activity, then passes each step of the steps
 * property to step() and prints the screen after it with report(). Time only moves in waitFor(),
 * which idles the main looper in 50 ms slices. In each slice, followStartedActivities() turns the
 * intents the app started into a stack of ActivityControllers, routes results back to the
 * activities that asked, and queues permission requests for answerPermissions(). Views are looked
 * up by id name or text across roots(), and stack, stopped, callers and permissionRequests are the
 * state these methods share.
 */
package com.wl.engine.powerful.camerax;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import json.JsonParser;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a phone, for running the app by hand: starts the stand-in server and points the
 * app at it, starts the Application and the launcher activity from the manifest, then follows the
 * steps given in -Dsteps (separated by ';'):
 * <pre>
 *   tap:ID_NAME[@N] | tap:visible text   wait:MS        back         allow | deny
 *   type:ID_NAME|hint=text               shot:NAME      media:N      video
 *   sms:ID_NAME|hint=PHONE (types the code last texted to PHONE)
 *   seek:ID_NAME=N    drag:ID_NAME=dx,dy  location:LAT,LNG
 *   open:fully.qualified.Activity[,key=value|key=int:N|key=bool:B|key=json:fully.qualified.Class:{...}...]
 * </pre>
 * After each step it prints the foreground activity, the texts on screen and the last toast (see the README).
 * The phone's parts are PhoneMedia, PhoneLocation, PhoneCamera and PhoneVideo beside it.
 * Run it with the README's start command; a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-port-xhdpi", shadows = {PhoneCamera.class, PhoneCamera.Preview.class, PhoneVideo.class})
public class AppStart {

    /** Started activities, the foreground one last. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    // Controllers that start() paused and stopped because another activity was started over them.
    // followStartedActivities() removes a controller from here when it destroys or restarts it, so
    // membership tells whether pause and stop still have to run first.
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    /** Who waits for what: a started activity's caller, and the permission requests not yet answered, in order. */
    private final Map<ActivityController<? extends Activity>, Request> callers = new HashMap<>();
    // Filled by followStartedActivities() in the order the app asked. answerPermissions() takes
    // from the front, so allow and deny answer the oldest request first.
    private final List<Request> permissionRequests = new ArrayList<>();

    /** A request of an activity for a result: the asker, the name Android answers it under, its code and intent. */
    private static final class Request {
        final Activity asker;
        final String who;
        final int code;
        final Intent intent;

        Request(Activity asker, String who, int code, Intent intent) {
            this.asker = asker;
            this.who = who;
            this.code = code;
            this.intent = intent;
        }
    }

    // The action of the intent that an activity's requestPermissions call starts.
    // followStartedActivities() compares against it to queue such intents instead of starting
    // them.
    private static final String PERMISSIONS = PackageManager.ACTION_REQUEST_PERMISSIONS;

    // Set only by run(); the sms step reads texted codes from it.
    private StubServer server;

    // Steps are split on ';', each is trimmed, and empty pieces such as one after a trailing ';'
    // are skipped. So "tap:ok; wait:500;" runs "tap:ok" then "wait:500", with a report after start
    // and after each step. The finally block stops the server even when a step throws.
    @Test
    public void run() throws Exception {
        // The server's URL is set as a system property before launch(), so anything the app reads
        // from that property while starting already points at this server.
        server = StubServer.startForApp();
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
        // Edits, in place, the package info held by Robolectric's package manager, so later
        // lookups of the app's own package return the signature set below.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("3082")};
    }

    /** Starts the launcher activity of the manifest (on a phone with media store and cameras) and lets one second pass. */
    public Activity launch() {
        installSigned();
        PhoneMedia.install();
        // PhoneCamera.install runs only while the platform reports no camera.
        if (android.hardware.Camera.getNumberOfCameras() == 0) PhoneCamera.install(null);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity of the app's package that matches MAIN with the LAUNCHER
        // category; get(0) throws when the manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // The explicit component matters because start() loads the activity class from
        // getComponent().getClassName().
        start(main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        // During that second, activities the launcher starts while starting up are also created by
        // followStartedActivities(), so foreground() may be one of them rather than the launcher.
        waitFor(1000);
        return foreground();
    }

    // The verb is the text before the first ':' and the argument is everything after it. So
    // "type:phone=1=2" gives verb "type" and argument "phone=1=2", while "back" gets an empty
    // argument. A verb not matched below throws IllegalArgumentException, which ends run().
    public void step(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                View view = need(arg);
                // A view that is found but not shown, or not laid out, is only reported, so the
                // script goes on; need() still throws when no view matches.
                if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
                    System.out.println("not shown: " + arg);
                    break;
                }
                tap(view);
                waitFor(300);
                break;
            case "press":
                // Walks up from the found view to the nearest long-clickable ancestor. It stops at
                // the root view, which gets the long click when no ancestor is long-clickable.
                View held = find(arg);
                if (held == null) throw new IllegalArgumentException("nothing to press: " + arg);
                while (!held.isLongClickable() && held.getParent() instanceof View) held = (View) held.getParent();
                held.performLongClick();
                waitFor(300);
                break;
            case "type":
                // The limit of 2 keeps any '=' in the typed text: "type:name=a=b" sets "a=b". The
                // found view must be an EditText or the cast throws.
                String[] parts = arg.split("=", 2);
                ((EditText) need(parts[0])).setText(parts[1]);
                break;
            case "sms":
                // The argument is KEY=PHONE. The field gets the code StubServer last texted to
                // PHONE that has not yet been used, or null when none was sent.
                String[] sms = arg.split("=", 2);
                ((EditText) need(sms[0])).setText(server.sentCode(sms[1]));
                break;
            case "allow":
            case "deny":
                answerPermissions(verb.equals("allow"));
                waitFor(300);
                break;
            case "media":
                PhoneMedia.addPictures(Integer.parseInt(arg));
                break;
            case "video":
                PhoneVideo.addVideo();
                break;
            case "seek":
                String[] seek = arg.split("=");
                SeekBar bar = (SeekBar) need(seek[0]);
                // This is the value's fraction of the bar's range: min 0, max 100 and value 25
                // give 0.25. Math.max(1, ...) avoids a division by zero when max equals min.
                float at = (Integer.parseInt(seek[1]) - bar.getMin()) / (float) Math.max(1, bar.getMax() - bar.getMin());
                // This is the x of that fraction along the track between the paddings: width 400
                // with paddings of 20 gives 20 + 0.25 * 360 = 110. The finger then goes down and
                // up on that spot at half height, with no hold.
                float x = bar.getPaddingLeft() + at * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
                touch(bar, x, bar.getHeight() / 2f, x, bar.getHeight() / 2f, 0);
                waitFor(300);
                break;
            case "drag":
                // The argument is ID=dx,dy[,hold]. The finger goes down at the view's centre,
                // waits hold ms (0 when left out) and moves by dx, dy pixels. So
                // "drag:photo=0,-200,600" holds 600 ms, then drags 200 px up.
                String[] drag = arg.split("=");
                String[] by = drag[1].split(",");
                View dragged = need(drag[0]);
                touch(dragged, dragged.getWidth() / 2f, dragged.getHeight() / 2f,
                        dragged.getWidth() / 2f + Float.parseFloat(by[0]), dragged.getHeight() / 2f + Float.parseFloat(by[1]),
                        by.length > 2 ? Long.parseLong(by[2]) : 0);
                waitFor(300);
                break;
            case "camera":
                // The argument is a picture file path; BitmapFactory.decodeFile gives null when
                // the file is missing or cannot be decoded.
                PhoneCamera.show(android.graphics.BitmapFactory.decodeFile(arg));
                break;
            case "location":
                // Latitude comes first, then longitude, as in "location:39.9,116.4".
                String[] latLng = arg.split(",");
                PhoneLocation.set(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
                waitFor(300);
                break;
            case "back":
                // As on a phone, a dialog over the foreground takes the back key before the
                // activity does.
                Dialog dialog = shownDialog();
                if (dialog != null) dialog.onBackPressed();
                else foreground().onBackPressed();
                waitFor(300);
                break;
            case "wait":
                waitFor(Long.parseLong(arg));
                break;
            case "open":
                // Splits only on commas followed by a key and '=', so commas inside a value stay.
                // For example, "com.x.A,n=int:3,b=json:com.x.B:{"a":1,"c":2}" gives the class name
                // and two extras, because the comma before "c" is followed by a quote.
                String[] items = arg.split(",(?=[\\w.]+=)");
                // The first item is the activity's full class name, resolved in the app's own
                // package. start() runs it at once, not through followStartedActivities(), so no
                // result request is recorded for it.
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), items[0]);
                for (int i = 1; i < items.length; i++) putExtra(intent, items[i]);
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
        // Stops at the root, whose parent is not a View.
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : view).performClick();
    }

    /** A finger on the screen: down at (x0,y0) in the view, held for hold ms, moves to (x1,y1), up; dispatched from the view's window. */
    public static void touch(View view, float x0, float y0, float x1, float y1, long hold) {
        // Events go to the root view, which takes window coordinates, so the view's offset in its
        // window is added to each point.
        int[] window = new int[2];
        view.getLocationInWindow(window);
        long down = SystemClock.uptimeMillis();
        // Twelve events: i = 0 is DOWN, 1 to 10 are MOVEs, and 11 is UP.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // This is the progress along the path. i = 1 gives 0 (the first move stays at the
            // start), i = 4 gives 3/9, a third of the way, and i = 10 and the UP give 1.
            float f = Math.min(1f, Math.max(0, i - 1) / 9f);
            // Event times are 16 ms apart, with the hold added to every event after DOWN, matching
            // the clock the looper is advanced to below.
            MotionEvent event = MotionEvent.obtain(down, down + 16L * i + (i > 0 ? hold : 0), action,
                    window[0] + x0 + (x1 - x0) * f, window[1] + y0 + (y1 - y0) * f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            // The looper's clock moves 16 ms per event, plus the hold once after DOWN. So a hold
            // at least as long as the platform's long-press timeout lets the view's long press
            // fire before the first move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 + (i == 0 ? hold : 0)));
        }
    }

    /** Lets time pass: the main looper runs and replies from the network arrive. */
    public void waitFor(long millis) {
        // Runs millis/50 + 1 slices: waitFor(300) runs 7 and moves the looper 350 ms, and
        // waitFor(0) still runs one.
        for (long passed = 0; passed <= millis; passed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followStartedActivities();
            // The foreground's view tree is passed in every slice, so views that appear between
            // slices are passed as well.
            if (foreground() != null) PhoneCamera.showTextures(foreground().getWindow().getDecorView());
            PhoneCamera.deliverFrames();
            try {
                // Gives real time to threads outside the looper, such as the server's, to finish
                // and post their replies; idling the looper alone does not wait for them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set. Later sleeps in the loop then throw at once, so
                // the remaining slices run without the real-time pause.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Does what the system does with startActivity calls: creates and shows each started activity. */
    private void followStartedActivities() {
        // First, every intent the app has started since the last call is handled in order.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // The for-result record is taken from whatever activity is in front when the intent is
            // drained. A plain startActivity leaves a record with a negative code, which gives no
            // Request.
            ShadowActivity.IntentForResult asked = foreground() == null ? null
                    : shadowOf(foreground()).getNextStartedActivityForResult();
            Request request = asked == null || asked.requestCode < 0 ? null : new Request(foreground(),
                    PERMISSIONS.equals(next.getAction()) ? "@android:requestPermissions:" : null, asked.requestCode, next);
            // Permission requests are only queued, to be answered by an allow or deny step.
            // Intents without a component, such as implicit ones meant for other apps, are printed
            // and not started.
            if (PERMISSIONS.equals(next.getAction())) {
                permissionRequests.add(request);
                System.out.println("asks: " + String.join(", ", next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            } else if (next.getComponent() == null) {
                System.out.println("intent: " + next);
            } else {
                start(next);
                // The new controller is the last one on the stack, so its result goes back to
                // request.asker when it finishes.
                if (request != null) callers.put(stack.get(stack.size() - 1), request);
            }
        }
        // Second, every activity that is finishing but not yet destroyed is torn down and its
        // result kept.
        boolean topGone = false;
        List<Runnable> results = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                // Set when the foreground itself finishes; that is the only case in which the
                // activity under it is brought back below.
                topGone |= controller == stack.get(stack.size() - 1);
                Request request = callers.remove(controller);
                int code = shadowOf(activity).getResultCode();
                Intent data = shadowOf(activity).getResultIntent();
                if (request != null) {
                    // Results wait in this list and run after the stack is cleaned and the caller
                    // restarted, but before it resumes. This is the order in which Android calls
                    // onActivityResult and onResume.
                    results.add(() -> shadowOf(request.asker).internalCallDispatchActivityResult(request.who, request.code, code, data));
                }
                // A controller that start() already stopped only needs destroy; a running one goes
                // through pause and stop first.
                if (stopped.remove(controller)) controller.destroy();
                else controller.pause().stop().destroy();
            }
        }
        stack.removeIf(controller -> controller.get().isDestroyed());
        // Only an activity that start() stopped is restarted, and stopped.remove keeps it from
        // being treated as stopped later.
        boolean restart = topGone && !stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1));
        if (restart) stack.get(stack.size() - 1).restart();
        results.forEach(Runnable::run);
        if (restart) stack.get(stack.size() - 1).resume();
    }

    /** Answers the oldest pending permission request as the phone's dialog does, granting or refusing what it names. */
    private void answerPermissions(boolean allow) {
        // An allow or deny step with nothing pending fails here instead of passing silently.
        if (permissionRequests.isEmpty()) throw new IllegalStateException("no permission request");
        Request request = permissionRequests.remove(0);
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Changes the app's permission state, so later permission checks return the answer given.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        // as on a phone, a permission refused once is one the app may explain before asking again
        for (String name : names) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(name, !allow);
        }
        // Every named permission gets the same answer, so a request for two permissions cannot be
        // half granted here.
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Sent under the request's name so that Activity passes it to onRequestPermissionsResult.
        // The names and results extras are what Activity reads the two arrays from.
        shadowOf(request.asker).internalCallDispatchActivityResult(request.who, request.code, Activity.RESULT_OK, answer);
    }

    /** An extra of open:, typed as key=int:N, key=bool:B or key=json:fully.qualified.Class:{...}, else a string. */
    private static void putExtra(Intent intent, String item) throws Exception {
        // The limit of 2 keeps any '=' in the value.
        String[] kv = item.split("=", 2);
        if (kv[1].startsWith("int:")) {
            intent.putExtra(kv[0], Integer.parseInt(kv[1].substring(4)));
        } else if (kv[1].startsWith("bool:")) {
            intent.putExtra(kv[0], Boolean.parseBoolean(kv[1].substring(5)));
        } else if (kv[1].startsWith("json:")) {
            // The class name ends at the first ':' after "json:". For "b=json:com.x.Bean:{"a":1}",
            // colon is 15, the class is "com.x.Bean" and the JSON is everything after it.
            int colon = kv[1].indexOf(':', 5);
            String json = kv[1].substring(colon + 1);
            Object bean = JsonParser.fromJson(json, Class.forName(kv[1].substring(5, colon)));
            // fastjson fills only the constructor's fields of a bean that has no default constructor: the setters do the rest
            JSONObject fields = JSON.parseObject(json);
            for (Method setter : bean.getClass().getMethods()) {
                // This is the property a setter fills: "setUserName" gives "userName". Other
                // methods yield keys too, but the "set" check below filters them out.
                String key = setter.getName().length() > 3 ? Character.toLowerCase(setter.getName().charAt(3)) + setter.getName().substring(4) : "";
                if (setter.getName().startsWith("set") && setter.getParameterCount() == 1 && fields.containsKey(key)) {
                    // The generic parameter type lets fastjson build typed elements, such as those
                    // of a List parameter, from the JSON value.
                    setter.invoke(bean, (Object) fields.getObject(key, setter.getGenericParameterTypes()[0]));
                }
            }
            // Parcelable is preferred; a bean that is neither Parcelable nor Serializable makes
            // the cast throw ClassCastException.
            if (bean instanceof Parcelable) intent.putExtra(kv[0], (Parcelable) bean);
            else intent.putExtra(kv[0], (Serializable) bean);
        } else {
            intent.putExtra(kv[0], kv[1]);
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            // The intent must name a component, whose class is loaded by name from the test's
            // class path.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The current top is paused and stopped only when it is not finishing and not already
            // in stopped. A finishing one is left for followStartedActivities() to destroy.
            if (!stack.isEmpty() && !foreground().isFinishing() && stopped.add(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).pause().stop();
            }
            // setup() takes the new activity through create, start, post-create, resume and
            // visible, so it is in front before this returns.
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            // An activity class that cannot be loaded, such as a misspelt name in an open step,
            // ends the run with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public Activity foreground() {
        // Returns the top controller's activity, which may already be finishing; it is null only
        // while nothing has been started.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Root views on screen, topmost first: popups, the latest dialog, the foreground activity. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Only the latest popup window is considered.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView());
        Dialog dialog = shownDialog();
        if (dialog != null) roots.add(dialog.getWindow().getDecorView());
        if (foreground() != null) roots.add(foreground().getWindow().getDecorView());
        return roots;
    }

    /**
     * The latest dialog still showing (one closed over another uncovers it), if it shows over the
     * foreground activity (a dialog of an activity behind it is hidden).
     */
    private Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (!dialog.isShowing() || dialog.getWindow() == null) continue;
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            // The newest showing dialog alone decides. When it belongs to an activity behind the
            // foreground, null comes back even if an older dialog belongs to the foreground. A
            // dialog whose context is not an activity counts as shown.
            return !(context instanceof Activity) || context == foreground() ? dialog : null;
        }
        return null;
    }

    /**
     * The shown view with the given id name, else the shown view whose text (or hint) is the given text;
     * KEY@N is the Nth such view (from 1), e.g. the Nth item of a list. A key of digits only is a text.
     */
    public View find(String key) {
        int at = 1;
        // "item@3" sets at to 3 and the key to "item"; a key without the suffix takes the first
        // match.
        if (key.matches(".*@\\d+")) {
            at = Integer.parseInt(key.substring(key.lastIndexOf('@') + 1));
            key = key.substring(0, key.lastIndexOf('@'));
        }
        // getIdentifier gives 0 for a name that is not an id, and a digits-only key is forced to
        // 0, so both fall back to matching text.
        int id = key.matches("\\d+") ? 0 : RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        // Roots are searched topmost first, so @N counts popup matches before dialog ones, and
        // dialog ones before the activity's.
        for (View root : roots()) findShown(root, id, key, found);
        return found.size() < at ? null : found.get(at - 1);
    }

    private View need(String key) {
        View view = find(key);
        if (view == null) throw new IllegalArgumentException("nothing found: " + key);
        return view;
    }

    private static void findShown(View view, int id, String text, List<View> found) {
        // An invisible or gone view hides its whole subtree, as on screen, so a view inside a gone
        // parent is never found.
        if (view.getVisibility() != View.VISIBLE) return;
        // With an id, only the id counts, on any kind of view. Without one, a TextView matches on
        // its text, or on its hint while its text is empty, as with an unfilled EditText.
        if (id != 0 ? view.getId() == id : view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint())))) {
            found.add(view);
        }
        // The search is depth-first, a parent before its children, which is the order @N counts
        // in.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findShown(((ViewGroup) view).getChildAt(i), id, text, found);
        }
    }

    // Collects every non-empty TextView text on the visible roots, including buttons and edit
    // fields, in the same topmost-first, depth-first order as find().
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
        List<String> toast = new ArrayList<>(); // a toast with its own view (utilcode's ToastUtils) shows its texts
        // When the latest toast has no plain text but a view of its own, the texts inside that
        // view are printed instead.
        if (ShadowToast.getTextOfLatestToast() == null && ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) collectTexts(ShadowToast.getLatestToast().getView(), toast);
        System.out.println("toast: " + (toast.isEmpty() ? ShadowToast.getTextOfLatestToast() : String.join(" ", toast)));
        PhoneMedia.saved().forEach(System.out::println);
        // Printed only once PhoneCamera has counted at least one delivered frame.
        if (PhoneCamera.delivered > 0) System.out.println("camera: " + PhoneCamera.delivered + " frames delivered");
    }

    private void screenshot(String name) throws Exception {
        // Only the foreground window is drawn, plus the dialog over it; a popup is not drawn.
        View decor = foreground().getWindow().getDecorView();
        // A window not laid out yet has size 0, which Bitmap.createBitmap rejects, hence the
        // 1-pixel minimum.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // The dialog is centred on the activity's picture, not drawn at its real window
            // position.
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory. The folder is created when missing, and a
        // file of the same name is overwritten.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
