/*
 * Room type converters that store lists of MarketListModel and ProfileDetailsModal as one Gson
 * JSON string and rebuild them on read. The TypeToken carries the element type, so reads give
 * typed model objects rather than generic maps. Gson writes a null list as the text "null" and
 * reads a null string back as null.
 */
package smart.matka.android.RoomDatabase;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import smart.matka.android.Models.MarketListModel;
import smart.matka.android.Models.ProfileDetailsModal;

public class ListConverter
{
    @TypeConverter
    public static String fromArrayListServiceMarketList(List<MarketListModel> marketListModels)
    {
        return new Gson().toJson(marketListModels);
    }

    @TypeConverter
    public static List<MarketListModel> fromArrayListServiceMarketList(String marketListModels)
    {
        Type type = new TypeToken<List<MarketListModel>>() {}.getType();
        return new Gson().fromJson(marketListModels, type);
    }

    @TypeConverter
    public static List<ProfileDetailsModal> fromStringService(String value) {
        Type listType = new TypeToken<List<ProfileDetailsModal>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayListService(List<ProfileDetailsModal> profileDetailsModals)
    {
        return new Gson().toJson(profileDetailsModals);
    }

}
