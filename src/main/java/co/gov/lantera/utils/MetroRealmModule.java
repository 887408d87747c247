/*
 * Declares a library Realm module whose schema contains only ArcgisConfigurationDTO.
 */
package co.gov.lantera.utils;

import co.gov.lantera.models.ArcgisConfigurationDTO;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, classes = {ArcgisConfigurationDTO.class})
public class MetroRealmModule {
}
