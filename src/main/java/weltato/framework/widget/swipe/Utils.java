package weltato.framework.widget.swipe;

import android.app.Activity;

import java.lang.reflect.Method;

public class Utils {

    /**
     * Makes the activity's window translucent, so the page below shows while this one slides away.
     * The platform call is hidden, so it is reached by reflection; where it can't be reached the
     * window stays as it is.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            // Matched by name only; the first method with that name is the one called.
            for (Method method : Activity.class.getDeclaredMethods()) {
                if (method.getName().equals("convertToTranslucent")) {
                    method.setAccessible(true);
                    // new Object[n] passes null for every parameter.
                    method.invoke(activity, new Object[method.getParameterTypes().length]);
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
