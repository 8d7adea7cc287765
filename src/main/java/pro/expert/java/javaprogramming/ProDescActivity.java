/*
 * Shows one program: the name from the "pro" extra is the title and the key into the program
 * table, whose third column is rendered as HTML source and whose fourth is shown as plain output.
 * Both text views take the "size" preference from "FileName" (default 14), read again on each
 * resume. An interstitial starts loading in onCreate and adload shows it on resume and pause once
 * ready, while the menu handles up navigation, About and Settings.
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

public class ProDescActivity extends AppCompatActivity {

    String item;
    TextView title,prog,op;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_desc);

        // Read before GetProgdetails, which binds it as the program name; a missing extra becomes
        // the string "null" there and matches no row.
        item=getIntent().getStringExtra("pro");

        title=(TextView)findViewById(R.id.tv_proDesc_title);
        prog=(TextView)findViewById(R.id.tv_prodesc_pro);
        op=(TextView)findViewById(R.id.tv_prodesc_output);

        ArrayList<HashMap<String, String>> rows = GetProgdetails();
        // The first matching row supplies both texts; with no match, get(0) throws
        // IndexOutOfBoundsException.
        HashMap<String, String> row = rows.get(0);
        String resDesc= row.get("desc");

        // Using Html class
        Spanned result = Html.fromHtml(resDesc);

        // Only the program and output views get the stored size; the title keeps the size from its
        // layout.
        SharedPreferences sharedPref = getSharedPreferences("FileName", MODE_PRIVATE);
        int size = sharedPref.getInt("size", 14);

        prog.setTextSize(size);
        op.setTextSize(size);


        title.setText(item);
        // The program column holds HTML markup, so it is shown styled, whereas the output column
        // is set as raw text.
        prog.setText(result);
        op.setText(row.get("output"));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    protected void onResume()
    {
        // Read again on every resume so a size changed while this screen was hidden applies to
        // both views.
        SharedPreferences sharedPref = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        int size = sharedPref.getInt("size", 14);

        prog.setTextSize(size);
        op.setTextSize(size);
        adload();
        super.onResume();
    }

    protected void onPause() {
        adload();
        super.onPause();
    }

    public void adload() {
        // The ad loads asynchronously, so this shows it only after the onCreate request has
        // finished; earlier calls just log and return.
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

        // Up finishes the activity and then falls through to the switch default, which passes the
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
     * Each matching row becomes a map of its third column as "desc" and its fourth as "output";
     * columns are read by position, so the table's column order must stay fixed.
     */
    public ArrayList<HashMap<String, String>> GetProgdetails() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getInstance(this).getReadableDatabase();
        String query = "SELECT * FROM program WHERE name=?";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(item)});

        if(cursor.getCount()>0){
            while (cursor.moveToNext()){
                HashMap<String, String> row = new HashMap<>();
                row.put("desc", cursor.getString(2));
                row.put("output", cursor.getString(3));
                rows.add(row);
            }
        }
        cursor.close();

        return rows;
    }
}
