/*
 * Lays out receipt content on the device's PrinterManager page, then prints it and reports status.
 * The page is a 384-pixel-wide strip of open height. The add methods draw wrapped text in one, two
 * or three columns, barcodes, QR codes and images at a shared vertical cursor (currentYPoint), and
 * each one advances that cursor so the next item lands below it. Callers must run initPrint()
 * first, because the add methods do nothing while no PrinterManager exists. The sequence then
 * continues with the add calls, startPrint() and finally close(). startPrint() and getStatus()
 * turn the manager's negative result codes into the SDK's positive status codes, caching them in
 * mStatus. drawPrintBitmap() takes a separate route that renders a list of content beans into a
 * Bitmap through a PaintView, without touching the printer.
 */
package com.selderix.sdk.print;

import android.content.Context;
import android.device.PrinterManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.selderix.file.logfile;
import com.selderix.sdk.print.paint.PaintView;
import com.selderix.sdk.print.paint.PrintContentBean;

import java.io.File;
import java.util.List;

public class PrinterProviderImpl {
    public static final String TAG = "PrinterProviderImpl";
    private Context mContext;
    /**
     * Created lazily by initPrint() and set back to null by close(); every add method checks it
     * first and returns without drawing when it is null.
     */
    private PrinterManager mPrinter = null;
    /**
     * True once setupPage(MAX_PAGEWIDTH, -1) has been issued for the current page. The add methods
     * consult it so a page exists before they draw, and close() clears it.
     */
    private boolean initPage = false;
    /**
     * Set only by feedLine() to -1 or 0. startPrint() appends three newline feeds only while it is
     * 0, then resets it to 0, so feedLine(-1) suppresses the trailing feed for one job.
     */
    private int feedLine = 0;
    /**
     * Vertical drawing cursor in page pixels, shared by all add methods. Each drawn item adds the
     * height returned by drawTextEx or the bitmap height. startPrint() and close() reset it to 0.
     */
    int currentYPoint = 0;
    private Paint mPaint;
    /**
     * Printable width in pixels. It is the setupPage width, the wrap limit for single-column text,
     * and the base for the half-width and third-width column limits.
     */
    public static final int MAX_PAGEWIDTH = 384;
    /**
     * Pixel sizes chosen by the font index 0, 1 and 2 (16, 24, 32); any other index falls back to
     * 24.
     */
    public static final int DEF_FONT_SIZE = 24;
    public static final int DEF_FONT_SIZE_BIG = 32;
    public static final int DEF_FONT_SIZE_SMALL = 16;
    private int mFontsize = DEF_FONT_SIZE;
    /**
     * Last SDK status computed by getStatus() or startPrint(). It is 0 after close().
     */
    private int mStatus = 0;
    /**
     * Font path and typeface from the most recent getPaint() call. checkFontFileExist() also reads
     * mFontNameLast to skip its file checks when the name is unchanged.
     */
    private String mFontNameLast = "";
    private Typeface mTypefaceLast = null;

    /**
     * Single shared instance handed out by getInstance(). It keeps the Context passed on the first
     * call, and later Context arguments are ignored.
     */
    public static PrinterProviderImpl mPrinterProvider = null;

    public PrinterProviderImpl(Context mContext) {
        this.mContext = mContext;
    }

    public static PrinterProviderImpl getInstance(Context mContext) {
        if (mPrinterProvider == null) {
            mPrinterProvider = new PrinterProviderImpl(mContext);
        }
        return mPrinterProvider;
    }

    /**
     * Must run before any content is added. It reuses an existing manager, reopens it and starts a
     * fresh page at the full width with open height (-1), then moves the cursor to the top.
     */
    public void initPrint() {
        logfile.printLog(TAG + "===" + "initPrint");
        if (mPrinter == null) {
            mPrinter = new PrinterManager();
        }
        mPrinter.open();
        mPrinter.setupPage(MAX_PAGEWIDTH, -1);
        currentYPoint = 0;
        initPage = true;
    }

    /**
     * Resets the page geometry, discards any drawn but unprinted content and closes the device,
     * then drops the manager. After this, getStatus() returns -1 and the add methods do nothing
     * until initPrint() runs again. It returns 0 in all cases.
     */
    public int close() {
        if (mPrinter != null) {
            mPrinter.setupPage(-1, -1);
            mPrinter.clearPage();
            mPrinter.close();
            mPrinter = null;
            mStatus = 0;
        }
        currentYPoint = 0;
        initPage = false;
        return 0;
    }

    /**
     * Returns -1 when no manager exists. Otherwise it returns the SDK status code mapped from
     * PrinterManager.getStatus(), using the same table as the end of startPrint().
     */
    public int getStatus() {
        if (mPrinter == null) {
            logfile.printLog(TAG + "===" + "mPrinter is NULL");
            return -1;
        }
        // map PrinterManager status codes to SDK status codes; a 247 set by startPrint() is kept until the job finishes
        if (mStatus != 247) {
            // Queried fresh on each call unless the cached value is 247, so a status set during a
            // print job is not overwritten by this poll.
            int status = mPrinter.getStatus();
            if (status == 0) {
                mStatus = 0;
            } else if (status == -1) {
                mStatus = 240;
            } else if (status == -2) {
                mStatus = 243;
            } else if (status == -3) {
                mStatus = 225;
            } else if (status == -4) {
                // Reported as 247 without being stored in mStatus, so the next call queries the
                // device again rather than reusing the busy value.
                return 247;
            } else if (status == -256) {
                mStatus = 251;
            } else if (status == -257) {
                mStatus = 242;
            } else {
                // Codes outside the table are passed through unchanged, so a caller can see raw
                // device values here.
                mStatus = status;
            }
        }

        return mStatus;
    }


