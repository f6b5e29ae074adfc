/*
 * Holds one contactless application's terminal configuration as hex-string values, each named
 * after its tag and preset with a default, and turns them into a nested TLV hex string through the
 * public formTLVFormat(). Callers adjust fields through the accessors, then call formTLVFormat().
 * It emits the mandatory tags in a fixed order, appends whichever optional tags are non-null,
 * wraps the list in a 7F00 template, wraps that in a 7F30 template and puts a DF36 element in
 * front. Every value is expected to be an even number of hex digits because each length is derived
 * as character count divided by two.
 */
package com.selderix.i9000s.api.emv;

public class JcbAidData {

	@Override
	public String toString() {
		return "";
	}

	/**
	 * DF36 is serialized ahead of and outside both templates rather than inside the tag list.
	 */
	private String strTransType_DF36 = "00";
	private String strApplicationIdentifier_9F06 = "A000000003";
	private String strConfigurationCombinationOptions_9F92810B = "7B00";
	private String strStaticTerminalInterchangeProfile_9F92810C = "708000";
	private String strTransactionLimit_9F92810D = "000000015000";
	private String strFloorLimit_9F92810F = "000000010000";
	private String strCvmRequiredLimit_9F92810E = "000000005000";
	private String strEmvTerminalFloorLimit_9F1B = "00004E20";
	private String strStrApplicationVersion_9F09 = "0001";

	/**
	 * The three action codes and the DF810A to DF810C values below are copied through unchanged,
	 * in the order DF8122, DF8121, DF8120, DF810A, DF810B, DF810C.
	 */
	private String strTerminalActionCodesOnLine_DF8122 = "0000000000";
	private String strTerminalActionCodesDenial_DF8121 = "0000000000";
	private String strTerminalActionCodesDefault_DF8120 = "0000000000";
	private String StrThresholdValue_DF810A = "000000002000";
	private String StrTargetPercentage_DF810B = "00";
	private String StrMaxTargetPercentage_DF810C = "00";

	private String StrAcquirerIdentifier_9F01 = "000000000010";
	private String StrMerchantCategoryCode_9F15 = "7032";
	/**
	 * A null default marks an optional tag: this field and the four nulls after the kernel ID are
	 * skipped by formTLVFormat() until a setter assigns a non-null value.
	 */
	private String strTerminalCountryCode_9F1A = null;
	/**
	 * Stored already hex-encoded and copied into the output verbatim, so a setter must pass hex
	 * digits, not plain text.
	 */
	private String StrMerchantNameAndLocation_9F4E = "5858204D45524348414E54205959204C4F434154494F4E";

	private String StrRemovalTimeout_9F928121 = "1000";
	private String strAppSelIndicator_DF01 = "00";
	private String strKernelID_DF02 = "05";

	private String strTerminalCapabilities_9F33 = null;
	private String strTerminalType_9F35 = null;
	private String strDefaultTDOL_DF8502 = null;
	private String strDefaultDDOL_DF8501 = null;

	public String getStrTransType_DF36() {
		return strTransType_DF36;
	}

	public void setStrTransType_DF36(String strTransType_DF36) {
		this.strTransType_DF36 = strTransType_DF36;
	}

	public String getStrApplicationIdentifier_9F06() {
		return strApplicationIdentifier_9F06;
	}

	public void setStrApplicationIdentifier_9F06(String strApplicationIdentifier_9F06) {
		this.strApplicationIdentifier_9F06 = strApplicationIdentifier_9F06;
	}

	public String getStrConfigurationCombinationOptions_9F92810B() {
		return strConfigurationCombinationOptions_9F92810B;
	}

	public void setStrConfigurationCombinationOptions_9F92810B(String strConfigurationCombinationOptions_9F92810B) {
		this.strConfigurationCombinationOptions_9F92810B = strConfigurationCombinationOptions_9F92810B;
	}

	public String getStaticTerminalInterchangeProfile_9F92810C() {
		return strStaticTerminalInterchangeProfile_9F92810C;
	}

	public void SetStaticTerminalInterchangeProfile_9F92810C(String strStaticTerminalInterchangeProfile_9F92810C) {
		this.strStaticTerminalInterchangeProfile_9F92810C = strStaticTerminalInterchangeProfile_9F92810C;
	}

