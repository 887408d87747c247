/*
 * Catalogs transit lines by short code. Each line has a badge drawable and a mode icon drawable,
 * and valueOfName looks a line up by its code.
 */
package co.gov.lantera.models;

import co.gov.lantera.R;

public enum EMetroLines {
  BUS1("1", R.drawable.ic_line_1_bus, R.drawable.ic_bus_black_24dp),
  BUS2("2", R.drawable.ic_line_2_bus, R.drawable.ic_bus_black_24dp),
  A("A", R.drawable.ic_line_a, R.drawable.ic_metro_black_24dp),
  B("B", R.drawable.ic_line_b, R.drawable.ic_metro_black_24dp),
  H("H", R.drawable.ic_line_h, R.drawable.ic_cable_black_24dp),
  J("J", R.drawable.ic_line_j, R.drawable.ic_cable_black_24dp),
  K("K", R.drawable.ic_line_k, R.drawable.ic_cable_black_24dp),
  L("L", R.drawable.ic_line_l, R.drawable.ic_cable_black_24dp),
  M("M", R.drawable.ic_line_m, R.drawable.ic_cable_black_24dp),
  /**
   * The constant is TA but its code is 'T', so lookups must pass 'T'.
   */
  TA("T", R.drawable.ic_line_t_a, R.drawable.ic_tranvia_black_24dp),
  P("P", R.drawable.ic_line_p, R.drawable.ic_cable_black_24dp),
  O("O", R.drawable.ic_line_o, R.drawable.ic_bus_black_24dp);

  final private String code;
  final private int image;
  /**
   * Mode icon shared across lines of one kind, e.g. every cable line uses ic_cable_black_24dp.
   */
  final private int mode;

  EMetroLines(String code, int image, int mode) {
    this.code = code;
    this.image = image;
    this.mode = mode;
  }

  public String getCode() {
    return code;
  }

  public int getImage() {
    return image;
  }

  public int getMode() {
    return mode;
  }

  /**
   * Matches on the code, not on the constant name: valueOfName("T") returns TA, while
   * valueOfName("TA") returns null, as does any unknown code. A null argument never matches and
   * also yields null.
   */
  public static EMetroLines valueOfName(String code) {
    for (EMetroLines metroLines : EMetroLines.values()) {
      if (metroLines.getCode().equals(code)) {
        return metroLines;
      }
    }

    return null;
  }
}
