package smart.matka.android.RoomDatabase;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.List;

import smart.matka.android.Models.ProfileDetailsModal;

@Entity(indices = {@Index(value = {"id"},
        unique = true)})
public class ProfileDetailListTable
{
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;
    // NoteDao_Impl's insert and read use this exact column name, and changing it changes the
    // database schema.
    @ColumnInfo(name = "LiverService")
    public List<ProfileDetailsModal> profileDetailsModals = null;

    public ProfileDetailListTable(List<ProfileDetailsModal> profileDetailsModals)
    {
        this.profileDetailsModals = profileDetailsModals;
    }

    public List<ProfileDetailsModal> getProfileDetailsModals()
    {
        return profileDetailsModals;
    }

}
