package com.selderix.sdk.rfcard.utils;

/**
 * Card constants for the rfcard SDK. Values are compared as plain ints and strings, so changing
 * any number changes what callers receive.
 */
public interface Constant {

	/**
	 * It contains the key type that can be read
	 */
	public interface KeyType {

		// the key of A can be accessed to read
		public static final int KEY_A = 0;
		// the key of B can be accessed to read
		public static final int KEY_B = 1;
	}

	/**
	 * Error codes shared by m1 card operations.
	 */
	public interface ErrorCode {

		// Requesting a service, but encountered an exception
		public static final int ERROR_REQUEST_EXCEPTION = (0xff00) + (0x02);
		// The card service crashed
		public static final int ERROR_MCSERVICE_CRASH = (0xff00) + (0x01);
		// Invalid call
		public static final int ERROR_INVALID_CALL = (0xff00) + (0x00);

		// The command format error.
		public static final int ERROR_PROTERR = 0xa3;
		// The transmission error.
		public static final int ERROR_TRANSERR = 0xa2;
		// There are two or more cards in the operation area
		public static final int ERROR_MULTIERR = 0xa4;
		/**
		 * Card detected but not activated; reported with the other reader status codes.
		 */
		public static final int ERROR_CARDNOACT = 0xb3;
		// Does not detect the card within the time limit
		public static final int ERROR_CARDTIMEOUT = 0xa7;

	}
	/**
	 * Values 0 to 2 are the ones listed for RFSearchListener.onCardPass; 3 to 5 are further types
	 * with their own codes.
	 */
	public interface CardType {

		 // S50 card
		public static final int S50_CARD = 0;
		 // S70 card
		public static final int S70_CARD = 1;
		 // CPU Card
		public static final int PRO_CARD = 2;
		// S50 PRO Card
		public static final int S50_PRO_CARD=3;
		// S70 PRO Card
		public static final int S70_PRO_CARD=4;
		// CPU Card
		public static final int CPU_CARD=5;

	}

	/**
	 * Driver names kept as upper-case strings; compare them exactly as written.
	 */
	public interface CardDriver {

		public static final String S50 = "S50";

		public static final String S70 = "S70";

		public static final String PRO = "PRO";

		public static final String CPU = "CPU";

	}

}
