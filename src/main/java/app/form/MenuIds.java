/*
 * Holds two named integer constants, form_menu and menu_profile, for lookup elsewhere.
 */
package app.form;

public final class MenuIds {
  public static final int form_menu = 2131558401;

  public static final int menu_profile = 2131558405;
}
