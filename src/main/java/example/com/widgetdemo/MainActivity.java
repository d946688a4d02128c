/*
 * Lets the user edit a motto and pick a background. Each choice is saved through Utility and
 * pushed straight to every MottoWidget instance. The motto field starts from the stored text, and
 * Save stores the typed text before rebuilding the widget. The background grid is a
 * NormalRecyclerViewAdapter over a fixed list, with this activity as its click listener. Both
 * updateWidget overloads build a fresh RemoteViews holding text and background, and each reads the
 * value it was not given from SharedPreferences.
 */
package example.com.widgetdemo;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NormalRecyclerViewAdapter.OnItemClickLitener{

    private ArrayList<BGEntity> bgEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final EditText et_motto= findViewById(R.id.et_motto);
        et_motto.setText(Utility.getMottoText(this));
        Button btn_save= findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String motto=et_motto.getText().toString();

                // Saving first keeps storage current, because the background overload of
                // updateWidget later reads the motto back from storage rather than from this
                // field.
                Utility.saveMottoText(MainActivity.this,motto);
                updateWidget(motto);
            }
        });

        bgEntities=new ArrayList<>();
        bgEntities.add(new BGEntity(R.drawable.bg_muban,"裂痕木纹背景"));
        bgEntities.add(new BGEntity(R.drawable.bg_red,"红色科技感背景"));
        bgEntities.add(new BGEntity(R.drawable.bg_zhuzi,"竹子背景"));
        bgEntities.add(new BGEntity(R.drawable.bg_xingkong,"星空背景"));
        bgEntities.add(new BGEntity(R.drawable.bg_black,"黑色背景"));
        bgEntities.add(new BGEntity(R.drawable.bg_touming,"透明背景"));
        RecyclerView mRecyclerView = findViewById(R.id.list_bg);
        // Two columns, so the six backgrounds lay out as three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        NormalRecyclerViewAdapter adapter = new NormalRecyclerViewAdapter(this, bgEntities);
        adapter.setOnItemClickLitener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position indexes the same list the adapter was given, so it maps straight to the
        // tapped entry; the widget gets the ID directly, so this update does not depend on the
        // save that follows.
        updateWidget(bgEntities.get(position).getDrawableResource());
        Utility.saveMottoBg(this,bgEntities.get(position).getDrawableResource());
        Toast.makeText(this,"背景图片已换成"+bgEntities.get(position).getDescribe(),Toast.LENGTH_SHORT).show();

    }

    /**
     * 根据motto更新widget试图
     */
    private void updateWidget(String motto) {
        //更新widget试图
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),R.layout.widget_attach);
        remoteViews.setTextViewText(R.id.tv_motto,motto);
        // The background comes from storage, falling back to bg_red when nothing has been saved
        // yet.
        remoteViews.setImageViewResource(R.id.bg_root,Utility.getMottoBg(this));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(new ComponentName(this, MottoWidget.class),remoteViews);
    }

    /**
     * 根据bg_root更新widget试图
     */
    private void updateWidget(int bg_root) {
        //更新widget试图
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),R.layout.widget_attach);
        // Sets the saved motto too, as this update replaces the widget's views whole.
        remoteViews.setImageViewResource(R.id.bg_root,bg_root);
        remoteViews.setTextViewText(R.id.tv_motto,Utility.getMottoText(this));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(new ComponentName(this, MottoWidget.class),remoteViews);
    }
}
