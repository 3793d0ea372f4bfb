package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalnerel.dictionary.DictionaryApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file copied from assets; with version 1 and empty onCreate and
 * onUpgrade, tables are never built or migrated here.
 */
public class DictionaryDatabaseHelper extends SQLiteOpenHelper {
	
	// The folder where the host keeps this application's databases, and so where SQLiteOpenHelper opens them.
    private String databasePath = DictionaryApplication.getInstance().getDatabasePath(databaseName).getParent() + "/";
    
	/**
	 * Must match the asset file name, since the copy writes over the file this helper opens.
	 */
	private static String databaseName = "output.sqlite";
	
	private final Context context;

    private SQLiteDatabase database;    
    public DictionaryDatabaseHelper(Context context) {       
    	super(context, databaseName, null, 1);
        this.context = context;
    }       
  
    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDatabase() throws IOException {
    	// An existing file is kept, so a newer asset is never copied over an installed database.
    	if(databaseExists()) return;
    	// By calling this method and empty database will be created into the default system path of our application
        this.getReadableDatabase();
        // Closed so that the copy is opened afresh, not through the connection to the empty file.
        this.close();
        try {
            // Runs after getReadableDatabase, which creates the databases directory the
            // FileOutputStream writes into.
            copyDatabase();
            
            // add the history table if need be
            SQLiteDatabase writable = this.getWritableDatabase();
            // IF NOT EXISTS leaves a history table that already came with the asset untouched.
            String historyCreate = "CREATE TABLE IF NOT EXISTS history (_id INTEGER PRIMARY KEY AUTOINCREMENT, firstName TEXT, lastName TEXT, title TEXT, officePhone TEXT, cellPhone TEXT, email TEXT, managerId INTEGER)";
            writable.execSQL(historyCreate);
        } catch (IOException e) {
            // Copy failures surface as an unchecked Error instead of an IOException.
            throw new Error("Error copying database");
        }
    }
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean databaseExists() {        
    	SQLiteDatabase existingDatabase = null;
    	try {
    		existingDatabase = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
    	} catch (SQLiteException sqle) {
			// database doesn't exist yet.
		}
        if (existingDatabase != null) existingDatabase.close();
        // Any SQLiteException, not only a missing file, counts as absent and leads to a fresh
        // copy.
        return existingDatabase != null;
    }
    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     * */
    private void copyDatabase() throws IOException {        
    	InputStream myInput = context.getAssets().open(databaseName);
        String outFileName = databasePath + databaseName;        
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];        
        int length;
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }
    @Override
    public synchronized void close() {
            if(database != null) database.close();
            super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
		// no implementation required for this project.		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// no implementation required for this project.		
	}        
}
