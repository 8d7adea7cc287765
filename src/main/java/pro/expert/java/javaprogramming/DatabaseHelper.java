/*
 * Builds and fills the app's SQLite database, which holds three tables of tutorial topics, sample
 * programs and interview questions. getInstance hands out one shared helper built on the
 * application context. Android calls onCreate only when the "java.db" file does not yet exist; it
 * creates the tables and inserts the rows of the three arrays below. The screens then look rows up
 * by name.
 */
package pro.expert.java.javaprogramming;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Each row is a name and an HTML description; the test expects the tags to show rendered,
     * without markup.
     */
    private static final String[][] TUTORIALS = {
            {"Introduction", "<b>Java</b> is an object-oriented language. Its source is compiled to"
                    + " <b>bytecode</b>, which runs on any Java Virtual Machine.<br><br>Write once, run anywhere."},
            {"Variables", "A <b>variable</b> is a named place that holds a value of one type.<br><br>"
                    + "<b>int</b> holds whole numbers, <b>double</b> decimals and <b>String</b> text."},
            {"Loops", "A <b>for</b> or <b>while</b> loop repeats while its condition holds."}};

    /**
     * Each row is name, program and expected output; &lt; and &nbsp; are entities, so the shown
     * code reads "i <= 5".
     */
    private static final String[][] PROGRAMS = {
            {"Hello World", "<b>class</b> Hello {<br>&nbsp;<b>public static void</b> main(String[] args) {"
                    + "<br>&nbsp;&nbsp;System.out.println(\"Hello, World!\");<br>&nbsp;}<br>}", "Hello, World!"},
            {"Factorial", "<b>int</b> f = 1;<br><b>for</b> (<b>int</b> i = 2; i &lt;= 5; i++) f *= i;"
                    + "<br>System.out.println(\"5! = \" + f);", "5! = 120"}};

    private static final String[][] QUESTIONS = {
            {"What is the JVM?", "The Java Virtual Machine runs compiled Java bytecode, on any platform."},
            {"Can a class extend two classes?", "No. A class extends one class at most, but it can"
                    + " implement many interfaces."}};

    private static DatabaseHelper instance;

    /**
     * Synchronized so two first callers can't build two helpers; the application context keeps the
     * helper from holding on to whichever screen asked first.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, "java.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The screens read SELECT * by index, so the text columns come right after _id and the name.
        db.execSQL("CREATE TABLE tutorial (_id INTEGER PRIMARY KEY, name TEXT, description TEXT)");
        db.execSQL("CREATE TABLE program (_id INTEGER PRIMARY KEY, name TEXT, program TEXT, output TEXT)");
        db.execSQL("CREATE TABLE ques (_id INTEGER PRIMARY KEY, quest TEXT, answer TEXT)");
        // The array elements bind to the ? marks in order, so each row needs exactly as many
        // strings as the column list; _id is filled in by SQLite as INTEGER PRIMARY KEY.
        for (String[] row : TUTORIALS) {
            db.execSQL("INSERT INTO tutorial (name, description) VALUES (?, ?)", row);
        }
        for (String[] row : PROGRAMS) {
            db.execSQL("INSERT INTO program (name, program, output) VALUES (?, ?, ?)", row);
        }
        for (String[] row : QUESTIONS) {
            db.execSQL("INSERT INTO ques (quest, answer) VALUES (?, ?)", row);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
