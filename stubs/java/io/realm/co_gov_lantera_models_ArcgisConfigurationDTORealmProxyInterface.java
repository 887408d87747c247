// Stand-in for the accessor interface Realm's annotation processor generates for ArcgisConfigurationDTO.
package io.realm;

public interface co_gov_lantera_models_ArcgisConfigurationDTORealmProxyInterface {
    String realmGet$code();

    String realmGet$message();

    void realmSet$code(String code);

    void realmSet$message(String message);
}
