package norlavio;

/**
 * The constants group by command family, and several families share the value 0x00, so a value
 * means something only together with the call it is passed to.
 */
public interface AclasDevice {
	 /**
     * 	@if English
     *	\~English \brief Printer type
     *	@else
     *	\~Chinese (Simplified)  \brief 设置打印模式
     *	\~Chinese (Traditional)  \brief 設定打印模式
     * 	@endif
     * 	@todo follow naming rule
     */
    int PRN_TYPE_2INCH = 0;

    int PRN_TYPE_3INCH = 1;


    /**
     * 	@if English
     *	\~English \brief Set LCD
     *	@else
     *	\~Chinese (Simplified)  \brief 设置液晶屏
     *	\~Chinese (Traditional)  \brief 設定液晶屏
     * 	@endif
     * 	@todo follow naming rule
     */
    int LCDTYPE_CD9 = 0x00;

    int LCDTYPE_CD10 = 0x01;

    int LCDTYPE_CD11 = 0x02;

    /**
     * The values skip 0x03, so the set is not contiguous.
     */
    int LCDTYPE_CD8 = 0x04;

    int LCDTYPE_CD6 = 0x05;

    /**
     * 	@if English
     *	\~English \brief LCD data types
     *	@else
     *	\~Chinese (Simplified)  \brief 设置液晶屏背光亮度
     *	\~Chinese (Traditional)  \brief 設定液晶屏背光亮度
     * 	@endif
     * 	@todo follow naming rule
     */
    int LCD_DATA_BMPDOT = 0x00; //Bitmap dot data

    int LCD_DATA_MSG = 0x01; //String data

    int LCD_DATA_BACKLIGHT = 0x02; //Set the LCD backlight

    int LCD_DATA_CONTRAST = 0x03; //Set the LCD contrast

    /**
     * 	@if English
     *	\~English \brief Get information of LCD
     *	@else
     *	\~Chinese (Simplified)  \brief 获取液晶屏信息
     *	\~Chinese (Traditional)  \brief 取得液晶屏信息
     * 	@endif
     * 	@todo follow naming rule
     */
    int LCD_GET_WIDTH = 0x00;

    int LCD_GET_HEIGHT = 0x01;


    /**
     * 	@if English
     *	\~English \brief Direct Ctrl for Scanner
     *	@else
     *	\~Chinese (Simplified)  \brief 设置条码枪
     *	\~Chinese (Traditional)  \brief 直接设定Scanner
     * 	@endif
     * 	@todo follow naming rule
     */
    int SCAN_DATA_CTLDIRECT = 0x00;


    /**
     * 	@if English
     *	\~English \brief SAM RS485 port state
     *	@else
     *	\~Chinese (Simplified)  \brief SAM RS485备状态设置
     *	\~Chinese (Traditional)  \brief SAM RS485設備狀態設置
     * 	@endif
     * 	@todo follow naming rule
     */
    int UART_DATA_WRITE = 0x00;//Write data only

    /**
     * The caller expects a read result to come back within the timeout, unlike UART_DATA_WRITE.
     */
    int UART_DATA_WRITE_RDTIMEOUT = 0x01;	//Write data and should read the result before timeout returning


    /**
     * 	@if English
     *	\~English \brief UART port state Query
     *	@else
     *	\~Chinese (Simplified)  \brief UART备状态查询
     *	\~Chinese (Traditional)  \brief UART設備狀態查詢
     * 	@endif
     * 	@todo follow naming rule
     */
    int UART_GET_DATA = 0x00;//Read the buffer data of the driver


    /**
     * 	@if English
     *	\~English \brief Sets the cash drawer status
     *	@else
     *	\~Chinese (Simplified)  \brief 设置钱箱状态
     *	\~Chinese (Traditional)  \brief 設定錢箱狀態
     * 	@endif
     * 	@todo follow naming rule
     */
    int DRAWER_OPEN = 0x00;


    /**
     * 	@if English
     *	\~English \brief Queries the cash drawer status
     *	@else
     *	\~Chinese (Simplified)  \brief 查询钱箱状态
     *	\~Chinese (Traditional)  \brief 查詢錢箱狀態
     * 	@endif
     * 	@todo follow naming rule
     */
    int DRAWER_GET_STATUS = 0x00;

    /**
     * 	@if English
     *	\~English \brief Read the Mag data
     *	@else
     *	\~Chinese (Simplified)  \brief 读取磁卡阅读到的数据（排除已读完磁道）
     *	\~Chinese (Traditional)  \brief 讀取磁卡閱讀到的數據(排除已讀完磁道)
     * 	@endif
     * 	@todo follow naming rule
     */
    int MAG_READ = 0x00;

    /**
     * 	@if English
     *	\~English \brief Disables the mag data
     *	@else
     *	\~Chinese (Simplified)  \brief 停止返回磁卡阅读到的数据
     *	\~Chinese (Traditional)  \brief 停止返回磁卡閱讀到的數據
     * 	@endif
     * 	@todo follow naming rule
     */
    int MAG_READ_STOP = 0x01;


    /**
     * 	@if English
     *	\~English \brief Sets the mag buzzer
     *	@else
     *	\~Chinese (Simplified)  \brief 设置磁卡蜂鸣器
     *	\~Chinese (Traditional)  \brief 設定磁卡蜂鳴器
     * 	@endif
     * 	@todo follow naming rule
     */
    int MAG_BEEP = 0x00;

    /**
     * 	@if English
     *	\~English \brief Sets the printer
     *	@else
     *	\~Chinese (Simplified)  \brief 设置打印
     *	\~Chinese (Traditional)  \brief 設定打印
     * 	@endif
     * 	@todo follow naming rule
     */
    int PRN_DATA_BMPDOT = 0x00;//Bmp buffer data

    int PRN_DATA_ESC	= 0x01;//Escape control string data

    int PRN_DATA_FEED	= 0x02;//Forwarding number of points of the printer

    int PRN_DATA_CONTRAST	= 0x03;	//print concentration

    int PRN_DATA_CUT		= 0x04;	//Cut off paper


    /**
     * 	@if English
     *	\~English \brief Gets the printer state
     *	@else
     *	\~Chinese (Simplified)  \brief 获取打印机状态
     *	\~Chinese (Traditional)  \brief 取得打印機狀態
     * 	@endif
     * 	@todo follow naming rule
     */
    int PRN_GET_WIDTH = 0x00;//The printer width

    int PRN_GET_STATUS = 0x01;//The current state of the printer

    int PRN_GET_PRNSTATUS = 0x02;//The printer paper state

    int PRN_DATA_VIRTURE	= 0x05;	//Virtual print opresion


    /**
     * The open string takes the form "port,baud", as AclasCapDetect builds it.
     */
    int  AclasOpen(String portName);
    /**
     * nTimeS is the timeout; AclasCapDetect passes 0.
     */
    int  AclasWrite(byte[] writeBuffer, int writeLen,int nTimeS);
    /**
     * Returns the number of bytes read; AclasCapDetect treats 0 or less as an empty read.
     */
    int  AclasRead(byte[] responseBuf,int nTimeS);
    void AclasClose();
}
