/*
 * Builds one RemoteViews from widget_attach, filled with the motto text and background resource
 * read through Utility, and applies it to the widget ids the update names.
 */
package example.com.widgetdemo;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Home-screen widget that shows the saved motto on the saved background whenever it is placed or
 * updated.
 */
public class MottoWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_attach);
        remoteViews.setTextViewText(R.id.tv_motto, Utility.getMottoText(context));
        remoteViews.setImageViewResource(R.id.bg_root, Utility.getMottoBg(context));
        // Passing the whole id array gives every listed widget the same views.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
