/*
 * Lists the other apps from the shared JSON configuration in a single-column RecyclerView and
 * links to the developer's store page. onCreate builds one MoreAppItem per entry of
 * MyApplication.configArray whose app_id differs from this app's package, then hands the list to
 * AppListAdapter. The options menu handles Up navigation and the store button.
 */
package com.galretra.development;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.things.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AppListAdapter;
import app.ads.MoreAppItem;

public class AppsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Filled only in onCreate; as an instance field it starts empty in every new activity
     * instance.
     */
    public List<MoreAppItem> apps = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("CEK TOMBOL BACK");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        Toolbar toolbar = findViewById(R.id.toolbar_more_apps);
        toolbar.setTitle("Our Other Apps");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        recyclerView = findViewById(R.id.recyclerViewApps);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        // Any error here lands in the catch: a missing key, a non-numeric rating, or configArray
        // being null. Entries read before the error are then never shown, because the adapter is
        // not set.
        try {
            JSONArray jsonArray = MyApplication.configArray;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                System.out.println("CEK_MORE : " + jsonObject.getString("app_id"));
                // Skips the entry whose app_id equals this app's package name, so the list holds
                // only other apps.
                if (!jsonObject.getString("app_id").equals(this.getPackageName())) {
                    MoreAppItem moreAppItem = new MoreAppItem(jsonObject.getString("app_id"), jsonObject.getString("app_name"), jsonObject.getString("icon_name"),
                            jsonObject.getDouble("rating"), jsonObject.getString("total_download"), jsonObject.getString("type"));
                    apps.add(moreAppItem);
                }
            }
            AppListAdapter adapter = new AppListAdapter(this, apps);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            System.out.println("CEK_MORE : " + e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more_apps, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.more_apps_playstore:
                // Tries the store app's market: scheme first; the flags open it in a new, separate
                // task and keep it out of the activity history.
                Uri uri = Uri.parse("market:///developer?id=" + MyApplication.developerId);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // When no app handles the market: URI, opens the same developer page over
                    // https instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + MyApplication.developerId)));
                }
                break;
            default:
                // Any other menu item goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
