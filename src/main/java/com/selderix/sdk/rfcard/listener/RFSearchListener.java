package com.selderix.sdk.rfcard.listener;

/**
 * This Listener class is used for searching M1 card successfully or failing.
 *
 */
public interface RFSearchListener {

	/**
	 * call back : search card successfully.
	 * 
	 * @category RFSearchListener
	 * @param cardType
	 *            search card type<br  />
	 *            <p>
	 * 		&nbsp;&nbsp; 		0/Constant.CardType.S50_CARD     	 S50 card<br  />
	 *         &nbsp;&nbsp;  	    1/Constant.CardType.S70_CARD     	 S70 card<br  />
	 *         &nbsp;&nbsp;  	    2/Constant.CardType.PRO_CARD          CPU Card<br  />
	 *		</p>
	 * @param uid
	 *            UID of card
	 */
	void onCardPass(int cardType, byte[] uid);

	/**
	 * call back : search card failed
	 * 
	 * @category RFSearchListener
	 * @param errorCode
	 *          Error code  of java layer<br  />
	 *          1. Invalid call<br  />
	 *          2. Card service crashed<br  />
	 *          3. Requesting a service, but encountered an exception<br  />
	 * @param message
	 * 			Error message
	 */
	void onFail(int errorCode, String message);

}
