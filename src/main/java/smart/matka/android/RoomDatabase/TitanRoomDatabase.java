/*
 * Room database holding the two snapshot tables at schema version 1, with ListConverter handling
 * their list columns. The database file is named "Titanmatka" and built lazily as one instance per
 * process. getTitanRoomDatabase uses double-checked locking on a volatile field, so concurrent
 * first calls still build just one instance.
 */
package smart.matka.android.RoomDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {MarketDetailsListTable.class, ProfileDetailListTable.class}, version = 1)
@TypeConverters({ListConverter.class})
public abstract class TitanRoomDatabase extends RoomDatabase
{
    // Room generates the body, returning the DAO bound to this database.
    public abstract NoteDao noteDao();

    public static volatile TitanRoomDatabase titanRoomInstance;

    public static TitanRoomDatabase getTitanRoomDatabase(final Context context)
    {
        if (titanRoomInstance == null)
        {
            synchronized (TitanRoomDatabase.class)
            {
                if (titanRoomInstance == null)
                {
                    // The application context keeps the singleton from holding an Activity; no
                    // migration is registered, so raising the version requires adding one here.
                    titanRoomInstance = Room.databaseBuilder(context.getApplicationContext(), TitanRoomDatabase.class, "Titanmatka").build();
                }
            }
        }
        return titanRoomInstance;
    }
}