    /**
     * Word-wraps text to the page width and draws it line by line at the cursor. Only the last
     * line honours the "align" key (0 left, 1 center, 2 right); wrapped lines before it start at x
     * 0. After each line the cursor moves down by the drawn height plus lineHeight pixels.
     */
    public void addText(Bundle bundle, String text) {
        logfile.getBundleStringLogOut(TAG + "===" + "addText", bundle);
        logfile.printLog(TAG + "===" + "addText, text:" + text);
        int align = 0; // 0:left  1:center  2:right
        int font = 1; //0:16  1: 24  2:32
        int bold = 0; //0: normal  1:bold
        String fontName = "";
        // Extra vertical gap added after every drawn line. A bundle can override it through
        // "lineHeight".
        int lineHeight = 5;

        if (mPrinter == null) {
            logfile.printLog(TAG + "===" + "mPrinter is NULL");
            return;
        }
        // A null text draws nothing and leaves the cursor untouched. An empty string passes this
        // check but the loop below draws nothing; only the top margin below may be applied.
        if (text == null)
            return;

        // Lets text be added even when the page was cleared without a new setupPage, so drawTextEx
        // always has a page of the full width to draw into.
        if (!initPage) {
            mPrinter.setupPage(MAX_PAGEWIDTH, -1);
            initPage = true;
        }
        // Adds a 5-pixel top margin, but only to the first text on a page. Later calls see a
        // non-zero cursor and skip it.
        if (currentYPoint == 0) {
            currentYPoint += 5;
        }

        // With a null bundle the defaults above stay in force. fontName remains empty, which
        // checkFontFileExist maps to the default font path.
        if (bundle != null) {
            font = bundle.getInt("font", 1);
            align = bundle.getInt("align", 0);
            fontName = bundle.getString("fontName", fontName_default);
            // A missing "fontBold" key reads as false, giving normal weight.
            bold = bundle.getBoolean("fontBold") ? 1 : 0;
            lineHeight = bundle.getInt("lineHeight", 5);
        }

        // Resolves the requested font to a path that exists, or to a fallback, before both
        // measuring and drawing use it. The wrap width is therefore computed with the same font
        // that prints.
        fontName = checkFontFileExist(fontName);

        // Font index 0/1/2 picks 16/24/32 pixels, and any other index gets 24. A positive
        // "fontSize" entry then overrides the index; for example font 2 with fontSize 20 draws at
        // 20.
        int fontSize;
        if (font == 0) {
            fontSize = DEF_FONT_SIZE_SMALL;
        } else if (font == 1) {
            fontSize = DEF_FONT_SIZE;
        } else if (font == 2) {
            fontSize = DEF_FONT_SIZE_BIG;
        } else {
            fontSize = DEF_FONT_SIZE;
        }

        if (bundle != null) {
            if (bundle.containsKey("fontSize")) {
                int fontSizeTemp = bundle.getInt("fontSize", 0);
                if (fontSizeTemp > 0) {
                    fontSize = fontSizeTemp;
                }
            }
        }

        StringBuffer sb = new StringBuffer();

        // The Paint exists only to measure text. It is built with the same size, weight and font
        // as the drawTextEx calls, so the measured widths match the printed ones.
        Paint paint = getPaint(fontSize, bold != 0, false, fontName);

        float oneLineWidth = 0;
        int xPoint = 0;
        // Greedy wrap: characters are appended one at a time and the whole pending line is
        // re-measured. A line is flushed as soon as adding the next character would push it past
        // the page width.
        for (int i = 0; i < text.length(); i++) {
            sb.append(text.charAt(i));
            float hanWidth = paint.measureText(sb.toString());
            float nextOneCharLength = 0;
            // On the last character there is no next character, so nextOneCharLength stays 0 and
            // only the current line's width is tested.
            if ((i < text.length() - 1)) {
                String nextOneCharStr = String.valueOf(text.charAt(i + 1));
                if (!TextUtils.isEmpty(nextOneCharStr)) {
                    nextOneCharLength = paint.measureText(nextOneCharStr);
                }
            }

            // If every glyph measured 24 pixels: after 16 characters the line is 384 wide, and
            // adding the next 24 gives 408 > 384, so those 16 characters are drawn and the buffer
            // restarts.
            if ((hanWidth + nextOneCharLength) > MAX_PAGEWIDTH) {
                //print line
                oneLineWidth = mPrinter.drawTextEx((String) sb.toString(), 0, currentYPoint, MAX_PAGEWIDTH, -1, fontName, fontSize, 0, bold, 1);
                // drawTextEx's return is treated as the height the text occupied. Adding it plus
                // lineHeight places the next line below this one.
                currentYPoint += oneLineWidth + lineHeight;
                // Emptying the buffer starts the next line's measurement from the following
                // character, so flushed characters are never drawn twice.
                sb.setLength(0);
            } else {
                // Only the final character triggers the aligned draw of the remainder.
                // Intermediate characters that still fit just keep accumulating.
                if (i == text.length() - 1) {
                    if (TextUtils.isEmpty(sb.toString())) {
                        return;
                    }
                    if (align == 1) {
                        // Center example: a 100-pixel remainder gives x = (384 - 100) / 2 = 142.
                        // The float subtraction is truncated to int before the integer division.
                        xPoint = ((int) (MAX_PAGEWIDTH - hanWidth)) / 2;
                    } else if (align == 2) {
                        // Right example: a 100-pixel remainder starts at x 284, so its right edge
                        // meets the page edge.
                        xPoint = (int) (MAX_PAGEWIDTH - hanWidth);
                    } else {
                        xPoint = 0;
                    }
                    //Final.
                    oneLineWidth = mPrinter.drawTextEx((String) sb.toString(), xPoint, currentYPoint, MAX_PAGEWIDTH, -1, fontName, fontSize, 0, bold, 1);
                    currentYPoint += oneLineWidth + lineHeight;
                }
            }
        }
    }

