/*
 * Declares a Realm library module limited to TranslationDTO and RatingManagerDTO.
 */
package cydemex.com.uiutils.realm;

import io.realm.annotations.RealmModule;

@RealmModule(classes = { TranslationDTO.class, RatingManagerDTO.class }, library = true)
public class UtilsRealmModule {

}
