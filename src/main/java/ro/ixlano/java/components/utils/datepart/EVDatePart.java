package ro.ixlano.java.components.utils.datepart;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 *	Helpers for splitting the period between two dates into date parts
 */

public class EVDatePart {

	/**
	 * Number of parts in the next larger cycle: over 365 days gives 1000, over 31 days 12 months,
	 * over 7 days 52 weeks, over 1 day 7 days, otherwise 24 hours.
	 */
	public static int superiorInterval( String szEndPeriod, String szStartPeriod, String szPeriodFormat, String szCompareFormat )
	{
		// Evaluate the superior interval after which we must go back
		double period = dayDifference( szEndPeriod, szStartPeriod, szPeriodFormat, szCompareFormat );
		int iSupInterval = 24;

		if (period > 365) {
			
			iSupInterval = 1000;
		} else {
			if (period > 31) {
				
				iSupInterval = 12;
			} else {
				if (period > 7) {
					
					iSupInterval = 52;
				} else {
					if (period > 1) {
						
						iSupInterval = 7;
					}
				}
			}
		}

		return iSupInterval;
	}

	/**
	 * An unknown specifier returns 1, and an unparsable date yields the current date's part.
	 * Months run 1 to 12 and days of week 1 (Sunday) to 7, matching intDateToStringDate.
	 */
	public static int timeInterval( String szPeriod, String szPeriodFormat, String szIntDatePart )
	{
		// Get an integer number of a datepart of a date
		int iRetValue = 1;
		Calendar cPeriod = parseDate( szPeriod, szPeriodFormat );

		if (szIntDatePart.equals("yyyy"))
			iRetValue = cPeriod.get(Calendar.YEAR);
		else {
			if (szIntDatePart.equals("m"))
				iRetValue = cPeriod.get(Calendar.MONTH) + 1;
			else {
				if (szIntDatePart.equals("ww"))
					iRetValue = cPeriod.get(Calendar.WEEK_OF_YEAR);
				else {
					if (szIntDatePart.equals("w"))
						iRetValue = cPeriod.get(Calendar.DAY_OF_WEEK);
					if (szIntDatePart.equals("h"))
						iRetValue = cPeriod.get(Calendar.HOUR_OF_DAY);
				}
			}
		}

		return iRetValue;
	}

	/**
	 *  Counts the number of date parts between two dates; the date part
	 *  is chosen from the length of the period
	 *
	 *@param  szEndPeriod     End date of the period
	 *@param  szStartPeriod   Start date of the period
	 *@param  szPeriodFormat  The string format for the end date
	 *@param  szCompareFormat The string format for the start date
	 *@return                 Number of date parts in the period
	 */
	public static int intervalDifference( String szEndPeriod, String szStartPeriod, String szPeriodFormat, String szCompareFormat )
	{
		// Counts the number of datepart's between two dates
		double period = dayDifference( szEndPeriod, szStartPeriod, szPeriodFormat, szCompareFormat );
		int iRetValue			= 0;
		
		Calendar cStartPeriod	= parseDate( szStartPeriod, szCompareFormat );
		Calendar cEndPeriod		= parseDate( szEndPeriod, szPeriodFormat );
		// For periods of one day or less, including negative ones, these stay 1 and 24, so the
		// result is always 24.
		int iStartPeriod		= 1;
		int iEndPeriod			= 24;
		int iSupInterval		= EVDatePart.superiorInterval( szEndPeriod, szStartPeriod, szPeriodFormat, szCompareFormat );

		if (period > 365) {
			
			iStartPeriod = cStartPeriod.get(Calendar.YEAR);
			iEndPeriod = cEndPeriod.get(Calendar.YEAR);
		} else {
			if (period > 31) {
				
				iStartPeriod = cStartPeriod.get(Calendar.MONTH) + 1;
				iEndPeriod = cEndPeriod.get(Calendar.MONTH) + 1;
			} else {
				if (period > 7) {
					
					iStartPeriod = cStartPeriod.get(Calendar.WEEK_OF_YEAR);
					iEndPeriod = cEndPeriod.get(Calendar.WEEK_OF_YEAR);
				} else {
					if (period > 1) {
						
						iStartPeriod = cStartPeriod.get(Calendar.DAY_OF_WEEK);
						iEndPeriod = cEndPeriod.get(Calendar.DAY_OF_WEEK);
					}
				}
			}
		}

		// Example: November (11) to February (2) gives 2 - 11 + 1 = -8, plus 12 = 4 months. Equal
		// counters also wrap: Monday to the next Monday gives 1 + 7 = 8.
		iRetValue = iEndPeriod - iStartPeriod + 1;

		// the counter wrapped around the superior interval
		if (iEndPeriod <= iStartPeriod)
			iRetValue = iSupInterval + iRetValue;

		return iRetValue;
	}

	/**
	 *  returns the date part string value of interval length measured in days
	 *  e.g. If the interval is greater than 1 year then the return value will be "yyyy"
	 *
	 *@param  dDays  Number of days in the interval
	 *@return        Datepart specifier
	 */
	private static String getDatePartString( double dDays )
	{
		// Computes the date part of the interval
		String szRetValue = "h";

		// The thresholds match superiorInterval and intervalDifference with an inclusive upper
		// bound, so exactly 31 days gives "ww".
		if (dDays <= 1)
			szRetValue = "h";
		else {
			if (dDays <= 7)
				szRetValue = "w";
			else {
				if (dDays <= 31)
					szRetValue = "ww";
				else {
					if (dDays <= 365)
						szRetValue = "m";
					else szRetValue = "yyyy";
				}
			}
		}

		return szRetValue;
	}

