/*
 * Drives MainActivity, MottoWidget and NormalRecyclerViewAdapter under Robolectric through static
 * helpers that start the activity, place a widget, fetch the widget view a host would show, and
 * read text or background resource ids from views. Tests save values through Utility before
 * placing a widget or starting the activity, so each component reads stored state when it is
 * built. The shadow registered in the Config lets updates addressed to the provider reach placed
 * widgets. StartApp reuses the same helpers.
 */
package example.com.widgetdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetDemoTest.WidgetServiceShadow.class)
public class WidgetDemoTest {

    /**
     * Stands in for the system's widget service: an update sent to a provider reaches every widget
     * of it, as on Android.
     */
    @Implements(AppWidgetManager.class)
    public static class WidgetServiceShadow extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Resolves the provider to the ids recorded by createWidget and forwards to the
            // id-array overload, so a widget placed through placeWidget receives updates sent by
            // provider.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * createWidget adds a new widget id and runs MottoWidget's onUpdate for it, so the returned
     * view already shows the saved motto and background; every call adds one more widget.
     */
    static View placeWidget(Context context) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // The system keeps only a widget's latest update, and a host rebuilds the widget from it.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        return widgets.getViewFor(widgets.createWidget(MottoWidget.class, R.layout.widget_attach));
    }

    static View shownWidget(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Takes the first MottoWidget id, which is the one widget a test placed; with none placed
        // the array is empty and indexing throws.
        return shadowOf(manager).getViewFor(manager.getAppWidgetIds(new ComponentName(context, MottoWidget.class))[0]);
    }

    static Activity start() {
        // setup runs the activity through create, start, resume and visible, so the list has
        // laid-out children before any lookup.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String text(View view) {
        // The cast requires a TextView, which EditText also is.
        return ((TextView) view).getText().toString();
    }

    static int background(View widget) {
        // Compares resource ids rather than images by asking Robolectric's drawable shadow which
        // resource the ImageView's drawable came from.
        return shadowOf(((ImageView) widget.findViewById(R.id.bg_root)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mainScreenShowsSavedMottoAndSixBackgrounds() {
        Activity activity = start();
        // With nothing saved, the field shows the R.string.motto default.
        assertEquals(context.getString(R.string.motto), text(activity.findViewById(R.id.et_motto)));
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.list_bg)).getChildCount());

        // A second activity is started to show the field is filled from storage at creation.
        Utility.saveMottoText(context, "自强不息");
        assertEquals("自强不息", text(start().findViewById(R.id.et_motto)));
    }

    @Test
    public void saveButtonStoresMottoAndPushesItToWidget() {
        // The background is saved first so the check below proves the save pushes the new text
        // while keeping this background.
        Utility.saveMottoBg(context, R.drawable.bg_black);
        // The widget must exist before the click, or shownWidget would find no id.
        placeWidget(context);
        Activity activity = start();
        ((EditText) activity.findViewById(R.id.et_motto)).setText("厚德载物");
        activity.findViewById(R.id.btn_save).performClick();

        assertEquals("厚德载物", Utility.getMottoText(context));
        View widget = shownWidget(context);
        assertEquals("厚德载物", text(widget.findViewById(R.id.tv_motto)));
        assertEquals(R.drawable.bg_black, background(widget));
    }

    @Test
    public void tappingBackgroundSetsWidgetStoresItAndToasts() {
        Utility.saveMottoText(context, "自强不息");
        placeWidget(context);
        RecyclerView list = start().findViewById(R.id.list_bg);
        // Position 2 is expected to be the bg_zhuzi entry, whose name appears in the toast checked
        // below.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        View widget = shownWidget(context);
        assertEquals(R.drawable.bg_zhuzi, background(widget));
        assertEquals("自强不息", text(widget.findViewById(R.id.tv_motto)));
        assertEquals(R.drawable.bg_zhuzi, Utility.getMottoBg(context));
        assertEquals("背景图片已换成竹子背景", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placedWidgetShowsSavedMottoAndBackground() {
        View widget = placeWidget(context);
        assertEquals(context.getString(R.string.motto), text(widget.findViewById(R.id.tv_motto)));
        // The defaults with nothing saved: R.string.motto and bg_red.
        assertEquals(R.drawable.bg_red, background(widget));

        Utility.saveMottoText(context, "知行合一");
        Utility.saveMottoBg(context, R.drawable.bg_xingkong);
        // A fresh placement runs onUpdate again, so the returned view reflects the newly saved
        // values.
        widget = placeWidget(context);
        assertEquals("知行合一", text(widget.findViewById(R.id.tv_motto)));
        assertEquals(R.drawable.bg_xingkong, background(widget));
    }

    @Test
    public void adapterCountsNullListAsEmptyAndBindsNoClickWithoutListener() {
        // A null list is counted as zero items.
        assertEquals(0, new NormalRecyclerViewAdapter(context, null).getItemCount());

        NormalRecyclerViewAdapter adapter = new NormalRecyclerViewAdapter(context,
                Collections.singletonList(new BGEntity(R.drawable.bg_black, "黑色背景")));
        // The FrameLayout only serves as the parent for inflating the row.
        NormalRecyclerViewAdapter.NormalTextViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // This adapter was built without a click listener, so binding must leave the row with
        // none.
        assertFalse(holder.itemView.hasOnClickListeners());
    }
}
