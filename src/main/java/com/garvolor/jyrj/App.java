package com.garvolor.jyrj;

import android.app.Activity;
import android.app.Application;

import java.util.Stack;

/**
 * The Application. Every BaseActivity and BaseFragment makes its own App, so the activity manager
 * is one shared instance.
 */
public class App extends Application {
    private static final AppManager appManager = new AppManager();

    public AppManager getAppManager() {
        return appManager;
    }

    /**
     * Keeps the open activities, in the order they were created.
     */
    public static class AppManager {
        private final Stack<Activity> activityStack = new Stack<>();

        public void addActivity(Activity activity) {
            activityStack.add(activity);
        }

        /**
         * Drops the activity; one that is still alive is finished too.
         */
        public void finishActivity(Activity activity) {
            if (activityStack.remove(activity) && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }
}