	public String getStrTransactionLimit_9F92810D() {
		return strTransactionLimit_9F92810D;
	}

	public void setStrTransactionLimit_9F92810D(String strTransactionLimit_9F92810D) {
		this.strTransactionLimit_9F92810D = strTransactionLimit_9F92810D;
	}

	public String getStrFloorLimit_9F92810F() {
		return strFloorLimit_9F92810F;
	}

	public void setStrFloorLimit_9F92810F(String strFloorLimit_9F92810F) {
		this.strFloorLimit_9F92810F = strFloorLimit_9F92810F;
	}

	public String getStrCvmRequiredLimit_9F92810E() {
		return strCvmRequiredLimit_9F92810E;
	}

	public void setStrCvmRequiredLimit_9F92810E(String strCvmRequiredLimit_9F92810E) {
		this.strCvmRequiredLimit_9F92810E = strCvmRequiredLimit_9F92810E;
	}

	public String getStrApplicationVersion_9F09() {
		return strStrApplicationVersion_9F09;
	}

	public void setStrApplicationVersion_9F09(String strStrApplicationVersion_9F09) {
		this.strStrApplicationVersion_9F09 = strStrApplicationVersion_9F09;
	}

	public String getStrEmvTerminalFloorLimit_9F1B() {
		return strEmvTerminalFloorLimit_9F1B;
	}

	public void setStrEmvTerminalFloorLimit_9F1B(String strEmvTerminalFloorLimit_9F1B) {
		this.strEmvTerminalFloorLimit_9F1B = strEmvTerminalFloorLimit_9F1B;
	}

	public String getStrTerminalActionCodesOnLine_DF8122() {
		return strTerminalActionCodesOnLine_DF8122;
	}

	public void setStrTerminalActionCodesOnLine_DF8122(String strTerminalActionCodesOnLine_DF8122) {
		this.strTerminalActionCodesOnLine_DF8122 = strTerminalActionCodesOnLine_DF8122;
	}

	public String getStrTerminalActionCodesDenial_DF8121() {
		return strTerminalActionCodesDenial_DF8121;
	}

	public void setStrTerminalActionCodesDenial_DF8121(String strTerminalActionCodesDenial_DF8121) {
		this.strTerminalActionCodesDenial_DF8121 = strTerminalActionCodesDenial_DF8121;
	}

	public String getStrTerminalActionCodesDefault_DF8120() {
		return strTerminalActionCodesDefault_DF8120;
	}

	public void setStrTerminalActionCodesDefault_DF8120(String strTerminalActionCodesDefault_DF8120) {
		this.strTerminalActionCodesDefault_DF8120 = strTerminalActionCodesDefault_DF8120;
	}

	public String getStrThresholdValue_DF810A() {
		return StrThresholdValue_DF810A;
	}

	public void SetStrThresholdValue_DF810A(String strThresholdValue_DF810A) {
		StrThresholdValue_DF810A = strThresholdValue_DF810A;
	}

	public String getStrTargetPercentage_DF810B() {
		return StrTargetPercentage_DF810B;
	}

	public void SetStrTargetPercentage_DF810B(String strTargetPercentage_DF810B) {
		StrTargetPercentage_DF810B = strTargetPercentage_DF810B;
	}

	public String getStrMaxTargetPercentage_DF810C() {
		return StrMaxTargetPercentage_DF810C;
	}

	public void SetStrMaxTargetPercentage_DF810C(String strMaxTargetPercentage_DF810C) {
		StrMaxTargetPercentage_DF810C = strMaxTargetPercentage_DF810C;
	}

	public String getStrAcquirerIdentifier_9F01() {
		return StrAcquirerIdentifier_9F01;
	}

	public void SetStrAcquirerIdentifier_9F01(String strAcquirerIdentifier_9F01) {
		StrAcquirerIdentifier_9F01 = strAcquirerIdentifier_9F01;
	}

	public String getStrMerchantCategoryCode9F15() {
		return StrMerchantCategoryCode_9F15;
	}

	public void SetStrMerchantCategoryCode9F15(String strMerchantCategoryCode_9F15) {
		StrMerchantCategoryCode_9F15 = strMerchantCategoryCode_9F15;
	}

