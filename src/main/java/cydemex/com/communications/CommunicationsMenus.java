/*
 * Declares four named int constants; as static final primitives, their values are inlined into
 * referencing code at compile time.
 */
package cydemex.com.communications;

public final class CommunicationsMenus {
    public static final int communications_menu = 2131558400;
    public static final int form_menu = 2131558401;
    public static final int menu_profile = 2131558405;
    public static final int search_menu = 2131558406;
}
