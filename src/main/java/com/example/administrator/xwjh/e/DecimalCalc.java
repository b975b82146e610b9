/*
 * Adds, subtracts, multiplies and divides Doubles through BigDecimal to avoid binary rounding,
 * then converts the result back to Double. Each public method passes a scale of -1 and no rounding
 * mode, so only a division whose quotient does not terminate is rounded. For example, 0.1 + 0.2
 * returns 0.3 here instead of 0.30000000000000004.
 */
package com.example.administrator.xwjh.e;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalCalc {
    public static Double add(Double first, Double second) {
        return calculate(first, second, -1, 0, null);
    }

    public static Double subtract(Double first, Double second) {
        return calculate(first, second, -1, 3, null);
    }

    public static Double multiply(Double first, Double second) {
        return calculate(first, second, -1, 1, null);
    }

    public static Double divide(Double first, Double second) {
        return calculate(first, second, -1, 2, null);
    }

    // operation: 0 add, 1 multiply, 2 divide, 3 subtract; a scale of -1 leaves the result's scale unchanged
    private static Double calculate(Double first, Double second, int scale, int operation, RoundingMode roundingMode) {
        // String.valueOf gives the shortest decimal text, so 0.1 becomes exactly 0.1. A null
        // argument becomes "null", and the BigDecimal constructor throws NumberFormatException.
        BigDecimal value1 = new BigDecimal(String.valueOf(first));
        BigDecimal value2 = new BigDecimal(String.valueOf(second));
        BigDecimal result;
        switch (operation) {
            case 0:
                result = value1.add(value2);
                break;
            case 1:
                result = value1.multiply(value2);
                break;
            case 2:
                try {
                    // Exact division throws ArithmeticException when the quotient does not
                    // terminate, so 1 / 3 falls back to 0.333. A zero divisor throws again in the
                    // fallback and propagates.
                    result = value1.divide(value2);
                } catch (ArithmeticException e) {
                    // non-terminating quotient: round to three decimals
                    result = value1.divide(value2, 3, RoundingMode.HALF_DOWN);
                }
                break;
            case 3:
                result = value1.subtract(value2);
                break;
            default:
                result = null;
                break;
        }
        // Every public method passes -1, so neither setScale branch runs for them.
        if (roundingMode == null) {
            if (scale != -1) {
                result = result.setScale(scale);
            }
        } else if (scale != -1) {
            result = result.setScale(scale, roundingMode);
        }
        // 10 / 4 is exact, 2.5, and converts back unchanged.
        return Double.valueOf(result.doubleValue());
    }
}
