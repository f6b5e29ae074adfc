/*
 * Looks up a fixed KEY/KRN/KV triple for a selected option number and a key-type flag, and returns
 * it in a fresh ObjKeyKRNKv. Two switch tables, one per flag value, hold the triples. In every
 * case KRN is KEY plus 2 and KV is 0x03.
 */
package com.ralretor.cmrlparking.cards;

public class GetKeys
{
	private static final String	TAG	= "GetKeys";


	/**
	 * Options 1 to 10 and 12 are mapped. Option 11, or any other number, hits default and returns
	 * the object with all three fields left at 0.
	 */
	public static ObjKeyKRNKv getKeyKrnKv(int selectedRadioBtn, boolean isKeyTypeA)
	{

		ObjKeyKRNKv objKeyKrnKv = new ObjKeyKRNKv();
		// The two tables differ only for options 2 and 5. With the flag true, both give KEY 0x01
		// and KRN 0x03. With it false, option 2 gives 0x02/0x04 and option 5 gives 0x03/0x05.
		if (isKeyTypeA)
		{
			switch (selectedRadioBtn)
			{
			case 1:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 2:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 3:
				objKeyKrnKv.setKEY(0x0d);
				objKeyKrnKv.setKRN(0x0f);
				objKeyKrnKv.setKV(0x03);
				break;
			case 4:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 5:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 6:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 7:
				objKeyKrnKv.setKEY(0x03);
				objKeyKrnKv.setKRN(0x05);
				objKeyKrnKv.setKV(0x03);
				break;
			case 8:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 9:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 10:
				objKeyKrnKv.setKEY(0x05);
				objKeyKrnKv.setKRN(0x07);
				objKeyKrnKv.setKV(0x03);
				break;
			case 12:
				objKeyKrnKv.setKEY(0x07);
				objKeyKrnKv.setKRN(0x09);
				objKeyKrnKv.setKV(0x03);
				break;
			default:
				break;
			}
		}
		else
		{
			// Example: getKeyKrnKv(12, false) reaches case 12 and returns KEY 0x07, KRN 0x09, KV
			// 0x03, the same as with the flag true.
			switch (selectedRadioBtn)
			{
			case 1:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 2:
				objKeyKrnKv.setKEY(0x02);
				objKeyKrnKv.setKRN(0x04);
				objKeyKrnKv.setKV(0x03);
				break;
			case 3:
				objKeyKrnKv.setKEY(0x0d);
				objKeyKrnKv.setKRN(0x0f);
				objKeyKrnKv.setKV(0x03);
				break;
			case 4:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 5:
				objKeyKrnKv.setKEY(0x03);
				objKeyKrnKv.setKRN(0x05);
				objKeyKrnKv.setKV(0x03);
				break;
			case 6:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 7:
				objKeyKrnKv.setKEY(0x03);
				objKeyKrnKv.setKRN(0x05);
				objKeyKrnKv.setKV(0x03);
				break;
			case 8:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 9:
				objKeyKrnKv.setKEY(0x01);
				objKeyKrnKv.setKRN(0x03);
				objKeyKrnKv.setKV(0x03);
				break;
			case 10:
				objKeyKrnKv.setKEY(0x05);
				objKeyKrnKv.setKRN(0x07);
				objKeyKrnKv.setKV(0x03);
				break;

			case 12:
				objKeyKrnKv.setKEY(0x07);
				objKeyKrnKv.setKRN(0x09);
				objKeyKrnKv.setKV(0x03);
				break;
			default:
				break;
			}
		}

		return objKeyKrnKv;
	}
}