    /**
     * Prints a left and a right string on the same rows at the default font, with a fixed 5-pixel
     * line gap. If both fit together within 374 pixels they share one row at opposite edges.
     * Otherwise each wraps in its own half-width column. Null strings are not accepted here, since
     * their length is read.
     */
    public void addTextLeft_Right(String textLeft, String textRight, int font, boolean bold) {
        int fontSize;
        boolean boldFont = bold;


        logfile.printLog(TAG + "===" + "addTextLeft_Right, textLeft:" + textLeft + ", textRight:" + textRight);

        if (mPrinter == null) {
            return;
        }
        if (!initPage) {
            mPrinter.setupPage(MAX_PAGEWIDTH, -1);
            initPage = true;
        }
        // Each column tracks its own cursor from the shared start. The columns can wrap to
        // different numbers of lines, and the shared cursor takes the lower of the two at the end.
        int currentYPointLeft = currentYPoint;
        int currentYPointRight = currentYPoint;

        if (font == 0) {
            fontSize = DEF_FONT_SIZE_SMALL;
        } else if (font == 1) {
            fontSize = DEF_FONT_SIZE;
        } else if (font == 2) {
            fontSize = DEF_FONT_SIZE_BIG;
        } else {
            fontSize = DEF_FONT_SIZE;
        }

        // This overload has no font argument and always resolves the default font path.
        String fontName = checkFontFileExist(fontName_default);

        StringBuffer sbLeft = new StringBuffer();
        StringBuffer sbRight = new StringBuffer();

        Paint paint = getPaint(fontSize, boldFont, false, fontName);

        float oneLineWidth = 0;
        int xPoint = 0;

        // After this loop the variable holds the measured width of the whole left string. The same
        // holds for the right string below; the two sums drive the one-row test.
        float textOnePage_Left = 0f;
        for (int i = 0; i < textLeft.length(); i++) {
            sbLeft.append(textLeft.charAt(i));
            float hanWidth = paint.measureText((String) sbLeft.toString());
            float nextOneCharLength = 0;
            if ((i < -1)) {
                String nextOneCharStr = String.valueOf(""
                        .charAt(i + 1));
                if (!TextUtils.isEmpty(nextOneCharStr)) {
                    nextOneCharLength = paint.measureText(nextOneCharStr);
                }
            }
            textOnePage_Left = hanWidth + nextOneCharLength;
        }

        float textOnePage_Right = 0f;
        for (int i = 0; i < textRight.length(); i++) {
            sbRight.append(textRight.charAt(i));
            float hanWidth = paint.measureText((String) sbRight.toString());
            float nextOneCharLength = 0;
            if ((i < -1)) {
                String nextOneCharStr = String.valueOf(""
                        .charAt(i + 1));
                if (!TextUtils.isEmpty(nextOneCharStr)) {
                    nextOneCharLength = paint.measureText(nextOneCharStr);
                }
            }
            textOnePage_Right = hanWidth + nextOneCharLength;
        }

        // One-row example: widths 150 and 100 sum to 250 < 374, so the left text goes at x 0 and
        // the right at x 384 - 100 - 5 = 279, ending 5 pixels before the edge.
        if ((textOnePage_Left + textOnePage_Right) < (MAX_PAGEWIDTH - 10)) {
            //can print in one line
            oneLineWidth = mPrinter.drawTextEx((String) sbLeft.toString(), 0, currentYPointLeft,
                    (int) textOnePage_Left, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
            currentYPointLeft += oneLineWidth + 5;
            sbLeft.setLength(0);


            // The right text's box is given the width left over after the left text and a 5-pixel
            // gap, which is 229 pixels in the example above.
            xPoint = (int) (MAX_PAGEWIDTH - textOnePage_Right) - 5;
            oneLineWidth = mPrinter.drawTextEx((String) sbRight.toString(), xPoint, currentYPointRight,
                    MAX_PAGEWIDTH - (int) textOnePage_Left - 5, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
            currentYPointRight += oneLineWidth + 5;
            sbRight.setLength(0);
        } else {
            //must print mult lines
            //left
            StringBuffer sb = new StringBuffer();

            // Two-column wrap: each side wraps at 384 / 2 - 5 = 187 pixels. The left column starts
            // at x 0.
            if (!TextUtils.isEmpty(textLeft)) {
                for (int i = 0; i < textLeft.length(); i++) {
                    sb.append(textLeft.charAt(i));
                    float hanWidth = paint.measureText((String) sb.toString());
                    float nextOneCharLength = 0;
                    if ((i < textLeft.length() - 1)) {
                        String nextOneCharStr = String.valueOf(textLeft
                                .charAt(i + 1));
                        if (!TextUtils.isEmpty(nextOneCharStr)) {
                            nextOneCharLength = paint.measureText(nextOneCharStr);
                        }
                    }

                    // Uses the same look-ahead test as addText, but against the half-width limit
                    // instead of the page width.
                    if ((hanWidth + nextOneCharLength) > (MAX_PAGEWIDTH / 2 - 5)) {
                        //print line
                        oneLineWidth = mPrinter.drawTextEx((String) sb.toString(), 0, currentYPointLeft,
                                MAX_PAGEWIDTH / 2 - 5, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                        currentYPointLeft += oneLineWidth + 5;
                        sb.setLength(0);
                    } else {
                        if (i == textLeft.length() - 1) {
                            if (TextUtils.isEmpty(sb.toString())) {
                                return;
                            }
                            //Final.
                            oneLineWidth = mPrinter.drawTextEx((String) sb.toString(), 0, currentYPointLeft,
                                    MAX_PAGEWIDTH / 2 - 5, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                            currentYPointLeft += oneLineWidth + 5;
                        }
                    }
                }
            }

            //right
            sb.setLength(0);

            if (!TextUtils.isEmpty(textRight)) {
                for (int i = 0; i < textRight.length(); i++) {
                    sb.append(textRight.charAt(i));
                    float hanWidth = paint.measureText((String) sb.toString());
                    float nextOneCharLength = 0;
                    if ((i < textRight.length() - 1)) {
                        String nextOneCharStr = String.valueOf(textRight
                                .charAt(i + 1));
                        if (!TextUtils.isEmpty(nextOneCharStr)) {
                            nextOneCharLength = paint.measureText(nextOneCharStr);
                        }
                    }

                    // Wrapped right-column lines start at x 197 (192 + 5), leaving a 10-pixel
                    // gutter between the columns.
                    if ((hanWidth + nextOneCharLength) > (MAX_PAGEWIDTH / 2 - 5)) {
                        //print line
                        oneLineWidth = mPrinter.drawTextEx((String) sb.toString(), MAX_PAGEWIDTH / 2 + 5, currentYPointRight,
                                (MAX_PAGEWIDTH / 2 - 5), -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                        currentYPointRight += oneLineWidth + 5;
                        sb.setLength(0);
                    } else {
                        if (i == textRight.length() - 1) {
                            if (TextUtils.isEmpty(sb.toString())) {
                                return;
                            }
                            // Only the final right-column line is right-aligned, 5 pixels from the
                            // edge; a 100-pixel remainder starts at x 279.
                            xPoint = (int) (MAX_PAGEWIDTH - hanWidth) - 5;
                            //Final.
                            oneLineWidth = mPrinter.drawTextEx((String) sb.toString(), xPoint, currentYPointRight,
                                    MAX_PAGEWIDTH / 2 - 5, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                            currentYPointRight += oneLineWidth + 5;
                        }
                    }
                }
            }
        }
        // The shared cursor moves to the deeper of the two columns, so the next item does not
        // overlap the longer column.
        currentYPoint = currentYPointLeft > currentYPointRight ? currentYPointLeft : currentYPointRight;
    }

    /**
     * Same layout as the overload above. Font index, bold, font path, "fontSize" override and the
     * "lineHeight" gap come from the bundle, so the gap after each line is configurable instead of
     * fixed at 5.
     */
    public void addTextLeft_Right(Bundle bundle, String textLeft, String textRight) {
        int fontSize;
        int font;
        boolean boldFont;
        String fontName;
        int lineHeight;

        logfile.getBundleStringLogOut(TAG + "===" + "addTextLeft_Right", bundle);
        logfile.printLog(TAG + "===" + "addTextLeft_Right, textLeft:" + textLeft + ", textRight:" + textRight);

        if (mPrinter == null) {
            return;
        }
        if (!initPage) {
            mPrinter.setupPage(MAX_PAGEWIDTH, -1);
            initPage = true;
        }

        // A missing "fontName" key yields the default path, and a missing "lineHeight" key yields
        // 5.
        if (bundle != null) {
            font = bundle.getInt("font", 1);
            boldFont = bundle.getBoolean("fontBold");
            fontName = bundle.getString("fontName", fontName_default);
            lineHeight = bundle.getInt("lineHeight", 5);
        } else {
            font = 1;
            boldFont = false;
            fontName = "";
            lineHeight = 5;
        }

        fontName = checkFontFileExist(fontName);

        if (font == 0) {
            fontSize = DEF_FONT_SIZE_SMALL;
        } else if (font == 1) {
            fontSize = DEF_FONT_SIZE;
        } else if (font == 2) {
            fontSize = DEF_FONT_SIZE_BIG;
        } else {
            fontSize = DEF_FONT_SIZE;
        }

        // Only a positive "fontSize" overrides the size picked from the font index; zero or
        // negative values keep the index size.
        if (bundle != null) {
            if (bundle.containsKey("fontSize")) {
                int fontSizeTemp = bundle.getInt("fontSize", 0);
                if (fontSizeTemp > 0) {
                    fontSize = fontSizeTemp;
                }
            }
        }

        // Per-column cursors, as in the fixed-style overload; they are merged into currentYPoint
        // at the end.
        int currentYPointLeft = currentYPoint;
        int currentYPointRight = currentYPoint;

        StringBuffer sbLeft = new StringBuffer();
        StringBuffer sbRight = new StringBuffer();

        Paint paint = getPaint(fontSize, boldFont, false, fontName);

        float oneLineWidth = 0;
        int xPoint = 0;

        float textOnePage_Left = 0f;
        for (int i = 0; i < textLeft.length(); i++) {
            sbLeft.append(textLeft.charAt(i));
            float hanWidth = paint.measureText((String) sbLeft.toString());
            float nextOneCharLength = 0;
            if ((i < -1)) {
                String nextOneCharStr = String.valueOf(""
                        .charAt(i + 1));
                if (!TextUtils.isEmpty(nextOneCharStr)) {
                    nextOneCharLength = paint.measureText(nextOneCharStr);
                }
            }
            textOnePage_Left = hanWidth + nextOneCharLength;
        }

        float textOnePage_Right = 0f;
        for (int i = 0; i < textRight.length(); i++) {
            sbRight.append(textRight.charAt(i));
            float hanWidth = paint.measureText((String) sbRight.toString());
            float nextOneCharLength = 0;
            if ((i < -1)) {
                String nextOneCharStr = String.valueOf(""
                        .charAt(i + 1));
                if (!TextUtils.isEmpty(nextOneCharStr)) {
                    nextOneCharLength = paint.measureText(nextOneCharStr);
                }
            }
            textOnePage_Right = hanWidth + nextOneCharLength;
        }

        // Same one-row test as above: the combined width must be under 374 pixels, otherwise both
        // sides fall through to the half-width wrap.
        if ((textOnePage_Left + textOnePage_Right) < (MAX_PAGEWIDTH - 10)) {
            //can print in one line
            oneLineWidth = mPrinter.drawTextEx((String) sbLeft.toString(), 0, currentYPointLeft,
                    (int) textOnePage_Left, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
            currentYPointLeft += oneLineWidth + lineHeight;
            sbLeft.setLength(0);


            // The right text ends 5 pixels before the page edge; a 120-pixel string starts at x
            // 259.
            xPoint = (int) (MAX_PAGEWIDTH - textOnePage_Right) - 5;
            oneLineWidth = mPrinter.drawTextEx((String) sbRight.toString(), xPoint, currentYPointRight,
                    MAX_PAGEWIDTH - (int) textOnePage_Left - 5, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
            currentYPointRight += oneLineWidth + lineHeight;
            sbRight.setLength(0);
        } else {
            //must print mult lines
            //left
            StringBuffer sb = new StringBuffer();

            if (!TextUtils.isEmpty(textLeft)) {
                for (int i = 0; i < textLeft.length(); i++) {
                    sb.append(textLeft.charAt(i));
                    float hanWidth = paint.measureText((String) sb.toString());
                    float nextOneCharLength = 0;
                    if ((i < textLeft.length() - 1)) {
                        String nextOneCharStr = String.valueOf(textLeft
                                .charAt(i + 1));
                        if (!TextUtils.isEmpty(nextOneCharStr)) {
                            nextOneCharLength = paint.measureText(nextOneCharStr);
                        }
                    }

                    // The wrap limit is 187 pixels per column, the same as in the fixed-style
                    // overload.
                    if ((hanWidth + nextOneCharLength) > (MAX_PAGEWIDTH / 2 - 5)) {
                        //print line
                        oneLineWidth = mPrinter.drawTextEx((String) sb.toString(), 0, currentYPointLeft,
                                MAX_PAGEWIDTH / 2 - 5, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                        currentYPointLeft += oneLineWidth + lineHeight;
                        sb.setLength(0);
                    } else {
                        if (i == textLeft.length() - 1) {
                            if (TextUtils.isEmpty(sb.toString())) {
                                return;
                            }
                            //Final.
                            oneLineWidth = mPrinter.drawTextEx((String) sb.toString(), 0, currentYPointLeft,
                                    MAX_PAGEWIDTH / 2 - 5, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                            currentYPointLeft += oneLineWidth + lineHeight;
                        }
                    }
                }
            }

            //right
            sb.setLength(0);

            if (!TextUtils.isEmpty(textRight)) {
                for (int i = 0; i < textRight.length(); i++) {
                    sb.append(textRight.charAt(i));
                    float hanWidth = paint.measureText((String) sb.toString());
                    float nextOneCharLength = 0;
                    if ((i < textRight.length() - 1)) {
                        String nextOneCharStr = String.valueOf(textRight
                                .charAt(i + 1));
                        if (!TextUtils.isEmpty(nextOneCharStr)) {
                            nextOneCharLength = paint.measureText(nextOneCharStr);
                        }
                    }

                    // Wrapped lines start at x 197; only the final piece below is right-aligned.
                    if ((hanWidth + nextOneCharLength) > (MAX_PAGEWIDTH / 2 - 5)) {
                        //print line
                        oneLineWidth = mPrinter.drawTextEx((String) sb.toString(), MAX_PAGEWIDTH / 2 + 5, currentYPointRight,
                                (MAX_PAGEWIDTH / 2 - 5), -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                        currentYPointRight += oneLineWidth + lineHeight;
                        sb.setLength(0);
                    } else {
                        if (i == textRight.length() - 1) {
                            if (TextUtils.isEmpty(sb.toString())) {
                                return;
                            }
                            // The final right-column piece is positioned from its own measured
                            // width, so it ends 5 pixels before the page edge.
                            xPoint = (int) (MAX_PAGEWIDTH - hanWidth) - 5;
                            //Final.
                            oneLineWidth = mPrinter.drawTextEx((String) sb.toString(), xPoint, currentYPointRight,
                                    MAX_PAGEWIDTH / 2 - 5, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                            currentYPointRight += oneLineWidth + lineHeight;
                        }
                    }
                }
            }
        }
        // The next item starts below whichever column ended lower.
        currentYPoint = currentYPointLeft > currentYPointRight ? currentYPointLeft : currentYPointRight;
    }

    /**
     * Draws three strings as left, center and right columns, each wrapping at a third of the page
     * (128 pixels), with a fixed 5-pixel gap. There is no one-row shortcut: each non-empty column
     * is wrapped independently. An empty or null column is skipped, and its cursor stays at the
     * start.
     */
    public void addTextLeft_Center_Right(String textLeft, String textCenter, String textRight, int font, boolean bold) {
        int fontSize;
        boolean boldFont = bold;

        logfile.printLog(TAG + "===" + "addTextLeft_Center_Right, textLeft:" + textLeft + ", textCenter:" + textCenter + ", textRight:" + textRight + ", font:" + font + ", fontBold:" + bold);

        if (mPrinter == null) {
            return;
        }
        if (!initPage) {
            mPrinter.setupPage(MAX_PAGEWIDTH, -1);
            initPage = true;
        }
        // Three independent cursors start at the shared position. The largest of them becomes the
        // new shared cursor at the end.
        int currentYPointLeft = currentYPoint;
        int currentYPointCenter = currentYPoint;
        int currentYPointRight = currentYPoint;

        if (font == 0) {
            fontSize = DEF_FONT_SIZE_SMALL;
        } else if (font == 1) {
            fontSize = DEF_FONT_SIZE;
        } else if (font == 2) {
            fontSize = DEF_FONT_SIZE_BIG;
        } else {
            fontSize = DEF_FONT_SIZE;
        }

        // The left and center columns use the resolved default path. The right column below uses
        // fontName_default directly for both measuring and drawing.
        String fontName = checkFontFileExist(fontName_default);

        StringBuffer sbLeft = new StringBuffer();
        StringBuffer sbCenter = new StringBuffer();
        StringBuffer sbRight = new StringBuffer();

        float oneLineWidth = 0;
        int xPoint = 0;
        //must print mult lines
        //left
        sbLeft.setLength(0);

        if (!TextUtils.isEmpty(textLeft)) {
            Paint paintLeft = getPaint(fontSize, boldFont, false, fontName);
            for (int i = 0; i < textLeft.length(); i++) {
                sbLeft.append(textLeft.charAt(i));
                float hanWidth = paintLeft.measureText((String) sbLeft.toString());
                float nextOneCharLength = 0;
                if ((i < textLeft.length() - 1)) {
                    String nextOneCharStr = String.valueOf(textLeft
                            .charAt(i + 1));
                    if (!TextUtils.isEmpty(nextOneCharStr)) {
                        nextOneCharLength = paintLeft.measureText(nextOneCharStr);
                    }
                }

                // Left column example: if glyphs measured 24 pixels, five fit (120 + 24 = 144 >
                // 128), so the left column wraps every five characters.
                if ((hanWidth + nextOneCharLength) > (MAX_PAGEWIDTH / 3)) {
                    //print line
                    oneLineWidth = mPrinter.drawTextEx((String) sbLeft.toString(), 0, currentYPointLeft,
                            MAX_PAGEWIDTH / 3, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                    currentYPointLeft += oneLineWidth + 5;
                    sbLeft.setLength(0);
                } else {
                    if (i == textLeft.length() - 1) {
                        if (TextUtils.isEmpty(sbLeft.toString())) {
                            return;
                        }
                        //Final.
                        oneLineWidth = mPrinter.drawTextEx((String) sbLeft.toString(), 0, currentYPointLeft,
                                MAX_PAGEWIDTH / 3, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                        currentYPointLeft += oneLineWidth + 5;
                    }
                }
            }
        }

        sbCenter.setLength(0);
        if (!TextUtils.isEmpty(textCenter)) {
            Paint paintCenter = getPaint(fontSize, boldFont, false, fontName);
            for (int i = 0; i < textCenter.length(); i++) {
                sbCenter.append(textCenter.charAt(i));
                float hanWidth = paintCenter.measureText((String) sbCenter.toString());
                float nextOneCharLength = 0;
                if ((i < textCenter.length() - 1)) {
                    String nextOneCharStr = String.valueOf(textCenter
                            .charAt(i + 1));
                    if (!TextUtils.isEmpty(nextOneCharStr)) {
                        nextOneCharLength = paintCenter.measureText(nextOneCharStr);
                    }
                }

                // Wrapped center lines start at x 130 (128 + 2). The final center line is instead
                // centered on the whole page.
                if ((hanWidth + nextOneCharLength) > (MAX_PAGEWIDTH / 3)) {
                    //print line
                    oneLineWidth = mPrinter.drawTextEx((String) sbCenter.toString(), MAX_PAGEWIDTH / 3 + 2, currentYPointCenter,
                            (MAX_PAGEWIDTH / 3), -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                    currentYPointCenter += oneLineWidth + 5;
                    sbCenter.setLength(0);
                } else {
                    if (i == textCenter.length() - 1) {
                        if (TextUtils.isEmpty(sbCenter.toString())) {
                            return;
                        }
                        // The cast applies to the subtraction before dividing, so a 100-pixel
                        // remainder gives x = 284 / 2 = 142, centered on the page rather than on
                        // the middle third.
                        xPoint = (int) (MAX_PAGEWIDTH - hanWidth) / 2;
                        //Final.
                        oneLineWidth = mPrinter.drawTextEx((String) sbCenter.toString(), xPoint, currentYPointCenter,
                                MAX_PAGEWIDTH / 3, -1, fontName, fontSize, 0, boldFont ? 1 : 0, 1);
                        currentYPointCenter += oneLineWidth + 5;
                    }
                }
            }
        }

        sbRight.setLength(0);
        if (!TextUtils.isEmpty(textRight)) {
            // The right column's Paint is built with the default font path rather than the checked
            // name, to match the drawTextEx calls of this column.
            Paint paintRight = getPaint(fontSize, boldFont, false, fontName_default);
            for (int i = 0; i < textRight.length(); i++) {
                sbRight.append(textRight.charAt(i));
                float hanWidth = paintRight.measureText((String) sbRight.toString());
                float nextOneCharLength = 0;
                if ((i < textRight.length() - 1)) {
                    String nextOneCharStr = String.valueOf(textRight
                            .charAt(i + 1));
                    if (!TextUtils.isEmpty(nextOneCharStr)) {
                        nextOneCharLength = paintRight.measureText(nextOneCharStr);
                    }
                }

                // Wrapped right-column lines start at x 260 (384 * 2 / 3 + 4).
                if ((hanWidth + nextOneCharLength) > (MAX_PAGEWIDTH / 3)) {
                    //print line
                    oneLineWidth = mPrinter.drawTextEx((String) sbRight.toString(), MAX_PAGEWIDTH * 2 / 3 + 4, currentYPointRight,
                            (MAX_PAGEWIDTH / 3), -1, fontName_default, fontSize, 0, boldFont ? 1 : 0, 1);
                    currentYPointRight += oneLineWidth + 5;
                    sbRight.setLength(0);
                } else {
                    if (i == textRight.length() - 1) {
                        if (TextUtils.isEmpty(sbRight.toString())) {
                            return;
                        }
                        // The final right piece ends 5 pixels before the page edge; 100 pixels of
                        // text start at x 279.
                        xPoint = (int) (MAX_PAGEWIDTH - hanWidth) - 5;
                        //Final.
                        oneLineWidth = mPrinter.drawTextEx((String) sbRight.toString(), xPoint, currentYPointRight,
                                MAX_PAGEWIDTH / 3, -1, fontName_default, fontSize, 0, boldFont ? 1 : 0, 1);
                        currentYPointRight += oneLineWidth + 5;
                    }
                }
            }
        }

        // Takes the maximum of the three column cursors, so the next item starts below the deepest
        // column.
        currentYPoint = currentYPointLeft;
        if (currentYPointLeft < currentYPointCenter) {
            currentYPoint = currentYPointCenter;
        }
        if (currentYPoint < currentYPointRight) {
            currentYPoint = currentYPointRight;
        }

    }

    /**
     * Bundle-driven version of the three-column layout. The bundle supplies the font index,
     * "fontBold", "fontName", the "fontSize" override and the "lineHeight" gap; the left and
     * center columns use the resolved font and the right column uses the default path.
     */
    public void addTextLeft_Center_Right(Bundle bundle, String textLeft, String textCenter, String textRight) {
        int font;
        boolean bold;
        String fontName;
        int lineHeight;
        int fontSize;

        logfile.getBundleStringLogOut(TAG + "===" + "addTextLeft_Center_Right", bundle);
        logfile.printLog(TAG + "===" + "addTextLeft_Center_Right, textLeft:" + textLeft + ", textCenter:" + textCenter + ", textRight:" + textRight);

        if (mPrinter == null) {
            logfile.printLog(TAG + "===" + "mPrinter is NULL");
            return;
        }
        if (!initPage) {
            mPrinter.setupPage(MAX_PAGEWIDTH, -1);
            initPage = true;
        }
        int currentYPointLeft = currentYPoint;
        int currentYPointCenter = currentYPoint;
        int currentYPointRight = currentYPoint;

        // These reads mirror addTextLeft_Right(Bundle, ...). A null bundle gives index 1, normal
        // weight, the default font and a 5-pixel gap.
        if (bundle != null) {
            font = bundle.getInt("font", 1);
            bold = bundle.getBoolean("fontBold");
            fontName = bundle.getString("fontName", fontName_default);
            lineHeight = bundle.getInt("lineHeight", 5);
        } else {
            font = 1;
            bold = false;
            fontName = "";
            lineHeight = 5;
        }

        // The resolved name is shared with getPaint through mFontNameLast, so a repeated name
        // skips the file checks on the next call.
        fontName = checkFontFileExist(fontName);

        if (font == 0) {
            fontSize = DEF_FONT_SIZE_SMALL;
        } else if (font == 1) {
            fontSize = DEF_FONT_SIZE;
        } else if (font == 2) {
            fontSize = DEF_FONT_SIZE_BIG;
        } else {
            fontSize = DEF_FONT_SIZE;
        }

        if (bundle != null) {
            if (bundle.containsKey("fontSize")) {
                int fontSizeTemp = bundle.getInt("fontSize", 0);
                if (fontSizeTemp > 0) {
                    fontSize = fontSizeTemp;
                }
            }
        }

        StringBuffer sbLeft = new StringBuffer();
        StringBuffer sbCenter = new StringBuffer();
        StringBuffer sbRight = new StringBuffer();

        float oneLineWidth = 0;
        int xPoint = 0;
        //must print mult lines
        //left
        sbLeft.setLength(0);

        // A null or empty left string skips the left column entirely, and its cursor stays at the
        // shared start.
        if (!TextUtils.isEmpty(textLeft) && !TextUtils.isEmpty(textLeft)) {
            Paint paintLeft = getPaint(fontSize, bold, false, fontName);
            for (int i = 0; i < textLeft.length(); i++) {
                sbLeft.append(textLeft.charAt(i));
                float hanWidth = paintLeft.measureText((String) sbLeft.toString());
                float nextOneCharLength = 0;
                if ((i < textLeft.length() - 1)) {
                    String nextOneCharStr = String.valueOf(textLeft
                            .charAt(i + 1));
                    if (!TextUtils.isEmpty(nextOneCharStr)) {
                        nextOneCharLength = paintLeft.measureText(nextOneCharStr);
                    }
                }

                // The column width is 128 pixels, and each wrapped line advances the left cursor
                // by the drawn height plus lineHeight.
                if ((hanWidth + nextOneCharLength) > (MAX_PAGEWIDTH / 3)) {
                    //print line
                    oneLineWidth = mPrinter.drawTextEx((String) sbLeft.toString(), 0, currentYPointLeft,
                            MAX_PAGEWIDTH / 3, -1, fontName, fontSize, 0, bold ? 1 : 0, 1);
                    currentYPointLeft += oneLineWidth + lineHeight;
                    sbLeft.setLength(0);
                } else {
                    if (i == textLeft.length() - 1) {
                        if (TextUtils.isEmpty(sbLeft.toString())) {
                            return;
                        }
                        //Final.
                        oneLineWidth = mPrinter.drawTextEx((String) sbLeft.toString(), 0, currentYPointLeft,
                                MAX_PAGEWIDTH / 3, -1, fontName, fontSize, 0, bold ? 1 : 0, 1);
                        currentYPointLeft += oneLineWidth + lineHeight;
                    }
                }
            }
        }

        sbCenter.setLength(0);
        if (!TextUtils.isEmpty(textCenter)) {
            Paint paintCenter = getPaint(fontSize, bold, false, fontName);
            for (int i = 0; i < textCenter.length(); i++) {
                sbCenter.append(textCenter.charAt(i));
                float hanWidth = paintCenter.measureText((String) sbCenter.toString());
                float nextOneCharLength = 0;
                if ((i < textCenter.length() - 1)) {
                    String nextOneCharStr = String.valueOf(textCenter
                            .charAt(i + 1));
                    if (!TextUtils.isEmpty(nextOneCharStr)) {
                        nextOneCharLength = paintCenter.measureText(nextOneCharStr);
                    }
                }

                // Wrapped center pieces go at x 130, inside the middle third.
                if ((hanWidth + nextOneCharLength) > (MAX_PAGEWIDTH / 3)) {
                    //print line
                    oneLineWidth = mPrinter.drawTextEx((String) sbCenter.toString(), MAX_PAGEWIDTH / 3 + 2, currentYPointCenter,
                            (MAX_PAGEWIDTH / 3), -1, fontName, fontSize, 0, bold ? 1 : 0, 1);
                    currentYPointCenter += oneLineWidth + lineHeight;
                    sbCenter.setLength(0);
                } else {
                    if (i == textCenter.length() - 1) {
                        if (TextUtils.isEmpty(sbCenter.toString())) {
                            return;
                        }
                        // The last center piece is centered on the full 384-pixel width using
                        // integer division of the truncated difference.
                        xPoint = (int) (MAX_PAGEWIDTH - hanWidth) / 2;
                        //Final.
                        oneLineWidth = mPrinter.drawTextEx((String) sbCenter.toString(), xPoint, currentYPointCenter,
                                MAX_PAGEWIDTH / 3, -1, fontName, fontSize, 0, bold ? 1 : 0, 1);
                        currentYPointCenter += oneLineWidth + lineHeight;
                    }
                }
            }
        }

        sbRight.setLength(0);
        if (!TextUtils.isEmpty(textRight)) {
            // The right column is measured with fontName_default, the same path its drawTextEx
            // calls use.
            Paint paintRight = getPaint(fontSize, bold, false, fontName_default);
            for (int i = 0; i < textRight.length(); i++) {
                sbRight.append(textRight.charAt(i));
                float hanWidth = paintRight.measureText((String) sbRight.toString());
                float nextOneCharLength = 0;
                if ((i < textRight.length() - 1)) {
                    String nextOneCharStr = String.valueOf(textRight
                            .charAt(i + 1));
                    if (!TextUtils.isEmpty(nextOneCharStr)) {
                        nextOneCharLength = paintRight.measureText(nextOneCharStr);
                    }
                }

                // Wrapped right pieces start at x 260, the start of the last third plus 4 pixels.
                if ((hanWidth + nextOneCharLength) > (MAX_PAGEWIDTH / 3)) {
                    //print line
                    oneLineWidth = mPrinter.drawTextEx((String) sbRight.toString(), MAX_PAGEWIDTH * 2 / 3 + 4, currentYPointRight,
                            (MAX_PAGEWIDTH / 3), -1, fontName_default, fontSize, 0, bold ? 1 : 0, 1);
                    currentYPointRight += oneLineWidth + lineHeight;
                    sbRight.setLength(0);
                } else {
                    if (i == textRight.length() - 1) {
                        if (TextUtils.isEmpty(sbRight.toString())) {
                            return;
                        }
                        // Right-aligns the final piece 5 pixels from the edge, using its measured
                        // width.
                        xPoint = (int) (MAX_PAGEWIDTH - hanWidth) - 5;
                        //Final.
                        oneLineWidth = mPrinter.drawTextEx((String) sbRight.toString(), xPoint, currentYPointRight,
                                MAX_PAGEWIDTH / 3, -1, fontName_default, fontSize, 0, bold ? 1 : 0, 1);
                        currentYPointRight += oneLineWidth + lineHeight;
                    }
                }
            }
        }

        // The shared cursor becomes the largest of the three column cursors.
        currentYPoint = currentYPointLeft;
        if (currentYPointLeft < currentYPointCenter) {
            currentYPoint = currentYPointCenter;
        }
        if (currentYPoint < currentYPointRight) {
            currentYPoint = currentYPointRight;
        }
        logfile.printLog(TAG + "===" + "currentYPoint:" + currentYPoint);
    }

    /**
     * Adds blank lines by printing a single space per line through addText. Each one advances the
     * cursor by the drawn height plus 5. A count of 0 or -1 adds nothing and instead records the
     * count, which controls startPrint's trailing feed.
     */
    public void feedLine(int line) {
        int i;
        // For line = 3 this calls addText three times; negative counts skip the loop.
        for (i = 0; i < line; ++i) {
            this.addText((Bundle) null, " ");
        }

        // Positive counts leave the stored value unchanged. 0 keeps the trailing feed in
        // startPrint, and -1 turns it off for the next job.
        if (line == -1 || line == 0) {
            this.feedLine = line;
        }

    }

    public void addBitmap(Bitmap bitmap, int align) {
        this.appendImage(align, bitmap);
    }

    /**
     * Builds a barcode bitmap, scales it to the requested size and draws it through appendBitmap.
     * The bundle is read without a null check, so callers pass one. An empty barcode or a missing
     * manager only logs.
     */
    public void addBarCode(Bundle bundle, String barcode) {
        int align;
        int lineHeight;
        int lineWidth;
        BarcodeFormat bcFormat;
        Bitmap bmp;

        logfile.printLog(TAG + "===" + "addBarCode, barcode: " + barcode);
        if (this.mPrinter == null) {
            logfile.printLog(TAG + "===" + "mPrinter is NULL");
        } else {
            if (TextUtils.isEmpty(barcode)) {
                logfile.printLog(TAG + "===" + "barcode is NULL");
            } else {
                if (!this.initPage) {
                    this.mPrinter.setupPage(MAX_PAGEWIDTH, -1);
                    this.initPage = true;
                }

                // The default target size is 300 x 100 pixels. A zero or negative width or height
                // skips the scaling step below.
                lineWidth = bundle.getInt("width", 300);
                lineHeight = bundle.getInt("height", 100);
                // A missing "barcode_type" entry falls back to Code 128.
                bcFormat = (BarcodeFormat) bundle.getSerializable("barcode_type");
                if (bcFormat == null) {
                    bcFormat = BarcodeFormat.CODE_128;
                }

                // The barcode is generated at the target height and then stretched. The Matrix
                // scale makes the final bitmap exactly width x height; for example a
                // 150-pixel-wide symbol is scaled by 2.0 horizontally to reach 300.
                bmp = EncodingHandler.creatBarcode(barcode, 1, lineHeight, false, 1, bcFormat);
                int tmpW = bmp.getWidth();
                int tmpH = bmp.getHeight();
                if (lineHeight > 0 && lineWidth > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) lineWidth / (float) tmpW, (float) lineHeight / (float) tmpH);
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                }

                // A missing "align" key reads as 0, the left edge.
                align = bundle.getInt("align");
                this.appendBitmap(bmp, align);
            }
        }
    }

    /**
     * Draws a bitmap at the cursor with alignment 0 (left), 1 (center) or 2 (right), leaving 10
     * pixels above it. It returns the drawBitmap state, or -1 when nothing is drawn. Unlike
     * appendImage, it does not set up the page itself.
     */
    public int appendBitmap(Bitmap bmp, int alignment) {
        logfile.printLog(TAG + "===" + "appendBitmap, alignment: " + alignment);
        int state = -1;
        if (this.mPrinter == null) {
            logfile.printLog(TAG + "===" + "mPrinter is NULL");
        } else if (bmp == null) {
            logfile.printLog(TAG + "===" + "bitmap is NULL");
        } else {
            // The 10-pixel top gap is added before the alignment check, so it applies even when
            // the alignment value matches no branch and nothing is drawn.
            currentYPoint += 10;

            int widthBit = bmp.getWidth();
            int heightBit = bmp.getHeight();
            int xPoint;
            // Right example: a 200-pixel bitmap starts at x 184. Bitmaps at least 384 wide stay at
            // x 0 in both the right and center cases.
            if (alignment == 0) {
                xPoint = 0;

                state = this.mPrinter.drawBitmap(bmp, xPoint, currentYPoint);
            } else if (alignment == 2) {
                xPoint = 0;
                if (widthBit < MAX_PAGEWIDTH) {
                    xPoint = MAX_PAGEWIDTH - widthBit;
                }

                state = this.mPrinter.drawBitmap(bmp, xPoint, currentYPoint);
            } else if (alignment == 1) {
                xPoint = 0;
                if (widthBit < MAX_PAGEWIDTH) {
                    xPoint = (MAX_PAGEWIDTH - widthBit) / 2;
                }

                state = this.mPrinter.drawBitmap(bmp, xPoint, currentYPoint);
            }

            logfile.printLog(TAG + "===" + "drawBitmap:" + state);
            // Only a successful draw (state 0) moves the cursor past the bitmap, adding its height
            // plus a 10-pixel gap below.
            if (state == 0) {
                currentYPoint += heightBit + 10;
            }
        }


        return state;
    }

    /**
     * Decodes encoded image bytes, optionally scales them and draws the result at the cursor. A
     * positive "offset" gives the x position directly; otherwise "align" chooses it. The bitmap is
     * recycled after drawing.
     */
    public void addImage(Bundle bundle, byte[] bytes) {
        logfile.printLog(TAG + "===" + "addImage");
        if (this.mPrinter == null) {
            logfile.printLog(TAG + "===" + "mPrinter is NULL");
        } else if (bytes == null) {
            logfile.printLog(TAG + "===" + "imageData is NULL");
        } else {
            logfile.getBundleStringLogOut(TAG + "===" + "addImage", bundle);
            int align = 0;
            int imgWidth = 0;
            int imgHeight = 0;
            int posH = 0;
            // A null bundle keeps left alignment, the original size and no offset.
            if (bundle != null) {
                align = bundle.getInt("align", 0);
                imgWidth = bundle.getInt("width", 0);
                imgHeight = bundle.getInt("height", 0);
                // A missing "offset" reads as 0, which lets the alignment decide the position.
                posH = bundle.getInt("offset");
            }

            if (bytes != null && bytes.length > 0) {
                // decodeByteArray returns null for undecodable data, so the result is checked
                // before getWidth() is called.
                Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bmp == null) {
                    return;
                }
                int tmpW = bmp.getWidth();
                int tmpH = bmp.getHeight();
                // Scaling happens only when both width and height are positive, and it stretches
                // to exactly that size. For example, a 100 x 50 image with width 200 and height
                // 200 becomes 200 x 200.
                if (imgHeight > 0 && imgWidth > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) imgWidth / (float) tmpW, (float) imgHeight / (float) tmpH);
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                }

                if (bmp == null) {
                    return;
                }

                // An explicit positive offset wins over alignment; for example offset 40 draws at
                // x 40 whatever the align value.
                if (posH <= 0) {
                    if (align == 0) {
                        posH = 0;
                    } else if (align == 1) {
                        // Center example: a 200-pixel image gives (384 - 200) / 2 = 92, and the
                        // 8-pixel shift below leaves x 84.
                        posH = (MAX_PAGEWIDTH - bmp.getWidth()) / 2;
                        posH -= 8;
                    } else if (align == 2) {
                        posH = MAX_PAGEWIDTH - bmp.getWidth();
                    } else {
                        posH = 0;
                    }
                }

                // appendImage sets up the page if needed and advances the cursor by the image
                // height on success, with no extra gap.
                this.appendImage(posH, bmp);
                bmp.recycle();
            }

        }
    }

    /**
     * Draws a bitmap at a given x position and the current cursor, setting up the page first if
     * none is active. The cursor moves down by the bitmap height only when drawBitmap returns 0.
     * It returns that state, or -1 when there is no manager or bitmap.
     */
    private int appendImage(int posH, Bitmap bitmap) {
        int state = -1;
        if (this.mPrinter == null) {
            logfile.printLog(TAG + "===" + "mPrinter is NULL");
        } else if (bitmap == null) {
            logfile.printLog(TAG + "===" + "bitmap is NULL");
        } else {
            if (!this.initPage) {
                this.mPrinter.setupPage(MAX_PAGEWIDTH, -1);
                this.initPage = true;
            }

            int bitHeight = bitmap.getHeight();
            int bitWidth = bitmap.getWidth();
            // There is no top gap here, unlike appendBitmap's 10 pixels, so consecutive images
            // from addImage or addQrCode touch.
            state = this.mPrinter.drawBitmap(bitmap, posH, currentYPoint);
            logfile.printLog(TAG + "===" + "drawBitmap:" + state);
            if (state == 0) {
                currentYPoint += bitHeight;
            }

            return state;
        }

        return state;
    }

    /**
     * Encodes a string as a square QR bitmap of "expectedHeight" pixels (default 100) and draws it
     * through appendImage. Position comes from "offset" or "align", as in addImage. An empty
     * string only logs.
     */
    public void addQrCode(Bundle bundle, String qrCode) {
        Bitmap bmp;
        int align;
        int posH;
        int eHeight;
        logfile.printLog(TAG + "===" + "addQrCode, qrCode: " + qrCode);
        if (this.mPrinter == null) {
            logfile.printLog(TAG + "===" + "mPrinter is NULL");
        } else {
            if (TextUtils.isEmpty(qrCode)) {
                logfile.printLog(TAG + qrCode);
            } else {
                posH = 0;
                eHeight = 100;
                align = 0;

                // Without a bundle the code is 100 pixels square at the left edge.
                if (bundle != null) {
                    posH = bundle.getInt("offset", 0);
                    eHeight = bundle.getInt("expectedHeight", 100);
                    align = bundle.getInt("align", 0);
                }

                // The side is capped at the page width. A full-width code is forced to x 0, since
                // any offset would push it past the edge; for example a requested 500 becomes 384
                // at x 0.
                if (eHeight >= MAX_PAGEWIDTH) {
                    eHeight = MAX_PAGEWIDTH;
                    posH = 0;
                }

                try {
                    if (qrCode != null && qrCode.length() != 0) {
                        // Width and height are both eHeight, so the bitmap is square. Failures
                        // inside generation or drawing are caught below and only print a stack
                        // trace.
                        bmp = QRCodeUtil.createQRCodeBitmap(qrCode, eHeight, eHeight, "UTF-8", "L", "0",
                                Color.BLACK, Color.WHITE);
                        // Same positioning rule as addImage: a 100-pixel code centered gives (384
                        // - 100) / 2 - 8 = 134.
                        if (posH <= 0) {
                            if (align == 0) {
                                posH = 0;
                            } else if (align == 1) {
                                posH = (MAX_PAGEWIDTH - bmp.getWidth()) / 2;
                                posH -= 8;
                            } else if (align == 2) {
                                posH = MAX_PAGEWIDTH - bmp.getWidth();
                            } else {
                                posH = 0;
                            }
                        }

                        if (bmp != null) {
                            this.appendImage(posH, bmp);
                            bmp.recycle();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Passes a print darkness level to the device, clamped to -6..6; for example 9 becomes 6 and
     * -10 becomes -6. It does nothing without a manager.
     */
    public void setGray(int level) {

        logfile.printLog(TAG + "===" + "setGray, grayLevel: " + level);
        if (this.mPrinter == null) {
            logfile.printLog(TAG + "===" + "mPrinter is NULL");
        } else {
            if (level < -6) {
                level = -6;
            }

            if (level > 6) {
                level = 6;
            }
            this.mPrinter.setGrayLevel(level);
        }
    }

    private static final int MEG_CMD_STARTPRINT = 1;
    private static final int MEG_CMD_STARTPRINT_CACHE = 2;

    /**
     * Prints the page built by the add methods, then clears it and returns an SDK status code.
     * While the device reports -4 it keeps polling. It resets the cursor and feed flag for the
     * next job.
     */
    public int startPrint() {
        logfile.printLog(TAG + "===" + "startPrint");
        if (mPrinter == null) {
            logfile.printLog(TAG + "===" + "mPrinter is NULL");
            return -1;
        }

        // Marks the job as in progress, so a getStatus() call made during this method reports 247
        // without querying the device.
        mStatus = 247;

        // currentYPoint only goes negative if a drawTextEx result subtracted from it. In that case
        // nothing is printed and the busy code 247 is returned, while getStatus() polls again.
        if (currentYPoint < 0) {
            mStatus = 0;
            return 247;
        }

        // Unless feedLine(-1) was called, three newline lines at size 24 are added, each advancing
        // the cursor by drawTextEx's returned height, so the printed content clears the output.
        if (feedLine == 0) {
            currentYPoint += mPrinter.drawTextEx("\n", 0, currentYPoint, MAX_PAGEWIDTH, -1, fontName_default, 24, 0, 0, 0);
            currentYPoint += mPrinter.drawTextEx("\n", 0, currentYPoint, MAX_PAGEWIDTH, -1, fontName_default, 24, 0, 0, 0);
            currentYPoint += mPrinter.drawTextEx("\n", 0, currentYPoint, MAX_PAGEWIDTH, -1, fontName_default, 24, 0, 0, 0);

        }
        logfile.printLog(TAG + "===" + "currentYPoint=" + currentYPoint);

        logfile.printLog(TAG + "===" + "doInPrint.getStatus() status1:" + mPrinter.getStatus());

        // printPage's result is used only when the status read after printing is 0, where it picks
        // the returned code.
        int printRes = 0;
        printRes = mPrinter.printPage(0);
        logfile.printLog(TAG + "===" + "printPage: " + printRes);
        feedLine = 0;
        initPage = true;

        // Resetting the geometry and clearing the page discards the printed content, so the next
        // job starts from an empty page.
        mPrinter.setupPage(-1, -1);
        mPrinter.clearPage();

        int status = mPrinter.getStatus();
        logfile.printLog(TAG + "===" + "doInPrint.getStatus() status2 = " + status);

        // Busy-waits on the device status until it is no longer -4, so this method returns only
        // after that state ends.
        while (status == -4) {
            status = mPrinter.getStatus();
            if (status != -4) {
                break;
            }
        }
        // The cursor returns to the top for the next job, though the page setup is not redone
        // here.
        currentYPoint = 0;

        logfile.printLog(PrinterProviderImpl.TAG + "===" + "doInPrint.getStatus() status3 = " + status);
        // A non-zero status after the wait takes priority over printPage's result and is mapped
        // with the same table as getStatus().
        if (status != 0) {
            if (status == -1) {
                mStatus = 240;
            } else if (status == -2) {
                mStatus = 243;
            } else if (status == -3) {
                mStatus = 225;
            } else if (status == -4) {
                mStatus = 247;
            } else if (status == -256) {
                mStatus = 251;
            } else if (status == -257) {
                mStatus = 242;
            } else {
                mStatus = status;
            }

        } else {
            // With a clean device status, printPage's own return is mapped. A 0 result stays 0,
            // and unknown codes pass through unchanged.
            mStatus = 0;

            if (printRes == -1) {
                mStatus = 240;
            } else if (printRes == -2) {
                mStatus = 243;
            } else if (printRes == -3) {
                mStatus = 225;
            } else if (printRes == -4) {
                // A -4 print result is returned as 247 without caching it; mStatus is cleared so
                // getStatus() queries the device again.
                mStatus = 0;
                return 247;
            } else if (printRes == -256) {
                mStatus = 251;
            } else if (printRes == -257) {
                mStatus = 242;
            } else {
                mStatus = printRes;
            }
        }

        return mStatus;
    }

    /**
     * Builds a fresh anti-aliased black Paint for measuring text at the given size and weight. The
     * italic flag is not applied. The typeface is reused from the previous call when the font name
     * is unchanged and a cached typeface exists.
     */
    private Paint getPaint(int fontSize, boolean fontIsbold, boolean fontIsItalic, String fontName) {
        logfile.printLog(TAG + "===" + "getPaint, fontName: " + fontName + ", mFontNameLast: " + mFontNameLast);
        Paint mPaint = new Paint();
        mPaint.reset();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        Typeface tf = null;
        try {
            // A new or changed name loads the font from the file if it exists; otherwise, or if
            // loading throws, the default typeface is used. The cache is then updated with
            // whatever was chosen.
            if (!TextUtils.equals(mFontNameLast, fontName) || mTypefaceLast == null) {
                File fontFile = null;
                if (!TextUtils.isEmpty(fontName)) {
                    fontFile = new File(fontName);
                }

                if (fontFile != null && fontFile.exists()) {
                    tf = Typeface.create(Typeface.createFromFile(fontName), 0);
                } else {
                    tf = Typeface.defaultFromStyle(0);
                }
            } else {
                tf = mTypefaceLast;
            }
        } catch (Exception e) {
            e.printStackTrace();
            tf = Typeface.defaultFromStyle(0);
        }
        // The cache keeps the name even when the default typeface was substituted. A later call
        // with the same name therefore reuses that default without checking the file again.
        mTypefaceLast = tf;
        mFontNameLast = fontName;
        mPaint.setTypeface(tf);

        mPaint.setFakeBoldText(fontIsbold);
        mPaint.setUnderlineText(false);
        mPaint.setStrikeThruText(false);
        // The text size is set in pixels, matching the fontSize passed to drawTextEx, so measured
        // widths correspond to printed widths.
        mPaint.setTextSize(fontSize);
        mPaint.setFakeBoldText(fontIsbold);
        return mPaint;
    }

    /**
     * Font paths tried in order by checkFontFileExist when the requested file is missing.
     */
    public static String fontName_default = "/system/fonts/simsun.ttc";
    public static String fontName_default_2 = "/system/printer-fonts/simsun.ttc";

    /**
     * Returns a font name for both measuring and drawing. An empty name becomes the first default
     * path. A name equal to the last one used by getPaint is returned without checking. A missing
     * file falls back to the first default path, then the second, then the bare name "simsun".
     */
    public String checkFontFileExist(String fontName) {
        logfile.printLog(TAG + "===" + "checkFontFileExist, fontName: " + fontName + ", mFontNameLast: " + mFontNameLast);
        if (TextUtils.isEmpty(fontName)) {
            fontName = fontName_default;
        }

        // This shortcut depends on mFontNameLast, which getPaint sets, so after a successful
        // layout the same name skips the file system checks.
        if (TextUtils.equals(fontName, mFontNameLast)) {
            logfile.printLog(TAG + "===" + "checkFontFileExist 2: " + fontName);
            return fontName;
        }

        try {
            File fontFile = new File(fontName);

            if (!fontFile.exists()) {
                fontFile = new File(fontName_default);
                if (!fontFile.exists()) {
                    fontFile = new File(fontName_default_2);
                    if (!fontFile.exists()) {
                        // When neither default file exists, the bare name is returned. getPaint
                        // then uses the default typeface unless a file by that name exists.
                        fontName = "simsun";
                    } else {
                        fontName = fontName_default_2;
                    }
                } else {
                    fontName = fontName_default;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logfile.printLog(TAG + "===" + "checkFontFileExist 2: " + fontName);
        return fontName;
    }


    /**
     * Renders print content beans top to bottom into a bitmap of the given width through the
     * PaintView, starting 30 pixels down. Each drawn item advances the local Y by the amount the
     * PaintView returns. A null or empty list returns null without initialising the view.
     */
    public Bitmap drawPrintBitmap(List<PrintContentBean> printContentBeans, PaintView mPaintView, int paintWidth) {
        Bitmap bitmap = null;
        if (printContentBeans == null || printContentBeans.size() == 0) {
            return bitmap;
        }

        // Initialising the view with the width must come before any draw call on it.
        mPaintView.init(paintWidth);

        PrintContentBean mPrintContentBean;

        // A local cursor, independent of currentYPoint, so rendering a preview does not disturb a
        // page being built for the printer.
        int temPointY = 30;
        for (int p = 0; p < printContentBeans.size(); p++) {
            mPrintContentBean = printContentBeans.get(p);
            if (mPrintContentBean == null) {
                continue;
            }
            int align = mPrintContentBean.getAlign();
            int printType = mPrintContentBean.getPrintType();
            float startY = 0;

            // print types: 0 text, 1 QR code, 2 barcode, 3 image; align 3 and 4 draw text without advancing Y
            switch (printType) {
                case 0:
                    // Text with align 3 or 4 is drawn at the current Y without advancing it, so
                    // the next bean draws on the same row.
                    if (align == 3 || align == 4) {
                        mPaintView.drawText(mPrintContentBean, temPointY);
                    } else {
                        startY = mPaintView.drawText(mPrintContentBean, temPointY);
                        temPointY += startY;
                    }
                    break;
                case 1:
                    // The QR bitmap may be null for empty content; it is handed to the view
                    // together with the bean's offset and alignment, and the returned height
                    // advances the cursor.
                    startY = mPaintView.drawBitmap(getQRCodeBitmap(mPrintContentBean.getContent(), mPrintContentBean.getWidght(), mPrintContentBean.getHeight()), mPrintContentBean.getOffset(), temPointY, align);
                    temPointY += startY;

                    break;
                case 2:
                    startY = mPaintView.drawBitmap(getBarCodeBitmap(mPrintContentBean.getContent(), mPrintContentBean.getWidght(), mPrintContentBean.getHeight()), mPrintContentBean.getOffset(), temPointY, align);
                    temPointY += startY;

                    break;
                case 3:
                    startY = mPaintView.drawBitmap(mPrintContentBean.getBitmap(), mPrintContentBean.getOffset(), temPointY, align);
                    temPointY += startY;

                    break;
                // Unknown print types are treated as text, with the same align 3 and 4 rule.
                default:
                    if (align == 3 || align == 4) {
                        mPaintView.drawText(mPrintContentBean, temPointY);
                    } else {
                        startY = mPaintView.drawText(mPrintContentBean, temPointY);
                        temPointY += startY;
                    }

                    break;
            }
        }

        bitmap = mPaintView.getBitmap();
        return bitmap;
    }

    /**
     * Builds a square QR bitmap whose side is the height capped at 384; the width argument does
     * not affect it. It returns null for null or empty content or when generation throws.
     */
    public Bitmap getQRCodeBitmap(String content, int widght, int height) {
        int EW = height > 384 ? 384 : height;
        int EH = EW;

        try {
            Bitmap bmp;
            if (content != null && content.length() != 0) {
                bmp = EncodingHandler.createQRImage(content, EW, EH);
                return bmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;


    }

    /**
     * Builds a Code 128 barcode at the requested height, capped at 384, and stretches it to width
     * x height when both are positive. For example, height 500 with width 300 gives a 300 x 384
     * bitmap. It returns null for empty content or on an exception.
     */
    public Bitmap getBarCodeBitmap(String content, int widght, int height) {
        int lineHeight = height <= 384 ? height : 384;
        int lineWidth = widght;
        Bitmap bmp;
        try {
            if (content != null && content.length() != 0) {
                bmp = EncodingHandler.creatBarcode(content, 1, lineHeight, false, 1, BarcodeFormat.CODE_128);

                int tmpW = bmp.getWidth();
                int tmpH = bmp.getHeight();
                // If the width is zero or negative, the bitmap keeps the generated width and only
                // the height limit applied during generation takes effect.
                if (lineHeight > 0 && lineWidth > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) lineWidth / (float) tmpW, (float) lineHeight / (float) tmpH);
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                }

                return bmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
