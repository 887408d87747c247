/*
 * Carries a Cívica card balance reply: card number, date of the last balance as text, value,
 * adjustment and a message. MetroApiClient.getCivicaBalance names this type for its response.
 */
package co.gov.lantera.models;

public class CivicaBalance {
  private String message;
  private long numeroTarjeta;
  /**
   * Held as raw text; nothing in this class parses it into a date.
   */
  private String FechaUltimoSaldo;
  /**
   * Amounts are longs, so no fractional part is kept.
   */
  private long Valor;
  private long ValorAjuste;

  public CivicaBalance() {
  }

  public String getFechaUltimoSaldo() {
    return this.FechaUltimoSaldo;
  }

  public String getMessage() {
    return this.message;
  }

  public long getNumeroTarjeta() {
    return this.numeroTarjeta;
  }

  public long getValor() {
    return this.Valor;
  }

  public long getValorAjuste() {
    return this.ValorAjuste;
  }

  public void setFechaUltimoSaldo(String fechaUltimoSaldo) {
    this.FechaUltimoSaldo = fechaUltimoSaldo;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setNumeroTarjeta(long numeroTarjeta) {
    this.numeroTarjeta = numeroTarjeta;
  }

  public void setValor(long valor) {
    this.Valor = valor;
  }

  public void setValorAjuste(long valorAjuste) {
    this.ValorAjuste = valorAjuste;
  }
}
