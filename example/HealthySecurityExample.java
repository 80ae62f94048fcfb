import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.multiplatform.phone.healthy.security.APHealthySecurityApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * Does the host framework's part, and no more: hands the launcher the Application, then drives the
 * micro-app through its lifecycle as the container does. Run: mvn -B test -Dtest=HealthySecurityExample
 */
@RunWith(RobolectricTestRunner.class)
public class HealthySecurityExample {
    @Test
    public void run() throws Exception {
        LauncherApplicationAgent.init(RuntimeEnvironment.getApplication());
        ShadowLog.stream = System.out;

        Bundle params = new Bundle();
        params.putString("source", "home");
        params.putString("scene", "scan");
        APHealthySecurityApp app = new APHealthySecurityApp();
        lifecycle(app, "onCreate", params);
        lifecycle(app, "onStart");
        System.out.println("getEntryClassName: " + app.getEntryClassName());
        lifecycle(app, "onRestart", params);
        lifecycle(app, "onStop");
        lifecycle(app, "onDestroy", params);
    }

    private static void lifecycle(Object app, String name, Bundle... params) throws Exception {
        Method method = params.length == 0
                ? app.getClass().getDeclaredMethod(name)
                : app.getClass().getDeclaredMethod(name, Bundle.class);
        method.setAccessible(true);
        method.invoke(app, (Object[]) params);
    }
}
