package com.syvitro.smartlist.remote.widget.androidtagview;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Small helpers for the tag views and for showing money amounts.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Groups the thousands of an amount with dots, the Vietnamese way ("150000" gives "150.000").
     * Text that is not a number is returned as it is, null as "".
     */
    public static String formatMoney(String money) {
        if (money == null) {
            return "";
        }
        try {
            // Only the grouping and decimal separators are fixed here. "1234567.5" gives
            // "1.234.567,5".
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setGroupingSeparator('.');
            symbols.setDecimalSeparator(',');
            // At most two decimals, rounded half-even: "0.125" gives "0,12". Blank text fails to
            // parse.
            return new DecimalFormat("#,##0.##", symbols).format(new BigDecimal(money.trim()));
        } catch (NumberFormatException e) {
            return money;
        }
    }

    static float dp2px(android.content.Context context, float dp) {
        // 8dp on a density-2.0 screen gives 16px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