	public String getStrMerchantNameAndLocation9F4E() {
		return StrMerchantNameAndLocation_9F4E;
	}

	public void SetStrMerchantNameAndLocation9F4E(String strMerchantNameAndLocation_9F4E) {
		StrMerchantNameAndLocation_9F4E = strMerchantNameAndLocation_9F4E;
	}

	public String getStrRemovalTimeout_9F928121() {
		return StrRemovalTimeout_9F928121;
	}

	public void SetStrRemovalTimeout_9F928121(String strRemovalTimeout_9F928121) {
		StrRemovalTimeout_9F928121 = strRemovalTimeout_9F928121;
	}

	/**
	 * Builds one element as tag, a one-byte length in hex, then the value. The length is
	 * value.length()/2 rendered by Integer.toHexString in lowercase and left-padded to two digits,
	 * e.g. "A000000003" (10 chars) gives "05" and "9F0605A000000003". An empty value yields the
	 * tag plus "00" and no value bytes. A null value throws NullPointerException at isEmpty(), so
	 * callers must check nullable fields first.
	 */
	private String formTLVFormat(String value, String strTag) {
		String strTemp = strTag;
		if (value.isEmpty()) {
			strTemp += "00";
		} else {
			// Integer division ignores an odd trailing digit; a 300-character value gives 150
			// bytes, written as "96".
			String valueLen = Integer.toHexString(value.length() / 2);

			// Only one pad digit is added: a 3-byte value gives "3", which becomes "03".
			if (valueLen.length() < 2)
				valueLen = "0" + valueLen;

			strTemp += valueLen;
			strTemp += value;
		}
		return strTemp;
	}

	/**
	 * Returns the DF36 element followed by a 7F30 template that holds a 7F00 template of the tag
	 * list. With all defaults the result starts "DF360100" then "7F3081". The order of the calls
	 * below fixes the byte order of the output, so reordering them changes what the consumer
	 * receives.
	 */
	public String formTLVFormat() {
		// strTmp collects the inner tag list; strTnvData receives the wrapped result.
		String strTmp = "";
		String strTnvData = "";

		strTmp += formTLVFormat(strApplicationIdentifier_9F06, "9F06");
		strTmp += formTLVFormat(strConfigurationCombinationOptions_9F92810B, "9F92810B");

		strTmp += formTLVFormat(strStaticTerminalInterchangeProfile_9F92810C, "9F92810C");

		strTmp += formTLVFormat(strTransactionLimit_9F92810D, "9F92810D");

		strTmp += formTLVFormat(strFloorLimit_9F92810F, "9F92810F");

		strTmp += formTLVFormat(strCvmRequiredLimit_9F92810E, "9F92810E");

		strTmp += formTLVFormat(strEmvTerminalFloorLimit_9F1B, "9F1B");
		strTmp += formTLVFormat(strStrApplicationVersion_9F09, "9F09");

		strTmp += formTLVFormat(strTerminalActionCodesOnLine_DF8122, "DF8122");
		strTmp += formTLVFormat(strTerminalActionCodesDenial_DF8121, "DF8121");
		strTmp += formTLVFormat(strTerminalActionCodesDefault_DF8120, "DF8120");

		strTmp += formTLVFormat(StrThresholdValue_DF810A, "DF810A");
		strTmp += formTLVFormat(StrTargetPercentage_DF810B, "DF810B");
		strTmp += formTLVFormat(StrMaxTargetPercentage_DF810C, "DF810C");

		strTmp += formTLVFormat(StrAcquirerIdentifier_9F01, "9F01");
		strTmp += formTLVFormat(StrMerchantCategoryCode_9F15, "9F15");
		strTmp += formTLVFormat(StrMerchantNameAndLocation_9F4E, "9F4E");

		strTmp += formTLVFormat(StrRemovalTimeout_9F928121, "9F928121");
		strTmp += formTLVFormat(strAppSelIndicator_DF01, "DF01");
		strTmp += formTLVFormat(strKernelID_DF02, "DF02");

		// optional params, only added when set
		{
			// Skipping null keeps the private helper from throwing; an empty string, by contrast,
			// is still emitted as the tag with length 00.
			if (strTerminalCapabilities_9F33 != null) {
				strTmp += formTLVFormat(strTerminalCapabilities_9F33, "9F33");

			}
			if (strTerminalCountryCode_9F1A != null) {
				strTmp += formTLVFormat(strTerminalCountryCode_9F1A, "9F1A");

			}
			if (strTerminalType_9F35 != null) {
				strTmp += formTLVFormat(strTerminalType_9F35, "9F35");

			}

			if (strDefaultDDOL_DF8501 != null) {
				strTmp += formTLVFormat(strDefaultDDOL_DF8501, "DF8501");
			}
			if (strDefaultTDOL_DF8502 != null) {
				strTmp += formTLVFormat(strDefaultTDOL_DF8502, "DF8502");
			}
		}

		// Template header: tag 7F00, then 81 plus a one-byte count when the list fits in 255
		// bytes, otherwise 82 plus a two-byte count. toHexString does not pad, so the long form
		// prepends "0" to a three-digit count: 300 bytes is "12C", giving "7F0082012C". In the
		// short form, 200 bytes gives "7F0081C8".
		if (strTmp.length() / 2 <= 255) {
			strTmp = "7F0081" + Integer.toHexString(strTmp.length() / 2).toUpperCase() + strTmp;
		} else {
			strTmp = "7F00820" + Integer.toHexString(strTmp.length() / 2).toUpperCase() + strTmp;
		}
		strTnvData += strTmp;

		// The same header rule applies to the outer 7F30 template, whose count covers the whole
		// 7F00 element including its header. For example, a 200-byte list becomes a 204-byte 7F00
		// element ("7F0081C8" adds 4 bytes), so the outer header is "7F3081CC".
		if (strTnvData.length() / 2 <= 255) {
			strTnvData = "7F3081" + Integer.toHexString(strTnvData.length() / 2).toUpperCase() + strTnvData;
		} else {
			strTnvData = "7F30820" + Integer.toHexString(strTnvData.length() / 2).toUpperCase() + strTnvData;
		}

		// Prepended last so DF36 sits outside both templates and is not counted in either length.
		strTnvData = formTLVFormat(strTransType_DF36, "DF36") + strTnvData;

		return strTnvData;

	}

