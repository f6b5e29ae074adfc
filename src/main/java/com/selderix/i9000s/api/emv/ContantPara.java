/*
 * Declares, as nested enums, the code sets for card checks, contactless and overall transaction
 * results, on-screen messages, PIN entry, transaction types, card slots and parameter operations.
 * It holds no state or methods, so each enum is referenced as ContantPara.X.
 */
package com.selderix.i9000s.api.emv;

public class ContantPara {



    /**
     * Ordinals follow declaration order, so inserting or reordering constants in any of these
     * enums shifts the ordinal of every later constant for code that stores or compares ordinals.
     * UNKNOW is the catch-all here and is spelled as declared.
     */
    public enum NfcErrMessageID {
        ERR_LOAD_CALLBACK,
        ICS_PARAM_NOT_FIND,
        KERNEL_ERR,
        ERR_PIN_LENTH,
        ERR_MULT_CARD,
        ERR_CHECK_CARD,
        AID_PARAM_NOT_FIND,
        CAPK_PARAM_NOT_FIND,
        GET_KERNEL_DATA_FAILED,
        QPBOC_APPLICATION,
        QPBOC_FDDA_FAILED,
        PURE_ELE_CASH_CARD_NOT_ALLOW_ONLINE_TRANS,
        UNKNOW
    }
    /**
     * This enum has its own UNKNOW, distinct from the NfcErrMessageID constant of the same name,
     * and its trailing comma after the last constant is legal Java.
     */
    public enum NfcTipMessageID {
        PLS_REMOVE_CARD,
        PLS_USE_CONTACT_IC_CARD,
        NEED_SIGNATURE,
        END_APPLICATION,
        SEE_PHONE_REMOVE_AND_PRESENT_CARD,
        DISPLAY_BALANCE,
        CARD_READ_OK,
        PLS_SECOND_TAP_CARD,
        APPLICATION_BLOCKED,
        TRY_AGAIN_RESENT_CARD,
        USE_MAG_STRIPE,
        UNKNOW,
    }
      public enum IssuerScriptResult {
          SUCCESS,
          NO_OR_FAIL

      }

    /**
     * Besides approvals and declines, this covers issuer script update outcomes and requests to
     * retry or use another interface.
     */
    public enum NfcTransResult {
        ONLINE_APPROVAL,
        DECLINE_ONLINE,
        TERMINATE,
        OFFLINE_APPROVAL,
        OTHER_INTERFACES,
        RETRY,
        CARD_REMOVED,
        ISSUER_SCRIPT_UPDATE_SUCCESSFUL,
        ISSUER_SCRIPT_UPDATE_FAILED,
        DECLINE_OFFLINE

    }

    public enum PinEntrySource {
        PHONE,
        KEYPAD

    }

    public enum DisplayText {
        USE_MAG_STRIPE,
        APPROVED_PLEASE_SIGN

    }

    /**
     * CANCELED and CANCELED_OR_TIMEOUT are separate constants, so a switch over this type needs a
     * case for each.
     */
    public enum TransactionResult {
        OFFLINE_APPROVAL,
        ONLINE_APPROVAL,
        TERMINATED,
        OFFLINE_DECLINED,
        ONLINE_DECLINED,
        CANCELED,
        CANCELED_OR_TIMEOUT,
        CARD_BLOCKED_APP_FAIL,
        NO_EMV_APPS,
        ICC_CARD_REMOVED,
        SELECT_APP_FAIL,
        INVALID_ICC_DATA,
        APPLICATION_BLOCKED_APP_FAIL

    }

    /**
     * Covers both detected card kinds and conditions such as a timeout, a busy device or several
     * cards at once.
     */
    public enum CheckCardResult {

        NO_CARD,
        INSERTED_CARD,
        NOT_ICC,
        BAD_SWIPE,
        MSR,
        USE_ICC_CARD,
        TAP_CARD_DETECTED,
        NEED_FALLBACK,
        TIMEOUT,
        CANCEL,
        DEVICE_BUSY,
        MULT_CARD

    }

    public enum TransactionType {
        GOODS,/**< 货物 */
        SERVICES,/**< 服务 */
        CASHBACK,/**<  返现 */
        INQUIRY,/**< 查询  */
        TRANSFER,/**<  转账*/
        PAYMENT,/**< 支付  */
        REFUND,/**< 退货  */
        VOID,/**< 取消 */
        REVERSAL,/**< 冲正  */

    }

    /**
     * Each constant selects one interface, or a combination of swipe, insert and tap, to watch
     * during a card check.
     */
    public enum CheckCardMode {
        SWIPE,      /**< 打开磁条卡 */
        INSERT,    /**< IC卡槽（接触式） */
        TAP,      /**< 射频卡槽（非接触式） */
        SWIPE_OR_INSERT,  /**< 刷卡或插卡 */
        SWIPE_OR_TAP,      /**< 刷卡或者quick pass */
        INSERT_OR_TAP,     /**< 插卡或者quick pass */
        SWIPE_OR_INSERT_OR_TAP  /**< 插卡/刷磁条卡/quick pass */

    }

    /**
     *  @ingroup emv
     *  EMV 选项
     */
    public enum EmvOption {
        START,                    		/**< 开始 */
        START_WITH_FORCE_ONLINE   	   /**< 强制 */

    }


    public enum Operation{
        CLEAR,          /*!< 清楚所以参数  */
        ADD,            /*!< 增加参数 */
        CLEAR_EMV_AID, /*!< 清楚EMV aid 参数 */
        CLEAR_NFC_AID  /*!< 清楚NFC aid 参数  */
    }

   /**
    * UNKNOWN is spelled in full here, unlike the UNKNOW constants of the message enums.
    */
   public enum CardSlot{
        ICC,     /**< 接触卡槽 */
        PICC,    /**< 非接卡槽 */
        UNKNOWN
    }

    public enum NfcCardType {
        MasterCard,  /* master卡 */
        VisaCard,    /* visa卡 */
        AmexCard,    /* 美国运通卡 */
        JcbCard,     /* JCB卡 */
        DiscoverCard, /* 探索卡 */
        PureCard,    /* REL卡 */
        RupayCard,   /* RUPAY卡 */
        MirCard,     /* MIR卡 */
        ErrorType    /*错误类型 */
    }

    public enum PinEntryResult {


        ENTERED,                    /**< 成功 */
        BYPASS,                     /**< bypass按下 */
        CANCEL,                    /**< 取消 */
        TIMEOUT,                   /**< 超时 */
        WRONG_PIN_LENGTH,          /**< pin长度错误 */
        INCORRECT_PIN              /**< pin码不正确 */

    }
}
