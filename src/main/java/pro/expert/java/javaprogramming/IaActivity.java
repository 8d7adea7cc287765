/*
 * Shows the answer to a question: the question text arrives in the "ans" extra, is displayed as it
 * is, and looks up the ques table by its quest column, whose third column fills the answer view.
 * The button simply closes the screen.
 */
package pro.expert.java.javaprogramming;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class IaActivity extends AppCompatActivity {

    String item;
     TextView ta,tq;
     Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ia);

        // Must be set before GetQuesdetails runs, because that method binds this field as the
        // query parameter.
        item=getIntent().getStringExtra("ans");
        ta=(TextView)findViewById(R.id.tv_a);
        tq=(TextView)findViewById(R.id.tv_q);
        btn=(Button)findViewById(R.id.btn_ia);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ArrayList<HashMap<String, String>> rows = GetQuesdetails();
        // Only the first match is displayed; if no ques row matches, get(0) throws
        // IndexOutOfBoundsException.
        HashMap<String, String> row = rows.get(0);

        tq.setText(item);
        ta.setText(row.get("answ"));

    }

    /**
     * Each matching row yields a map holding just the third column under "answ"; repeated
     * questions produce several maps, in cursor order.
     */
    public ArrayList<HashMap<String, String>> GetQuesdetails() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getInstance(this).getReadableDatabase();
        String query = "SELECT * FROM ques WHERE quest=?";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(item)});

        if(cursor.getCount()>0){
            while (cursor.moveToNext()){
                HashMap<String, String> row = new HashMap<>();
                row.put("answ", cursor.getString(2));
                rows.add(row);
            }
        }
        cursor.close();

        return rows;
    }
}
