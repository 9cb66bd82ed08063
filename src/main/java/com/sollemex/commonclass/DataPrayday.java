/*
 * Fills a caller-supplied list with a fixed series of date strings in zero-padded yyyy-MM-dd form.
 * They cover two consecutive years in ascending order: 51 entries for the first year and 50 for
 * the second, 101 in all. Because month and day are zero-padded, a date formatted with the same
 * pattern matches an entry through equals or contains, and string order matches calendar order.
 */
package com.sollemex.commonclass;

import java.util.ArrayList;

public class DataPrayday {
	
	/**
	 * The list is cleared first, so repeated calls never duplicate entries. It is changed in place
	 * and nothing is returned, so callers must pass a non-null, modifiable list.
	 */
	public static void setData(ArrayList<String> strListday) {
		strListday.clear();
		strListday.add("2016-01-02");strListday.add("2016-01-08");strListday.add("2016-01-16");strListday.add("2016-01-23");strListday.add("2016-01-31");
		strListday.add("2016-02-07");strListday.add("2016-02-15");strListday.add("2016-02-22");strListday.add("2016-03-01");strListday.add("2016-03-07");
		strListday.add("2016-03-15");strListday.add("2016-03-22");strListday.add("2016-03-30");strListday.add("2016-04-06");strListday.add("2016-04-14");
		strListday.add("2016-04-21");strListday.add("2016-04-29");strListday.add("2016-05-05");strListday.add("2016-05-13");strListday.add("2016-05-20");
		strListday.add("2016-05-28");strListday.add("2016-06-04");strListday.add("2016-06-12");strListday.add("2016-06-19");strListday.add("2016-06-27");
		strListday.add("2016-07-04");strListday.add("2016-07-12");strListday.add("2016-07-19");strListday.add("2016-07-20");strListday.add("2016-07-27");
		strListday.add("2016-08-03");strListday.add("2016-08-11");strListday.add("2016-08-18");strListday.add("2016-08-26");strListday.add("2016-09-01");
		strListday.add("2016-09-09");strListday.add("2016-09-16");strListday.add("2016-09-24");strListday.add("2016-10-01");strListday.add("2016-10-09");
		strListday.add("2016-10-16");strListday.add("2016-10-24");strListday.add("2016-10-30");strListday.add("2016-11-07");strListday.add("2016-11-14");
		strListday.add("2016-11-22");strListday.add("2016-11-29");strListday.add("2016-12-07");strListday.add("2016-12-14");strListday.add("2016-12-22");
		strListday.add("2016-12-28");
		
		// The second year is appended after the first, which keeps the whole list ascending. Each
		// year includes one pair of consecutive days, so callers can't assume a minimum gap
		// between entries.
		strListday.add("2017-01-05");strListday.add("2017-01-12");strListday.add("2017-01-20");strListday.add("2017-01-27");strListday.add("2017-02-04");
		strListday.add("2017-02-11");strListday.add("2017-02-19");strListday.add("2017-02-25");strListday.add("2017-03-05");strListday.add("2017-03-12");
		strListday.add("2017-03-20");strListday.add("2017-03-27");strListday.add("2017-04-04");strListday.add("2017-04-11");strListday.add("2017-04-19");
		strListday.add("2017-04-25");strListday.add("2017-05-03");strListday.add("2017-05-10");strListday.add("2017-05-18");strListday.add("2017-05-25");
		strListday.add("2017-06-02");strListday.add("2017-06-09");strListday.add("2017-06-17");strListday.add("2017-06-23");strListday.add("2017-07-01");
		strListday.add("2017-07-08");strListday.add("2017-07-09");strListday.add("2017-07-16");strListday.add("2017-07-23");strListday.add("2017-07-31");
		strListday.add("2017-08-07");strListday.add("2017-08-15");strListday.add("2017-08-21");strListday.add("2017-08-29");strListday.add("2017-09-05");
		strListday.add("2017-09-13");strListday.add("2017-09-20");strListday.add("2017-09-28");strListday.add("2017-10-05");strListday.add("2017-10-13");
		strListday.add("2017-10-19");strListday.add("2017-10-27");strListday.add("2017-11-03");strListday.add("2017-11-11");strListday.add("2017-11-18");
		strListday.add("2017-11-26");strListday.add("2017-12-03");strListday.add("2017-12-11");strListday.add("2017-12-17");strListday.add("2017-12-25");
	}

}
