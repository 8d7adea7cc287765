/*
 * Starts one screen by name under Robolectric and prints what it shows. The screen's class is
 * looked up in the app's package, given one string extra and run to resumed. Its view tree is then
 * walked and every TextView's text printed in layout order.
 */
package pro.expert.java.javaprogramming;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start (see README): starts screen -Dscreen with the extra -Dextra=key=value, as Android would,
// and prints the text of each TextView on it. The plain test run leaves it out.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // A missing -Dscreen gives the class name "...null", which throws ClassNotFoundException.
        Class<? extends Activity> screen = Class.forName("pro.expert.java.javaprogramming."
                + System.getProperty("screen")).asSubclass(Activity.class);
        // The limit of 2 keeps later "=" in the value, so "code=a=b" gives key "code" and value
        // "a=b"; with no -Dextra the key and value are both empty, and a value without "=" makes
        // extra[1] throw.
        String[] extra = System.getProperty("extra", "=").split("=", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra[0], extra[1]);
        print(Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView());
    }

    /**
     * Depth first, so texts print in child order; Buttons are TextViews and print too.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
