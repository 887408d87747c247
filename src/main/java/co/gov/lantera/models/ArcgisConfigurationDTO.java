/*
 * Stores a code and message pair as a Realm object. The public getters and setters go through the
 * realmGet$ and realmSet$ accessors of the proxy interface, so a managed Realm proxy subclass can
 * override them and read or write the database instead of these plain fields.
 */
package co.gov.lantera.models;

import io.realm.RealmObject;
import io.realm.co_gov_lantera_models_ArcgisConfigurationDTORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ArcgisConfigurationDTO extends RealmObject
    implements co_gov_lantera_models_ArcgisConfigurationDTORealmProxyInterface {
  private String code;
  private String message;

  /**
   * Realm's proxy subclass gets its object context injected here on construction; a plain
   * unmanaged instance fails the check and keeps using the fields.
   */
  public ArcgisConfigurationDTO() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getCode() {
    return realmGet$code();
  }

  public String getMessage() {
    return realmGet$message();
  }

  public void setCode(String code) {
    realmSet$code(code);
  }

  public void setMessage(String message) {
    realmSet$message(message);
  }

  @Override
  public String realmGet$code() {
    return this.code;
  }

  @Override
  public String realmGet$message() {
    return this.message;
  }

  @Override
  public void realmSet$code(String code) {
    this.code = code;
  }

  @Override
  public void realmSet$message(String message) {
    this.message = message;
  }
}
