/*
 * Field kinds whose order matters, because numeric type codes index these constants.
 */
package cydemex.com.forms.ui;

public enum FieldType {
    TEXT_INPUT,
    SINGLE_SELECT_LIST,
    TEXT_AREA,
    DATE,
    TIME,
    BOOLEAN,
    LABEL_S,
    LABEL_M,
    LABEL_XL,
    TEXT_PASSWORD,
    NUMERIC,
    LINK
}
