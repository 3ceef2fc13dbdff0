package unnamed;

public abstract class NumberValidator extends StringParsingBase {
    public static final boolean isFloatingPointLiteral(String str) {
        // Characters at or below the space count as blank at both ends, as String.trim treats
        // them.
        int end = str.length() - 1;
        int pos;
        // skip leading whitespace and control characters
        for (pos = 0; pos <= end && str.charAt(pos) <= ' '; pos++) {}
        if (pos > end) {
            return false;
        }
        // Trailing trimming stops at pos, so at least one non-blank character is left.
        for (; end > pos && str.charAt(end) <= ' '; end--) {}
        if (str.charAt(pos) == '+' || str.charAt(pos) == '-') {
            pos++;
        }
        if (pos > end) {
            return false;
        }
        boolean hex;
        if (str.charAt(pos) == '0') {
            int next = pos + 1;
            if (next > end) {
                // A lone zero after the optional sign, e.g. "-0", is accepted at once.
                return true;
            }
            // ORing with 0x20 folds letters to lower case, so prefix, exponent and suffix letters
            // match in either case.
            if ((str.charAt(next) | 0x20) == 120) {
                pos += 2;
                int scan;
                for (scan = pos; scan <= end; scan++) {
                    char ch = str.charAt(scan);
                    // Masking with 0xffff makes characters below the range start wrap to large
                    // values, so a single comparison tests each range.
                    if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                // A hex mantissa needs digits before or after the point; a prefix followed only by
                // a point sets pos to -1 and fails.
                boolean hasInteger = pos != scan;
                if (scan <= end) {
                    boolean hasFraction;
                    if (str.charAt(scan) == '.') {
                        scan++;
                        int fractionEnd;
                        for (fractionEnd = scan; fractionEnd <= end; fractionEnd++) {
                            char ch = str.charAt(fractionEnd);
                            if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFraction = scan != fractionEnd;
                        scan = fractionEnd;
                    } else {
                        hasFraction = false;
                    }
                    if (hasInteger || hasFraction) {
                        pos = scan;
                    } else {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                // A hex mantissa that ends the string is rejected because hex literals need the
                // exponent handled below.
                if (pos == -1 || pos > end) {
                    return false;
                }
                hex = true;
            } else {
                hex = false;
            }
        } else {
            hex = false;
        }
        if (!hex) {
            int scan;
            for (scan = pos; scan <= end && (str.charAt(scan) - 48 & 0xffff) < 10; scan++) {}
            boolean hasInteger = pos != scan;
            // Text that is all digits, e.g. "123", moves pos past end and is accepted just below.
            if (scan > end) {
                pos = scan;
            } else {
                boolean hasFraction;
                if (str.charAt(scan) == '.') {
                    scan++;
                    for (pos = scan; pos <= end && (str.charAt(pos) - 48 & 0xffff) < 10; pos++) {}
                    hasFraction = scan != pos;
                } else {
                    pos = scan;
                    hasFraction = false;
                }
                // With no digits on either side of the point, only NaN or Infinity may follow,
                // chosen by exactly 3 or 8 remaining characters; e.g. "-Infinity" has pos 1 and
                // end 8, so end equals pos + 7.
                if (!hasInteger && !hasFraction) {
                    String special;
                    if (end == pos + 2) {
                        special = "NaN";
                    } else if (end == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringUtils.indexOf(str, special, pos, false) != pos) {
                        pos = -1;
                    } else {
                        // A matched special word ends the literal, so no exponent or suffix is
                        // allowed after it.
                        pos = end + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            if (pos > end) {
                return true;
            }
        }
        // exponent marker: 'p' for hex literals, 'e' otherwise; 'f'/'d' suffix allowed for decimals
        int next = pos + 1;
        int marker = str.charAt(pos) | 0x20;
        if (marker != (hex ? 112 : 101)) {
            // Without an exponent the only allowed tail is one f or d on a decimal literal, e.g.
            // "1.5f"; a hex literal always fails here.
            return !hex && (marker == 102 || marker == 100) && next > end;
        }
        // A marker with nothing after it, e.g. "1e", fails.
        if (next > end) {
            return false;
        }
        // A sign after the marker must be followed by more text; e.g. "1e+" fails.
        if (str.charAt(next) == '+' || str.charAt(next) == '-') {
            next = pos + 2;
            if (next > end) {
                return false;
            }
        }
        for (; next <= end && (str.charAt(next) - 48 & 0xffff) < 10; next++) {}
        if (next > end) {
            return true;
        }
        // One f or d after the exponent digits is allowed, e.g. "2e10d"; any longer tail fails.
        if (next == end) {
            int suffix = str.charAt(next) | 0x20;
            return suffix == 102 || suffix == 100;
        }
        return false;
    }

    /**
     * Returns null both for text failing the shape check and when parseDouble still throws.
     */
    public static Double toDoubleOrNull(String str) {
        try {
            if (isFloatingPointLiteral(str)) {
                return Double.valueOf(Double.parseDouble(str));
            }
        } catch (NumberFormatException unused) {
        }
        return null;
    }
}