	/**
	 *  Returns the date part specifier that fits the length of the period
	 *
	 *@param  szEndPeriod     End date of the period
	 *@param  szStartPeriod   Start date of the period
	 *@param  szPeriodFormat  The string format for the end date
	 *@param  szCompareFormat The string format for the start date
	 *@return                 Datepart specifier
	 */
	public static String datepartString( String szEndPeriod, String szStartPeriod, String szPeriodFormat, String szCompareFormat )
	{
		return EVDatePart.getDatePartString( EVDatePart.dayDifference( szEndPeriod, szStartPeriod, szPeriodFormat, szCompareFormat ) );
	}

	/**
	 * Any parse failure, including a null or invalid format, silently returns the current time.
	 */
	public static Calendar parseDate(		String szDate,
											String szDateFormat
									 )
	{
		
		Date dDate = new Date();

		try
		{
			SimpleDateFormat  sdfFormater = new SimpleDateFormat(szDateFormat);
			sdfFormater.setTimeZone( TimeZone.getDefault() );
			dDate = sdfFormater.parse(	szDate );
		}
		catch (Exception e){}

		Calendar cParseDate = Calendar.getInstance();
		cParseDate.setTime(dDate);
		cParseDate.setTimeZone( TimeZone.getDefault() );
		
		return cParseDate;

	}

	public static double dayDifference( String szEndPeriod, String szStartPeriod, String szPeriodFormat, String szCompareFormat )
	{
		double dRetValue = 0;

		// Both default to now. The start is parsed first, so if it fails the end is never parsed
		// and the result is about 0; if only the end fails, the end stays now.
		Date dStartPeriod = new Date();
		Date dEndPeriod = new Date();

		try
		{
			SimpleDateFormat  sdfFormater = new SimpleDateFormat(szCompareFormat);
			sdfFormater.setTimeZone( TimeZone.getDefault() );
			dStartPeriod = sdfFormater.parse(	szStartPeriod );

			SimpleDateFormat  sdfFormater2 = new SimpleDateFormat(szPeriodFormat);
			sdfFormater2.setTimeZone( TimeZone.getDefault() );
			dEndPeriod   = sdfFormater2.parse(	szEndPeriod );
		}
		catch (Exception e){}

		// Fractional days: 36 hours give 1.5. A negative result means the end lies before the
		// start.
		dRetValue = (double)(dEndPeriod.getTime() - dStartPeriod.getTime()) / 86400000;

		return dRetValue;
	}

	/**
	 * Month is 1-based; anything outside 1 to 12 gives "".
	 */
	private static String intToMonth( int iMonth )
	{
		// convert in integer to a string that is representating 
		// the month value
		if( iMonth == 1 ) return new String( "January");
		if( iMonth == 2 ) return new String( "February" );
		if( iMonth == 3 ) return new String( "March" );
		if( iMonth == 4 ) return new String( "April" );
		if( iMonth == 5 ) return new String( "May" );
		if( iMonth == 6 ) return new String( "June" );
		if( iMonth == 7 ) return new String( "July" );
		if( iMonth == 8 ) return new String( "August" );
		if( iMonth == 9 ) return new String( "September" );
		if( iMonth == 10 ) return new String( "October" );
		if( iMonth == 11 ) return new String( "November" );
		if( iMonth == 12 ) return new String( "December" );
		
		return new String( "" );
	}

	/**
	 * Uses Calendar.DAY_OF_WEEK numbering, where 1 is Sunday; anything outside 1 to 7 gives "".
	 */
	private static String intToDay(  int iDay )
	{
		// convert in integer to a string that is represenbating the day value
	 		if( iDay == 1 ) return new String( "Sunday" );
			if( iDay == 2 ) return new String( "Monday" );
			if( iDay == 3 ) return new String( "Tuesday" );
			if( iDay == 4 ) return new String( "Wednesday" );
			if( iDay == 5 ) return new String( "Thursday" );
			if( iDay == 6 ) return new String( "Friday" );
			if( iDay == 7 ) return new String( "Saturday" );
    	
		return new String( "" );
	}

	/**
	 * An unknown datePart gives "", and "yyyy" prints the number as it is.
	 */
	public static String intDateToStringDate( String datePart, int iDate )
	{
		// convert in integer to a string that is representing a date value
		String szRetValue = "";
			
		// for hour based links
			if (datePart.equals("h"))
				szRetValue = new StringBuffer().append("Hour ").append(iDate).toString();
			
			// for days based links
			if (datePart.equals("w"))
				szRetValue = EVDatePart.intToDay( iDate );

			// for weeks based links
			if (datePart.equals("ww"))
				szRetValue = new StringBuffer().append("Week nr. ").append(iDate).append(" in year").toString();
    	
			// for month based links
			if (datePart.equals("m"))
				szRetValue = EVDatePart.intToMonth(iDate);

			// for years based links
			if (datePart.equals("yyyy"))
				szRetValue = new StringBuffer().append("").append(iDate).toString();

		return szRetValue;
	}



}
