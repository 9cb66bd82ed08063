/*
 * Fills a caller-supplied list with a fixed table of 101 DayCalendarInfo rows, dated from
 * 2016-01-02 to 2017-12-25. Nothing is computed, read from storage or fetched: every date, string
 * and drawable id is a literal. The single static method works in three steps. It empties the
 * list, builds every row as a local variable, and then appends the rows in the order they were
 * built, so the finished list is in ascending date order. The class keeps no state between calls.
 * Each row holds a yyyy-MM-dd date, a non-empty escaped Unicode label, two more strings that are
 * empty on most rows, and one of five drawable ids from R.
 */
package com.sollemex.commonclass;

import com.sollemex.info.DayCalendarInfo;
import com.sollemex.thaipray.R;

import java.util.ArrayList;

/**
 * Declares no fields and no explicit constructor, so the only entry point is the static setData
 * method, and calling it needs no instance.
 */
public class DataPrayDetailday {

    /**
     * Replaces the contents of the given list in place and returns nothing, so the caller reads
     * the result through its own reference. A null argument throws NullPointerException at the
     * clear call, before any row is built. A second call leaves the same 101 rows, not 202,
     * because the list is emptied first. There is no synchronization, so a list shared with
     * another thread has to be guarded by the caller.
     */
    public static void setData(ArrayList<DayCalendarInfo> moonInfoArrayList) {
        // Emptying first makes the method idempotent: any rows the caller already held, including
        // those from an earlier call, are dropped, and the size after return is exactly 101.
        moonInfoArrayList.clear();

        // Argument order shared by every row: a date string, a non-empty label, a third and a
        // fourth string, and an int drawable id from the generated R class. Each date is
        // zero-padded and dash-separated, so comparing two dates as plain strings matches their
        // chronological order. The third and fourth strings are empty on all but 17 rows, and no
        // row fills both.
        DayCalendarInfo moonInfo1   = new DayCalendarInfo("2016-01-02", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2d\u0e49\u0e32\u0e22(\u0e51) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.haftmoon_r2);
        // Gap example: 2016-01-02 to 2016-01-08 is 6 days. Throughout the table, consecutive rows
        // are 6, 7 or 8 days apart, except for two pairs that are one day apart (entries 28/29 and
        // 77/78). Dates strictly increase from row to row, so no date appears twice.
        DayCalendarInfo moonInfo2   = new DayCalendarInfo("2016-01-08", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2d\u0e49\u0e32\u0e22(\u0e51) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo3   = new DayCalendarInfo("2016-01-16", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e22\u0e35\u0e48(\u0e52) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo4   = new DayCalendarInfo("2016-01-23", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e22\u0e35\u0e48(\u0e52) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo5   = new DayCalendarInfo("2016-01-31", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e22\u0e35\u0e48(\u0e52) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo6   = new DayCalendarInfo("2016-02-07", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e22\u0e35\u0e48(\u0e52) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.fullmoon_r);
        // From this row to the end, the drawable ids follow a repeating four-row order:
        // haftmoon_k, then fullmoon or fullmoon_m, then haftmoon_r2, then fullmoon_r. The only
        // breaks in that order are the extra one-day-later rows, entries 29 and 78.
        DayCalendarInfo moonInfo7   = new DayCalendarInfo("2016-02-15", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e32\u0e21(\u0e53) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.haftmoon_k);
        // This is the first row with a non-empty third argument and the first to use fullmoon_m.
        // Every fullmoon_m row in the table has either its third or its fourth string non-empty,
        // but not every row with such a string uses fullmoon_m.
        DayCalendarInfo moonInfo8   = new DayCalendarInfo("2016-02-22", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e32\u0e21(\u0e53) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "\u0e27\u0e31\u0e19\u0e21\u0e32\u0e06\u0e1a\u0e39\u0e0a\u0e32", "", R.drawable.fullmoon_m);
        // 2016 is a leap year, so 2016-02-22 to 2016-03-01 is 7 days to 02-29 plus 1, giving 8,
        // the usual largest gap. In 2017, entries 59 to 60 (02-25 to 03-05) are also 8 days apart,
        // because February there has 28 days.
        DayCalendarInfo moonInfo9   = new DayCalendarInfo("2016-03-01", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e32\u0e21(\u0e53) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo10  = new DayCalendarInfo("2016-03-07", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e32\u0e21(\u0e53) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo11  = new DayCalendarInfo("2016-03-15", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e35\u0e48(\u0e54) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo12  = new DayCalendarInfo("2016-03-22", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e35\u0e48(\u0e54) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo13  = new DayCalendarInfo("2016-03-30", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e35\u0e48(\u0e54) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "", R.drawable.haftmoon_r2);
        // This is the first row with a non-empty fourth argument. Its third argument stays empty
        // and it keeps fullmoon_r, so text in the fourth slot does not change which drawable id a
        // row uses.
        DayCalendarInfo moonInfo14  = new DayCalendarInfo("2016-04-06", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e35\u0e48(\u0e54) \u0e1b\u0e35\u0e21\u0e30\u0e41\u0e21", "", "\u0e27\u0e31\u0e19\u0e08\u0e31\u0e01\u0e23\u0e35", R.drawable.fullmoon_r);
        // From this row on, the final word of the second string differs from the one used by
        // entries 1 to 14. The new final word is shared by entries 15 through 63, and entry 64
        // switches to a third one that lasts to the end of the table.
        DayCalendarInfo moonInfo15  = new DayCalendarInfo("2016-04-14", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e49\u0e32(\u0e55) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "\u0e27\u0e31\u0e19\u0e2a\u0e07\u0e01\u0e23\u0e32\u0e19\u0e15\u0e4c", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo16  = new DayCalendarInfo("2016-04-21", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e49\u0e32(\u0e55) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo17  = new DayCalendarInfo("2016-04-29", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e49\u0e32(\u0e55) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        // This row has a non-empty fourth argument while keeping fullmoon_r, like entry 14, two
        // cycle positions earlier.
        DayCalendarInfo moonInfo18  = new DayCalendarInfo("2016-05-05", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e49\u0e32(\u0e55) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "\u0e27\u0e31\u0e19\u0e09\u0e31\u0e15\u0e23\u0e21\u0e07\u0e04\u0e25", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo19  = new DayCalendarInfo("2016-05-13", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e01(\u0e56) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        // The third argument is non-empty and the row is paired with fullmoon_m, in the fullmoon
        // position of the four-row order.
        DayCalendarInfo moonInfo20  = new DayCalendarInfo("2016-05-20", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e01(\u0e56) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "\u0e27\u0e31\u0e19\u0e27\u0e34\u0e2a\u0e32\u0e02\u0e1a\u0e39\u0e0a\u0e32", "", R.drawable.fullmoon_m);
        // The third argument is non-empty on a haftmoon_r2 row. This row and entry 70 are the only
        // haftmoon_r2 rows carrying extra text, so extra text is not limited to the full-moon
        // drawables.
        DayCalendarInfo moonInfo21  = new DayCalendarInfo("2016-05-28", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e01(\u0e56) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "\u0e27\u0e31\u0e19\u0e2d\u0e31\u0e0f\u0e10\u0e21\u0e35\u0e1a\u0e39\u0e0a\u0e32", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo22  = new DayCalendarInfo("2016-06-04", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e01(\u0e56) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo23  = new DayCalendarInfo("2016-06-12", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e08\u0e47\u0e14(\u0e57) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo24  = new DayCalendarInfo("2016-06-19", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e08\u0e47\u0e14(\u0e57) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo25  = new DayCalendarInfo("2016-06-27", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e08\u0e47\u0e14(\u0e57) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo26  = new DayCalendarInfo("2016-07-04", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e08\u0e47\u0e14(\u0e57) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo27  = new DayCalendarInfo("2016-07-12", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e41\u0e1b\u0e14(\u0e58) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        // This row and the next are one day apart, 2016-07-19 and 2016-07-20. Both use fullmoon_m
        // and have identical second strings, but their third strings differ. Because dates are
        // unique, a search by date still lands on exactly one of them.
        DayCalendarInfo moonInfo28  = new DayCalendarInfo("2016-07-19", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e41\u0e1b\u0e14(\u0e58) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "\u0e27\u0e31\u0e19\u0e2d\u0e32\u0e2a\u0e32\u0e2c\u0e2b\u0e1a\u0e39\u0e0a\u0e32", "", R.drawable.fullmoon_m);
        // This is the extra row in the pair: it sits between the fullmoon_m slot and the next
        // haftmoon_r2 slot without taking a position in the four-row order.
        DayCalendarInfo moonInfo29  = new DayCalendarInfo("2016-07-20", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e41\u0e1b\u0e14(\u0e58) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "\u0e27\u0e31\u0e19\u0e40\u0e02\u0e49\u0e32\u0e1e\u0e23\u0e23\u0e29\u0e32", "", R.drawable.fullmoon_m);
        // The pattern resumes with haftmoon_r2. Measured from the extra row, the gap is 7 days
        // (07-20 to 07-27); measured from entry 28, it would be 8.
        DayCalendarInfo moonInfo30  = new DayCalendarInfo("2016-07-27", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e41\u0e1b\u0e14(\u0e58) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo31  = new DayCalendarInfo("2016-08-03", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e41\u0e1b\u0e14(\u0e58) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo32  = new DayCalendarInfo("2016-08-11", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e01\u0e49\u0e32(\u0e59) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo33  = new DayCalendarInfo("2016-08-18", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e01\u0e49\u0e32(\u0e59) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo34  = new DayCalendarInfo("2016-08-26", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e01\u0e49\u0e32(\u0e59) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo35  = new DayCalendarInfo("2016-09-01", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e01\u0e49\u0e32(\u0e59) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo36  = new DayCalendarInfo("2016-09-09", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a(\u0e51\u0e50) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo37  = new DayCalendarInfo("2016-09-16", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a(\u0e51\u0e50) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo38  = new DayCalendarInfo("2016-09-24", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a(\u0e51\u0e50) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo39  = new DayCalendarInfo("2016-10-01", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a(\u0e51\u0e50) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo40  = new DayCalendarInfo("2016-10-09", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e40\u0e2d\u0e47\u0e14(\u0e51\u0e51) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        // This is the last row in the table with a non-empty third argument; every later row
        // leaves the third string empty.
        DayCalendarInfo moonInfo41  = new DayCalendarInfo("2016-10-16", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e40\u0e2d\u0e47\u0e14(\u0e51\u0e51) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "\u0e27\u0e31\u0e19\u0e2d\u0e2d\u0e01\u0e1e\u0e23\u0e23\u0e29\u0e32", "", R.drawable.fullmoon_m);
        DayCalendarInfo moonInfo42  = new DayCalendarInfo("2016-10-24", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e40\u0e2d\u0e47\u0e14(\u0e51\u0e51) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo43  = new DayCalendarInfo("2016-10-30", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e40\u0e2d\u0e47\u0e14(\u0e51\u0e51) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo44  = new DayCalendarInfo("2016-11-07", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e2a\u0e2d\u0e07(\u0e51\u0e52) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        // The fourth argument is non-empty, but the drawable is plain fullmoon rather than
        // fullmoon_m. Entry 94 is the only other row like this.
        DayCalendarInfo moonInfo45  = new DayCalendarInfo("2016-11-14", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e2a\u0e2d\u0e07(\u0e51\u0e52) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "\u0e27\u0e31\u0e19\u0e25\u0e2d\u0e22\u0e01\u0e23\u0e30\u0e17\u0e07", R.drawable.fullmoon);
        DayCalendarInfo moonInfo46  = new DayCalendarInfo("2016-11-22", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e2a\u0e2d\u0e07(\u0e51\u0e52) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo47  = new DayCalendarInfo("2016-11-29", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e2a\u0e2d\u0e07(\u0e51\u0e52) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo48  = new DayCalendarInfo("2016-12-07", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2d\u0e49\u0e32\u0e22(\u0e51) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo49  = new DayCalendarInfo("2016-12-14", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2d\u0e49\u0e32\u0e22(\u0e51) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo50  = new DayCalendarInfo("2016-12-22", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2d\u0e49\u0e32\u0e22(\u0e51) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        // This is the last 2016 row; entries 1 through 51 are the 51 rows for 2016.
        DayCalendarInfo moonInfo51  = new DayCalendarInfo("2016-12-28", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2d\u0e49\u0e32\u0e22(\u0e51) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        // Across the year boundary, 2016-12-28 to 2017-01-05 is 3 days to the end of December plus
        // 5, giving 8. There is no separator between years, so the list is one flat sequence and a
        // year's rows are found only by their date prefix.
        DayCalendarInfo moonInfo52  = new DayCalendarInfo("2017-01-05", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e22\u0e35\u0e48(\u0e52) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo53  = new DayCalendarInfo("2017-01-12", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e22\u0e35\u0e48(\u0e52) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo54  = new DayCalendarInfo("2017-01-20", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e22\u0e35\u0e48(\u0e52) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo55  = new DayCalendarInfo("2017-01-27", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e22\u0e35\u0e48(\u0e52) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo56  = new DayCalendarInfo("2017-02-04", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e32\u0e21(\u0e53) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        // This is the first 2017 row with extra text. It and every later row that carries extra
        // text do so in the fourth argument.
        DayCalendarInfo moonInfo57  = new DayCalendarInfo("2017-02-11", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e32\u0e21(\u0e53) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "\u0e27\u0e31\u0e19\u0e21\u0e32\u0e06\u0e1a\u0e39\u0e0a\u0e32", R.drawable.fullmoon_m);
        DayCalendarInfo moonInfo58  = new DayCalendarInfo("2017-02-19", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e32\u0e21(\u0e53) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo59  = new DayCalendarInfo("2017-02-25", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e32\u0e21(\u0e53) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo60  = new DayCalendarInfo("2017-03-05", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e35\u0e48(\u0e54) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo61  = new DayCalendarInfo("2017-03-12", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e35\u0e48(\u0e54) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo62  = new DayCalendarInfo("2017-03-20", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e35\u0e48(\u0e54) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo63  = new DayCalendarInfo("2017-03-27", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e35\u0e48(\u0e54) \u0e1b\u0e35\u0e27\u0e2d\u0e01", "", "", R.drawable.fullmoon_r);
        // Here the final word of the second string changes for the second time, and it stays the
        // same through entry 101.
        DayCalendarInfo moonInfo64  = new DayCalendarInfo("2017-04-04", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e49\u0e32(\u0e55) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo65  = new DayCalendarInfo("2017-04-11", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e49\u0e32(\u0e55) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo66  = new DayCalendarInfo("2017-04-19", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e49\u0e32(\u0e55) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo67  = new DayCalendarInfo("2017-04-25", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e49\u0e32(\u0e55) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo68  = new DayCalendarInfo("2017-05-03", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e01(\u0e56) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_k);
        // The fourth argument is non-empty and the drawable is fullmoon_m, in the fullmoon
        // position of the order.
        DayCalendarInfo moonInfo69  = new DayCalendarInfo("2017-05-10", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e01(\u0e56) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "\u0e27\u0e31\u0e19\u0e27\u0e34\u0e2a\u0e32\u0e02\u0e1a\u0e39\u0e0a\u0e32", R.drawable.fullmoon_m);
        // The fourth argument is non-empty on a haftmoon_r2 row, matching entry 21's drawable.
        // Here the extra text sits in the fourth slot instead of the third.
        DayCalendarInfo moonInfo70  = new DayCalendarInfo("2017-05-18", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e01(\u0e56) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "\u0e27\u0e31\u0e19\u0e2d\u0e31\u0e0f\u0e10\u0e21\u0e35\u0e1a\u0e39\u0e0a\u0e32", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo71  = new DayCalendarInfo("2017-05-25", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2b\u0e01(\u0e56) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo72  = new DayCalendarInfo("2017-06-02", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e08\u0e47\u0e14(\u0e57) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo73  = new DayCalendarInfo("2017-06-09", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e08\u0e47\u0e14(\u0e57) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo74  = new DayCalendarInfo("2017-06-17", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e08\u0e47\u0e14(\u0e57) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo75  = new DayCalendarInfo("2017-06-23", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e08\u0e47\u0e14(\u0e57) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo76  = new DayCalendarInfo("2017-07-01", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e41\u0e1b\u0e14(\u0e58) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_k);
        // This is the first row of the second one-day pair, 2017-07-08. The fourth argument is
        // non-empty and the drawable is fullmoon_m.
        DayCalendarInfo moonInfo77  = new DayCalendarInfo("2017-07-08", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e41\u0e1b\u0e14(\u0e58) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "\u0e27\u0e31\u0e19\u0e2d\u0e32\u0e2a\u0e32\u0e2c\u0e2b\u0e1a\u0e39\u0e0a\u0e32", R.drawable.fullmoon_m);
        // This is the extra row of the pair, 2017-07-09, also fullmoon_m with a non-empty fourth
        // argument. Unlike the 2016 pair, its second string differs from the row before it.
        DayCalendarInfo moonInfo78  = new DayCalendarInfo("2017-07-09", "\u0e41\u0e23\u0e21 \u0e51 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e41\u0e1b\u0e14(\u0e58) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "\u0e27\u0e31\u0e19\u0e40\u0e02\u0e49\u0e32\u0e1e\u0e23\u0e23\u0e29\u0e32", R.drawable.fullmoon_m);
        // The four-row order resumes with haftmoon_r2, 7 days after the extra row.
        DayCalendarInfo moonInfo79  = new DayCalendarInfo("2017-07-16", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e41\u0e1b\u0e14(\u0e58) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo80  = new DayCalendarInfo("2017-07-23", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e41\u0e1b\u0e14(\u0e58) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo81  = new DayCalendarInfo("2017-07-31", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e01\u0e49\u0e32(\u0e59) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo82  = new DayCalendarInfo("2017-08-07", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e01\u0e49\u0e32(\u0e59) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo83  = new DayCalendarInfo("2017-08-15", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e01\u0e49\u0e32(\u0e59) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo84  = new DayCalendarInfo("2017-08-21", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e40\u0e01\u0e49\u0e32(\u0e59) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo85  = new DayCalendarInfo("2017-08-29", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a(\u0e51\u0e50) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo86  = new DayCalendarInfo("2017-09-05", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a(\u0e51\u0e50) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo87  = new DayCalendarInfo("2017-09-13", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a(\u0e51\u0e50) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo88  = new DayCalendarInfo("2017-09-20", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a(\u0e51\u0e50) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo89  = new DayCalendarInfo("2017-09-28", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e40\u0e2d\u0e47\u0e14(\u0e51\u0e51) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_k);
        // The fourth argument is non-empty and the drawable is fullmoon_m. This is the last
        // fullmoon_m row in the table.
        DayCalendarInfo moonInfo90  = new DayCalendarInfo("2017-10-05", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e40\u0e2d\u0e47\u0e14(\u0e51\u0e51) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "\u0e27\u0e31\u0e19\u0e2d\u0e2d\u0e01\u0e1e\u0e23\u0e23\u0e29\u0e32", R.drawable.fullmoon_m);
        DayCalendarInfo moonInfo91  = new DayCalendarInfo("2017-10-13", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e40\u0e2d\u0e47\u0e14(\u0e51\u0e51) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo92  = new DayCalendarInfo("2017-10-19", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e40\u0e2d\u0e47\u0e14(\u0e51\u0e51) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo93  = new DayCalendarInfo("2017-10-27", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e2a\u0e2d\u0e07(\u0e51\u0e52) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_k);
        // The fourth argument is non-empty with plain fullmoon, the second such row after entry
        // 45. It is also the last row in the table carrying extra text.
        DayCalendarInfo moonInfo94  = new DayCalendarInfo("2017-11-03", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e2a\u0e2d\u0e07(\u0e51\u0e52) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "\u0e27\u0e31\u0e19\u0e25\u0e2d\u0e22\u0e01\u0e23\u0e30\u0e17\u0e07", R.drawable.fullmoon);
        DayCalendarInfo moonInfo95  = new DayCalendarInfo("2017-11-11", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e2a\u0e2d\u0e07(\u0e51\u0e52) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo96  = new DayCalendarInfo("2017-11-18", "\u0e41\u0e23\u0e21 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2a\u0e34\u0e1a\u0e2a\u0e2d\u0e07(\u0e51\u0e52) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon_r);
        DayCalendarInfo moonInfo97  = new DayCalendarInfo("2017-11-26", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2d\u0e49\u0e32\u0e22(\u0e51) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_k);
        DayCalendarInfo moonInfo98  = new DayCalendarInfo("2017-12-03", "\u0e02\u0e36\u0e49\u0e19 \u0e51\u0e55 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2d\u0e49\u0e32\u0e22(\u0e51) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon);
        DayCalendarInfo moonInfo99  = new DayCalendarInfo("2017-12-11", "\u0e41\u0e23\u0e21 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2d\u0e49\u0e32\u0e22(\u0e51) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_r2);
        DayCalendarInfo moonInfo100 = new DayCalendarInfo("2017-12-17", "\u0e41\u0e23\u0e21 \u0e51\u0e54 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e2d\u0e49\u0e32\u0e22(\u0e51) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.fullmoon_r);
        // This is the last row, 2017-12-25, a haftmoon_k row. Any date after it, or before
        // 2016-01-02, has no entry in the list.
        DayCalendarInfo moonInfo101 = new DayCalendarInfo("2017-12-25", "\u0e02\u0e36\u0e49\u0e19 \u0e58 \u0e04\u0e48\u0e33 \u0e40\u0e14\u0e37\u0e2d\u0e19\u0e22\u0e35\u0e48(\u0e52) \u0e1b\u0e35\u0e23\u0e30\u0e01\u0e32", "", "", R.drawable.haftmoon_k);


        // Appending starts only after all 101 rows exist, and the order of these calls is the list
        // order: moonInfo1 lands at index 0 and moonInfo101 at index 100. A row built above but
        // not named here never reaches the list. A variable named twice here would put the same
        // object in the list twice.
        moonInfoArrayList.add(moonInfo1);
        moonInfoArrayList.add(moonInfo2);
        moonInfoArrayList.add(moonInfo3);
        moonInfoArrayList.add(moonInfo4);
        moonInfoArrayList.add(moonInfo5);
        moonInfoArrayList.add(moonInfo6);
        moonInfoArrayList.add(moonInfo7);
        moonInfoArrayList.add(moonInfo8);
        moonInfoArrayList.add(moonInfo9);
        moonInfoArrayList.add(moonInfo10);
        moonInfoArrayList.add(moonInfo11);
        moonInfoArrayList.add(moonInfo12);
        moonInfoArrayList.add(moonInfo13);
        moonInfoArrayList.add(moonInfo14);
        moonInfoArrayList.add(moonInfo15);
        moonInfoArrayList.add(moonInfo16);
        moonInfoArrayList.add(moonInfo17);
        moonInfoArrayList.add(moonInfo18);
        moonInfoArrayList.add(moonInfo19);
        moonInfoArrayList.add(moonInfo20);
        moonInfoArrayList.add(moonInfo21);
        moonInfoArrayList.add(moonInfo22);
        moonInfoArrayList.add(moonInfo23);
        moonInfoArrayList.add(moonInfo24);
        moonInfoArrayList.add(moonInfo25);
        moonInfoArrayList.add(moonInfo26);
        moonInfoArrayList.add(moonInfo27);
        moonInfoArrayList.add(moonInfo28);
        // moonInfo29 goes to index 28, just after its one-day-earlier partner at index 27.
        moonInfoArrayList.add(moonInfo29);
        moonInfoArrayList.add(moonInfo30);
        moonInfoArrayList.add(moonInfo31);
        moonInfoArrayList.add(moonInfo32);
        moonInfoArrayList.add(moonInfo33);
        moonInfoArrayList.add(moonInfo34);
        moonInfoArrayList.add(moonInfo35);
        moonInfoArrayList.add(moonInfo36);
        moonInfoArrayList.add(moonInfo37);
        moonInfoArrayList.add(moonInfo38);
        moonInfoArrayList.add(moonInfo39);
        moonInfoArrayList.add(moonInfo40);
        moonInfoArrayList.add(moonInfo41);
        moonInfoArrayList.add(moonInfo42);
        moonInfoArrayList.add(moonInfo43);
        moonInfoArrayList.add(moonInfo44);
        moonInfoArrayList.add(moonInfo45);
        moonInfoArrayList.add(moonInfo46);
        moonInfoArrayList.add(moonInfo47);
        moonInfoArrayList.add(moonInfo48);
        moonInfoArrayList.add(moonInfo49);
        moonInfoArrayList.add(moonInfo50);
        // moonInfo51 at index 50 is the last 2016 row, so indices 0 to 50 hold 2016 and indices 51
        // to 100 hold 2017.
        moonInfoArrayList.add(moonInfo51);
        // moonInfo52 at index 51 is the first 2017 row, dated 2017-01-05.
        moonInfoArrayList.add(moonInfo52);
        moonInfoArrayList.add(moonInfo53);
        moonInfoArrayList.add(moonInfo54);
        moonInfoArrayList.add(moonInfo55);
        moonInfoArrayList.add(moonInfo56);
        moonInfoArrayList.add(moonInfo57);
        moonInfoArrayList.add(moonInfo58);
        moonInfoArrayList.add(moonInfo59);
        moonInfoArrayList.add(moonInfo60);
        moonInfoArrayList.add(moonInfo61);
        moonInfoArrayList.add(moonInfo62);
        moonInfoArrayList.add(moonInfo63);
        moonInfoArrayList.add(moonInfo64);
        moonInfoArrayList.add(moonInfo65);
        moonInfoArrayList.add(moonInfo66);
        moonInfoArrayList.add(moonInfo67);
        moonInfoArrayList.add(moonInfo68);
        moonInfoArrayList.add(moonInfo69);
        moonInfoArrayList.add(moonInfo70);
        moonInfoArrayList.add(moonInfo71);
        moonInfoArrayList.add(moonInfo72);
        moonInfoArrayList.add(moonInfo73);
        moonInfoArrayList.add(moonInfo74);
        moonInfoArrayList.add(moonInfo75);
        moonInfoArrayList.add(moonInfo76);
        moonInfoArrayList.add(moonInfo77);
        // moonInfo78 goes to index 77, just after its one-day-earlier partner moonInfo77 at index
        // 76.
        moonInfoArrayList.add(moonInfo78);
        moonInfoArrayList.add(moonInfo79);
        moonInfoArrayList.add(moonInfo80);
        moonInfoArrayList.add(moonInfo81);
        moonInfoArrayList.add(moonInfo82);
        moonInfoArrayList.add(moonInfo83);
        moonInfoArrayList.add(moonInfo84);
        moonInfoArrayList.add(moonInfo85);
        moonInfoArrayList.add(moonInfo86);
        moonInfoArrayList.add(moonInfo87);
        moonInfoArrayList.add(moonInfo88);
        moonInfoArrayList.add(moonInfo89);
        moonInfoArrayList.add(moonInfo90);
        moonInfoArrayList.add(moonInfo91);
        moonInfoArrayList.add(moonInfo92);
        moonInfoArrayList.add(moonInfo93);
        moonInfoArrayList.add(moonInfo94);
        moonInfoArrayList.add(moonInfo95);
        moonInfoArrayList.add(moonInfo96);
        moonInfoArrayList.add(moonInfo97);
        moonInfoArrayList.add(moonInfo98);
        moonInfoArrayList.add(moonInfo99);
        moonInfoArrayList.add(moonInfo100);
        // After this final append the list holds exactly 101 rows, whatever it held on entry, with
        // moonInfo101 at the last index, 100.
        moonInfoArrayList.add(moonInfo101);

    }
}
