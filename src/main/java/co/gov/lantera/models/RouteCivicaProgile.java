/*
 * Stores a card profile attached to a route answer: balance, card number, card type and the last
 * balance date. The date is kept as unparsed text. Balance and number are longs, so both read 0
 * when never set.
 */
package co.gov.lantera.models;

public class RouteCivicaProgile {
    private long balance;
    /**
     * Stored as text; no date format is enforced or parsed here.
     */
    private String lastBalanceDate;
    private long number;
    private String type;

    public long getBalance() {
        return balance;
    }

    public String getLastBalanceDate() {
        return lastBalanceDate;
    }

    public long getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setLastBalanceDate(String lastBalanceDate) {
        this.lastBalanceDate = lastBalanceDate;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }
}
