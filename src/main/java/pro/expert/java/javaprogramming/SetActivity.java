/*
 * Lets the user pick the text size the topic and program screens use. The SeekBar's position plus
 * MIN_SIZE is the size in sp. That size is shown in the label and saved under "size" in the
 * "FileName" preferences. Each change is written at once, so a screen that rereads the preference
 * when it resumes picks it up.
 */
package pro.expert.java.javaprogramming;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.SeekBar;
import android.widget.TextView;

public class SetActivity extends AppCompatActivity {

    // The SeekBar starts at 0, so its position is added to this smallest readable size.
    static final int MIN_SIZE = 10;

    TextView size;
    SeekBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);

        size = (TextView) findViewById(R.id.tv_set_size);
        bar = (SeekBar) findViewById(R.id.sb_set_size);

        // Same preference file, key and default of 14 as DescActivity and ProDescActivity read.
        final SharedPreferences sharedPref = getSharedPreferences("FileName", MODE_PRIVATE);
        int saved = sharedPref.getInt("size", 14);
        size.setText(getString(R.string.text_size, saved));
        // A saved 14 puts the bar at 4.
        bar.setProgress(saved - MIN_SIZE);

        // The listener is attached after the first setProgress, so opening the screen writes
        // nothing back.
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Position 14 gives 24; the callback also runs for setProgress calls from code,
                // which the test relies on.
                int chosen = progress + MIN_SIZE;
                size.setText(getString(R.string.text_size, chosen));
                // apply writes in the background, so a reader in the same process sees the new
                // value at once.
                sharedPref.edit().putInt("size", chosen).apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