	public String getStrAppSelIndicator_DF01() {
		return strAppSelIndicator_DF01;
	}

	public void setStrAppSelIndicator_DF01(String strAppSelIndicator_DF01) {
		this.strAppSelIndicator_DF01 = strAppSelIndicator_DF01;
	}

	public String getStrTerminalType_9F35() {
		return strTerminalType_9F35;
	}

	public void setStrTerminalType_9F35(String strTerminalType_9F35) {
		this.strTerminalType_9F35 = strTerminalType_9F35;
	}

	public String getStrDefaultTDOL_DF8502() {
		return strDefaultTDOL_DF8502;
	}

	public void setStrDefaultTDOL_DF8502(String strDefaultTDOL_DF8502) {
		this.strDefaultTDOL_DF8502 = strDefaultTDOL_DF8502;
	}

	public String getStrDefaultDDOL_DF8501() {
		return strDefaultDDOL_DF8501;
	}

	public void setStrDefaultDDOL_DF8501(String strDefaultDDOL_DF8501) {
		this.strDefaultDDOL_DF8501 = strDefaultDDOL_DF8501;
	}

	public String getStrKernelID_DF02() {
		return strKernelID_DF02;
	}

	public void setStrKernelID_DF02(String strKernelID_DF02) {
		this.strKernelID_DF02 = strKernelID_DF02;
	}

	public String getStrTerminalCountryCode_9F1A() {
		return strTerminalCountryCode_9F1A;
	}

	public void setStrTerminalCountryCode_9F1A(String strTerminalCountryCode_9F1A) {
		this.strTerminalCountryCode_9F1A = strTerminalCountryCode_9F1A;
	}

	public String getStrTerminalCapabilities_9F33() {
		return strTerminalCapabilities_9F33;
	}

	/**
	 * Passing null drops 9F33 from the next formTLVFormat() output; an empty string keeps the tag
	 * with length 00.
	 */
	public void setStrTerminalCapabilities_9F33(String strTerminalCapabilities_9F33) {
		this.strTerminalCapabilities_9F33 = strTerminalCapabilities_9F33;
	}
}
