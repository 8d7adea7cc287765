/*
 * Robolectric tests that drive the screens through real intents and check what they show. start
 * builds a screen with one string extra and runs it to resumed. saveSize stores a size first,
 * since the screens read it as they start. After each test the static DatabaseHelper reference is
 * cleared so the next test's fresh application builds its own database. The tests cover topic,
 * program and question lookup, the menu, the settings round trip and the ad log line.
 */
package pro.expert.java.javaprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    // The shared helper outlives a test, while each test gets a new application and database.
    @After
    public void forgetDatabase() throws Exception {
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * setup runs create, start and resume, so the views are filled when the controller is
     * returned.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> screen, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * commit writes synchronously, so the preference is stored before the screen reads it.
     */
    private static void saveSize(int size) {
        RuntimeEnvironment.getApplication().getSharedPreferences("FileName", Context.MODE_PRIVATE)
                .edit().putInt("size", size).commit();
    }

    @Test
    public void topicShowsItsRenderedDescriptionAtTheSavedSize() {
        saveSize(20);
        DescActivity activity = start(DescActivity.class, "code", "Variables").get();

        assertEquals("Variables", activity.topic.getText().toString());
        assertTrue(activity.desc.getText().toString().startsWith("A variable is a named place"));
        // getTextSize reports pixels, so this exact match relies on the test display scaling one
        // sp to one pixel.
        assertEquals(20f, activity.desc.getTextSize(), 0f);
    }

    @Test
    public void programShowsItsCodeAndOutputAtTheSavedSize() {
        saveSize(18);
        ProDescActivity activity = start(ProDescActivity.class, "pro", "Factorial").get();

        assertEquals("Factorial", activity.title.getText().toString());
        // The &lt; entity and the <b> tags must come out as plain "<" and text.
        assertTrue(activity.prog.getText().toString().contains("for (int i = 2; i <= 5; i++) f *= i;"));
        assertEquals("5! = 120", activity.op.getText().toString());
        assertEquals(18f, activity.prog.getTextSize(), 0f);
        assertEquals(18f, activity.op.getTextSize(), 0f);
    }

    @Test
    public void questionShowsItsAnswerAndItsButtonClosesTheScreen() {
        IaActivity activity = start(IaActivity.class, "ans", "What is the JVM?").get();

        assertEquals("What is the JVM?", activity.tq.getText().toString());
        assertTrue(activity.ta.getText().toString().startsWith("The Java Virtual Machine"));
        activity.btn.performClick();
        assertTrue(activity.isFinishing());
    }

    // The menu code is the same in DescActivity and ProDescActivity; this runs it on DescActivity.
    @Test
    public void menuOpensAboutAndSettingsAndUpClosesTheScreen() {
        DescActivity activity = start(DescActivity.class, "code", "Loops").get();

        // The About item's intent is started by hand, since Robolectric only records it.
        shadowOf(activity).clickMenuItem(R.id.Settings_about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        Activity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        aboutActivity.getWindow().getDecorView().findViewsWithText(shown,
                aboutActivity.getString(R.string.about_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        shadowOf(activity).clickMenuItem(R.id.Settings_menu);
        assertEquals(SetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sizeChosenInSettingsAppliesOnReturning() {
        ActivityController<DescActivity> topic = start(DescActivity.class, "code", "Loops");
        // No size was saved, so the screen uses the default 14.
        assertEquals(14f, topic.get().desc.getTextSize(), 0f);

        // Pausing and resuming around the settings change checks that the topic screen rereads the
        // size when it comes back.
        topic.pause();
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // 14 - 10 = 4.
        assertEquals(14 - SetActivity.MIN_SIZE, settings.bar.getProgress());
        // Position 14 gives size 24, which the listener shows and saves.
        settings.bar.setProgress(24 - SetActivity.MIN_SIZE);
        assertEquals("Text size: 24", settings.size.getText().toString());
        topic.resume();

        assertEquals(24f, topic.get().desc.getTextSize(), 0f);
    }

    @Test
    public void screensLogThatNoInterstitialWasLoaded() {
        start(DescActivity.class, "code", "Introduction");
        start(ProDescActivity.class, "pro", "Hello World");

        // The ad stub never loads, so each of the two screens logs this line once under "TAG".
        long logged = ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.equals("The interstitial wasn't loaded yet.")).count();
        assertEquals(2, logged);
    }
}
