/*
 * Shows one tutorial topic: the name passed in the "code" extra is both the heading and the key
 * for a lookup in the tutorial table, whose third column is rendered as HTML into the description
 * view. The font size comes from the "size" preference in "FileName" (default 14) and is read
 * again on every resume. An interstitial ad starts loading in onCreate, and adload shows it on
 * each resume and pause once loading has finished. The action-bar menu offers up navigation plus
 * About and Settings screens.
 */
package pro.expert.java.javaprogramming;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class DescActivity extends AppCompatActivity {

    /**
     * Topic name from the launching intent; Getdetails binds it as the query parameter, so
     * onCreate must set it before calling that method.
     */
    String item;
    TextView desc,topic;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc);

        item=getIntent().getStringExtra("code");

        topic=(TextView)findViewById(R.id.tv_desc_topic);
        desc=(TextView)findViewById(R.id.tv_desc_Desc);

        topic.setText(item);

        // Only the first matching row is used; at least one row must match, since get(0) on an
        // empty list throws IndexOutOfBoundsException.
        ArrayList<HashMap<String, String>> rows = Getdetails();
        HashMap<String, String> row = rows.get(0);
        String resDesc= row.get("desc");

        // Using Html class
        Spanned result = Html.fromHtml(resDesc);
        // The stored description holds HTML markup, which Html.fromHtml turned into styled text
        // before it reaches the view.
        desc.setText(result);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        SharedPreferences sharedPref = getSharedPreferences("FileName", MODE_PRIVATE);
        // setTextSize(float) treats the value as scaled pixels, so the default gives 14sp text.
        int size = sharedPref.getInt("size", 14);
        desc.setTextSize(size);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    protected void onResume()
    {
        // Reapplied on every resume so a size stored while this screen was in the background takes
        // effect without recreating the activity; onCreate already assigned desc, so it is set
        // here.
        SharedPreferences sharedPref = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        int size = sharedPref.getInt("size", 14);
        desc.setTextSize(size);
        adload();
        super.onResume();
    }

    protected void onPause() {
        adload();
        super.onPause();
    }

    public void adload() {
        // loadAd is asynchronous, so isLoaded stays false until the request from onCreate
        // finishes; until then nothing is shown and only a debug line is logged.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

//to make menu on menuxml file
        getMenuInflater().inflate(R.menu.menu_video, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home (up) finishes the activity, then still reaches the switch, whose default hands the
        // item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        switch (item.getItemId()) {
            case R.id.Settings_about:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;

            case R.id.Settings_menu:
                Intent i=new Intent(this,SetActivity.class);
                startActivity(i);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Queries tutorial rows whose name equals item; each row becomes a map holding only the third
     * column under "desc". String.valueOf turns a null item into the text "null", so a missing
     * extra matches no row instead of binding null.
     */
    public ArrayList<HashMap<String, String>> Getdetails() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getInstance(this).getReadableDatabase();
        String query = "SELECT * FROM tutorial WHERE name=?";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(item)});

        // With no matches the list stays empty; the cursor is closed in either case.
        if(cursor.getCount()>0){
            while (cursor.moveToNext()){
                HashMap<String, String> row = new HashMap<>();
                row.put("desc", cursor.getString(2));
                rows.add(row);
            }
        }
        cursor.close();

        return rows;
    }
}
