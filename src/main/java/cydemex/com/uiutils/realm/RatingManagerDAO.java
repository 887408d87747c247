/*
 * Keeps at most one RatingManagerDTO in the default Realm. saveRatingManager deletes every stored
 * row before copying in the new one. getRatingManager reads the first row back as an unmanaged
 * copy holding only its date. Each call opens its own Realm instance and closes it in finally, so
 * the realm field is used only within one call, and instances come from a lazily created shared
 * object.
 */
package cydemex.com.uiutils.realm;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;

public class RatingManagerDAO {

    private Realm realm;
    private static String TAG = RatingManagerDAO.class.getName();
    private static RatingManagerDAO instance = null;

    /**
     * Created on the first call and reused after that.
     */
    public static RatingManagerDAO getInstance() {
        if (instance == null) {
            instance = new RatingManagerDAO();
        }
        return instance;
    }


    public RatingManagerDTO getRatingManager() {
        RatingManagerDTO rmdto = null;

        realm = Realm.getDefaultInstance();
        // The read runs inside a transaction that is committed before the realm is closed.
        realm.beginTransaction();

        try{
            RealmQuery<RatingManagerDTO> query = realm.where(RatingManagerDTO.class);

            RatingManagerDTO obj = query.findFirst();
            if (obj != null) {
                // A new unmanaged object is filled in place of obj, because obj belongs to the
                // Realm closed in finally and cannot be read after that. The method returns null
                // when nothing is stored.
                rmdto = new RatingManagerDTO();
                rmdto.setLimitDateToAsk(obj.getLimitDateToAsk());
            }
            realm.commitTransaction();

        } catch (Exception e){
            Log.i(TAG,"saveRatingManager() " + e.getMessage());
            e.printStackTrace();
            throw e;
        } finally {
            realm.close();
        }

        return rmdto;
    }


    public void saveRatingManager(RatingManagerDTO ratingManager) {
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Deleting every row first keeps the table to a single row. The copy is written in the
            // same transaction, so a failure that is cancelled leaves the old row in place.
            realm.delete(RatingManagerDTO.class);
            realm.copyToRealm(ratingManager);
            realm.commitTransaction();
        }catch(Exception e){
            Log.i(TAG,"saveRatingManager() " + e.getMessage());
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
            // Logged, the transaction cancelled and rethrown. The realm is still closed in finally.
            throw e;
        }finally{
            realm.close();
        }
    }
}
