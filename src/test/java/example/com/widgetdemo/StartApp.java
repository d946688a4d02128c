/*
 * Reuses WidgetDemoTest's static helpers to start MainActivity first and only then place the
 * widget, so the printed widget reflects whatever Utility holds once the activity is up.
 */
package example.com.widgetdemo;

import static example.com.widgetdemo.WidgetDemoTest.background;
import static example.com.widgetdemo.WidgetDemoTest.text;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, standing in for the launcher and the home screen:
 * opens MainActivity, places one MottoWidget and prints what both show. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity activity = WidgetDemoTest.start();
        System.out.println("et_motto: " + text(activity.findViewById(R.id.et_motto)));
        RecyclerView list = activity.findViewById(R.id.list_bg);
        // Only rows the RecyclerView has laid out are its children, so this prints the bound items
        // rather than every adapter entry.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("list_bg: " + text(list.getChildAt(i).findViewById(R.id.tv_name)));
        }
        View widget = WidgetDemoTest.placeWidget(activity);
        System.out.println("widget tv_motto: " + text(widget.findViewById(R.id.tv_motto)));
        // background yields a drawable resource id, and getResourceEntryName turns it into its
        // bare name for printing.
        System.out.println("widget bg_root: " + activity.getResources().getResourceEntryName(background(widget)));
    }
}
