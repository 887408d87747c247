/*
 * Maps numeric error codes to string resource ids for the message shown to the user.
 */
package co.gov.lantera.models;

import co.gov.lantera.R;

public enum  EErros {


    EMPTY_CIVICA_NUMBER(101, R.string.civica_number_empty_101),
    CARD_CIVICA_NOT_VALID(102, R.string.card_civica_not_valid_102),
    CARD_BLOCKED(103, R.string.card_blocked_103),
    PROFILE_NOT_ALLOWED_FOR_TRANSACTION(104, R.string.profile_not_allowed_for_transactions_104),
    BAD_TRAIN(301, R.string.train_is_not_the_platform),
    FIND_ROUTE_ERROR (201, R.string.find_route_error),
    DISABLED_OPTION(202, R.string.disable_option),
    STATION_NOT_ENABLE(402, R.string.station_not_enable),
    NEXT_TRAIN_NOT_AVAILABLE(501,R.string.next_train_not_available);

    private int code;
    private int message;

    EErros(int code, int message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Scans the constants linearly and returns the message of the one whose code matches. The nine
     * codes are distinct, so order does not matter. An unknown code such as 999 falls back to
     * R.string.global_error.
     */
    public static int getMessageByCode(int code) {
      for (EErros errors : EErros.values()) {
        if (errors.code == code) {
          return errors.message;
        }
      }
      return R.string.global_error;
    }
}
