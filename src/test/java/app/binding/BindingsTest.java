/*
 * Runs under Robolectric with the app's theme. One test finds every concrete ViewBinding class in
 * three packages on the test class path and builds each one, through inflate or through bind on a
 * mapped layout, collecting every failure into one report. The other tests check the message for a
 * missing view, whether inflate attaches to its parent, a few fixed texts and nesting, and that
 * listed controls get a nonzero size when their layout is measured on a 360 by 640 dp screen.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every view binding of the app against its layout: a view that a binding looks up and the layout
 * lacks, or has with another type, fails the binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Bindings that have no inflate(): the layout that their callers inflate before bind(). */
    private static final Map<String, Integer> BIND_ONLY = new HashMap<>();

    static {
        // Keys are simple class names, matched against getSimpleName in bind, so a renamed binding
        // silently falls back to inflate.
        BIND_ONLY.put("CardItemBinding", R.layout.map_watermark);
        BIND_ONLY.put("ContentFrameBinding", R.layout.lalg_watermark);
        BIND_ONLY.put("DetailScreenBinding", R.layout.check_in_inspection);
        BIND_ONLY.put("InfoPanelBinding", R.layout.clean_template);
        BIND_ONLY.put("PanelLinearBinding", R.layout.check_in_two);
        BIND_ONLY.put("PhotoPreviewBinding", R.layout.view_cover);
        BIND_ONLY.put("RelativeDetailBinding", R.layout.check_in_three);
        BIND_ONLY.put("ResultPanelBinding", R.layout.check_in_duty);
        BIND_ONLY.put("ScreenFrameBinding", R.layout.check_in_four);
        BIND_ONLY.put("ScreenPanelBinding", R.layout.construction_problem);
        BIND_ONLY.put("SettingsBinding", R.layout.auto_identity);
        BIND_ONLY.put("SettingsPageBinding", R.layout.settings_page);
        BIND_ONLY.put("SettingsPanelBinding", R.layout.check_in_duty2);
        BIND_ONLY.put("SettingsPanelBinding2", R.layout.check_in_fs);
        BIND_ONLY.put("StatsPanelBinding2", R.layout.check_in_one);
        BIND_ONLY.put("SummaryBinding", R.layout.check_in);
        BIND_ONLY.put("ImagePairBinding", R.layout.image_pair);
        BIND_ONLY.put("SeekBarPanelBinding", R.layout.seek_bar_panel);
        BIND_ONLY.put("ListItemIconBinding", R.layout.list_item_icon);
    }

    /**
     * Themed with AppTheme so theme attributes used by the layouts resolve; a fresh inflater is
     * made for each test.
     */
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        Set<Class<?>> classes = new LinkedHashSet<>();
        // A class found in more than one package is counted once, because the set holds Class
        // objects.
        for (String pkg : new String[]{"app.binding", "bindings", "databinding"}) {
            classes.addAll(bindingClasses(pkg));
        }
        // Guards against the scan quietly finding nothing, for example when the classes are not in
        // plain directories; fewer than 80 bindings fails the test.
        assertTrue("found " + classes.size() + " bindings", classes.size() >= 80);
        LayoutInflater inflater = inflater();
        List<String> failures = new ArrayList<>();
        for (Class<?> c : classes) {
            try {
                ViewBinding binding = bind(c, inflater);
                if (binding.getRoot() == null) {
                    failures.add(c.getName() + ": no root");
                }
            } catch (Throwable t) {
                // Reflection wraps the binding's own exception, so it is unwrapped, then followed
                // to its deepest cause; the loop stops at a cause that points to itself.
                Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(c.getName() + ": " + cause);
            }
        }
        if (!failures.isEmpty()) {
            // All bindings are tried before failing, so one run lists every broken binding, each
            // with its deepest cause.
            fail(failures.size() + " of " + classes.size() + " bindings fail:\n" + String.join("\n", failures));
        }
    }

    @Test
    public void aMissingViewIsReportedByItsIdName() {
        // A bind-only layout bound against an empty root: the first lookup fails with the id's name.
        FrameLayout empty = new FrameLayout(inflater().getContext());
        try {
            // ScreenFrameBinding's first lookup is headerContainer, so the empty root fails there
            // and the message ends with that id's name.
            ScreenFrameBinding.bind(empty);
            fail("bound an empty layout");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("Missing required view with ID: "));
            assertTrue(expected.getMessage(), expected.getMessage().endsWith("id/headerContainer"));
        }
        try {
            ActivityWebBinding.bind(empty);
            fail("bound an empty layout");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().endsWith("id/toolbar"));
        }
    }

    @Test
    public void inflateAttachesToTheParentOnlyWhenAsked() {
        LayoutInflater inflater = inflater();
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // With attachToParent false the root is built for this parent but not added, so the child
        // count stays 0.
        TitleTextBinding.inflate(inflater, parent, false);
        assertEquals(0, parent.getChildCount());
        TitleTextBinding attached = TitleTextBinding.inflate(inflater, parent, true);
        assertEquals(1, parent.getChildCount());
        assertTrue(parent.getChildAt(0) == attached.getRoot());
        // the included panels are bound through their parents' bindings
        CropEditorBinding editor = CropEditorBinding.inflate(inflater);
        // An included layout's root keeps the include's id, which is why the nested binding is
        // reached through includedPanel.
        assertTrue(editor.includedPanel.getRoot().getParent() instanceof ViewGroup);
        assertEquals(R.id.includedPanel, editor.includedPanel.getRoot().getId());
        // the agreement dialog's buttons carry the words a user taps; its text scrolls
        ScrollTextBinding agreement = ScrollTextBinding.inflate(inflater);
        // These button texts come from the layout, so changing them in the layout fails this test.
        assertEquals("同意", agreement.firstText.getText().toString());
        assertEquals("不同意", agreement.thirdText.getText().toString());
        // The text sits directly inside tvValue, the view that scrolls.
        assertTrue(agreement.secondText.getParent() == agreement.tvValue);
    }

    @Test
    public void everyTappedControlHasASizeOnAPhoneScreen() {
        // layout -> the id names of the controls that the jobs tap in it
        Map<Integer, String> tapped = new LinkedHashMap<>();
        tapped.put(R.layout.gif_header, "rowTwo rowThree rowFive");
        tapped.put(R.layout.banner_page, "bannerPageLayoutTop bannerPageLayoutMiddle bannerPageLayoutBottom bannerPageLayoutFooter bannerPageButtonPrimary bannerPageButtonSecondary");
        tapped.put(R.layout.info_grid, "infoGridLayoutFirst infoGridLayoutSecond infoGridLayoutThird infoGridLayoutFourth");
        tapped.put(R.layout.circle_profile, "circleProfileImageFirst circleProfileHeaderLayout circleProfileTextFirst circleProfileTextSecond circleProfileRowSecond");
        tapped.put(R.layout.layout_edit_form, "icon_second iconFirst label_first label_second");
        tapped.put(R.layout.linear_panel, "iconImage leftContainer rightContainer");
        tapped.put(R.layout.layout_stats_panel, "firstText thirdText");
        tapped.put(R.layout.button_panel, "buttonPanelImageFirst buttonPanelImageSecond buttonPanelButtonThird buttonPanelButtonSecond buttonPanelButtonFirst buttonPanelButtonSixth buttonPanelButtonFifth");
        tapped.put(R.layout.layout_crop_editor, "iconImage confirmButton firstToolbar secondToolbar thirdToolbar fourthToolbar");
        tapped.put(R.layout.image_pair, "imageStart imageEnd");
        tapped.put(R.layout.item_water_mark, "iv_more cb_edit");
        tapped.put(R.layout.layout_button_bar, "buttonPrimary buttonSecondary");
        tapped.put(R.layout.layout_recycler_list, "iconImage");
        tapped.put(R.layout.layout_concat, "iconImage confirmButton firstPanel secondPanel thirdPanel fourthPanel fifthPanel");
        tapped.put(R.layout.search_bar, "historyContainer chipContainer tagContainer");
        tapped.put(R.layout.profile_card, "profileCardView mainImage firstPanel profileSubtitle");
        tapped.put(R.layout.vip_center, "tvClose tvFreeTrial cbAgreement");
        tapped.put(R.layout.compose_camera_panel, "capture_button toolbar switch_button");
        LayoutInflater inflater = inflater();
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        List<String> unseen = new ArrayList<>();
        for (Map.Entry<Integer, String> screen : tapped.entrySet()) {
            View root = inflater.inflate(screen.getKey(), new FrameLayout(inflater.getContext()), false);
            // Measured at exactly 360 by 640 dp, converted with the test device's density, then
            // laid out so getWidth and getHeight hold real values.
            root.measure(View.MeasureSpec.makeMeasureSpec((int) (360 * density), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec((int) (640 * density), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            for (String name : screen.getValue().split(" ")) {
                // getIdentifier returns 0 for an unknown name, so a name missing from the layout
                // makes view null and the test throws instead of listing it.
                View view = root.findViewById(root.getResources().getIdentifier(name, "id", inflater.getContext().getPackageName()));
                // A control with zero width or height can't be tapped; it is recorded as
                // layout/name, and all of them are compared at once against an empty list.
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    unseen.add(root.getResources().getResourceEntryName(screen.getKey()) + "/" + name);
                }
            }
        }
        assertEquals("tapped controls with no size", new ArrayList<String>(), unseen);
    }

    /**
     * Mapped layouts are inflated without a parent and handed to the static bind(View); every
     * other class must have a static inflate(LayoutInflater), or getMethod throws and the binding
     * is reported.
     */
    private static ViewBinding bind(Class<?> c, LayoutInflater inflater) throws Exception {
        Integer layout = BIND_ONLY.get(c.getSimpleName());
        if (layout != null) {
            View root = inflater.inflate(layout, null, false);
            return (ViewBinding) c.getMethod("bind", View.class).invoke(null, root);
        }
        Method inflate = c.getMethod("inflate", LayoutInflater.class);
        return (ViewBinding) inflate.invoke(null, inflater);
    }

    private static Set<Class<?>> bindingClasses(String pkg) throws Exception {
        Set<Class<?>> out = new LinkedHashSet<>();
        // Package names become resource paths, and every class-path root holding that package is
        // scanned.
        Enumeration<URL> urls = BindingsTest.class.getClassLoader().getResources(pkg.replace('.', '/'));
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Only file URLs are listed; any other protocol, such as a jar, contributes no
            // classes.
            String[] names = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            for (String name : names == null ? new String[0] : names) {
                // Nested and anonymous classes, whose file names contain $, are skipped.
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                // 6 is the length of ".class", so Foo.class becomes pkg.Foo.
                Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                // Abstract classes are left out because they can't be built.
                if (ViewBinding.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                    out.add(c);
                }
            }
        }
        return out;
    }
}
