package tv.brirodex.bibleasv;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: Robolectric opens the launcher activity that the manifest names
 * and prints what its screen shows. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStart {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("tv.brirodex.bibleasv");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println(((TextView) activity.findViewById(R.id.splash_text)).getText());
    }
}
