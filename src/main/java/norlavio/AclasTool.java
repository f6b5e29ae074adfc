/*
 * Converts Android bitmaps into one-bit-per-pixel dot rows and wraps them in ESC/POS "GS v 0"
 * raster commands, cut into blocks of at most 24 rows. There are two paths to the same framing
 * step, getEscDataFromDot. The threshold path (getEscDataFromBmp → getBitmapDotData) prints every
 * pixel that is neither 0 nor -1. The dithered path (getEscDataFromBmp1 or getBitmapDotData1 →
 * ditherToBits) applies serpentine Floyd–Steinberg dithering. The rest are byte, hex,
 * serial-device, URI-copy and unicode-escape helpers, plus logging gated by the shared static
 * bFlagLog.
 */
package norlavio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.FutureThreadPool;

/**
 * 打印机的通用工具函数
 */
public class AclasTool {

    private AclasTool(){

    }

    /**
     * Single shared instance, created by the first getInstance call and reused afterwards.
     */
    private static AclasTool mInstance;

    /**
     * Both showLog overloads print only while this is true; it is public and static, so any caller
     * can switch logging for the whole process.
     */
    public static boolean bFlagLog = false;

    public static AclasTool getInstance() {
        if (mInstance == null) {
            mInstance = new AclasTool();
        }
        return mInstance;
    }


    /**
     * 传入一张位图,生成点阵数据
     * @param bitmap 输入的Bitmap位图.
     * @param PrinterWidth 打印机的打印宽度
     * @return 点阵值byte数组
     */
    public byte[] getBitmapDotData(Bitmap bitmap, int PrinterWidth) {
        if (bitmap == null) return null;

        // Bytes per output row, rounded up: a width of 384 gives 48 and 385 gives 49.
        int DotWidthByte = (PrinterWidth + 7) / 8;
        int Height = bitmap.getHeight();
        int Width = bitmap.getWidth();

        // Pixels beyond the printer width are dropped.
        Width = Width > PrinterWidth ? PrinterWidth : Width;

        byte[] OneLineData = new byte[DotWidthByte];
        // Padded by 8 so that x + pos stays in bounds when the clamped width is not a multiple of
        // 8.
        int [] pixels = new int[PrinterWidth + 8];
        byte[] bitmapDotData = new byte[DotWidthByte * Height];

        int y, x;
        for (y = 0; y < Height; y++) {
            bitmap.getPixels(pixels, 0, Width, 0, y, Width, 1);
            for(x=0;x<(int)Width;x=x+8){
                int pos;
                for(pos = 0; pos<8; pos++){
                    // 0 is fully transparent and -1 is opaque white (0xFFFFFFFF); any other
                    // colour, even near-white, becomes a dot. pos 0 maps to 0x80, so the leftmost
                    // pixel is the most significant bit.
                    if(pixels[x + pos] == 0 || pixels[x + pos] == -1) {   /* 透明或白色: 不打印 */
                        OneLineData[x/8] &= ~(128 >> pos);
                    } else {  /* 其他颜色: 打印 */
                        OneLineData[x/8] |=  (128 >> pos);
                    }
                }
            }
            // Bytes past the image's last 8-pixel group are never written, so they keep their
            // initial zero.
            System.arraycopy(OneLineData, 0, bitmapDotData, y * DotWidthByte, DotWidthByte);
        }
        return bitmapDotData;
    }


    /** 将点阵数据转换为 ESC/POS 光栅位图命令 (GS v 0), 每块最多 24 行
     * @param FrontBmpDotData 点阵值byte数组
     * @param PrinterWidth 打印机的打印宽度
     * @return 数组: ESC/POS 命令byte数组
     */
    public byte[] getEscDataFromDot(byte[] FrontBmpDotData, int PrinterWidth) {
        if (FrontBmpDotData == null) return null;

        // Header is GS 'v' '0', mode 0, then width in bytes and height in rows, each as low/high
        // byte.
        byte [] headcmd = new byte[8];
        int chunk_nLineHeight = 24;
        int DotWidthByte = (PrinterWidth + 7) / 8;

        headcmd[0] = 29;
        headcmd[1] = 118;
        headcmd[2] = 48;
        headcmd[3] = 0;
        headcmd[4] = (byte) DotWidthByte;
        headcmd[5] = (byte) (DotWidthByte >> 8);
        // Full blocks carry 24 rows; only the final short block rewrites bytes 6 and 7.
        headcmd[6] = (byte) chunk_nLineHeight;
        headcmd[7] = 0;

        /********** chunk 的命令数据生成  **************/
        /**** 每次最大打印高度为 24 行 **/
        byte[] mArrangeChunkData = new byte[8 + (DotWidthByte * chunk_nLineHeight)];
        System.arraycopy(headcmd, 0, mArrangeChunkData, 0, 8);
        /**** end chunk ****/

        byte[] TotalData = new byte[FrontBmpDotData.length +  (((FrontBmpDotData.length + chunk_nLineHeight * DotWidthByte - 1) / (chunk_nLineHeight * DotWidthByte)) << 3)];

        int TmpPos = 0, k = 0;
        for(TmpPos = 0; TmpPos < FrontBmpDotData.length; TmpPos += chunk_nLineHeight * DotWidthByte) {
            int nLineHeight;
            // nLineHeight counts bytes, not rows: a full block, or whatever remains.
            nLineHeight = ((TmpPos + chunk_nLineHeight * DotWidthByte) <= FrontBmpDotData.length) ? chunk_nLineHeight * DotWidthByte : (FrontBmpDotData.length - TmpPos);

            if (nLineHeight < (chunk_nLineHeight * DotWidthByte)) {
                // The last block's rows are the remaining bytes divided by the row size, rounded
                // up. With 96 bytes left and 48 bytes per row this gives 2. The loop step then
                // shrinks to the remainder, so TmpPos lands exactly on the end and the loop stops.
                chunk_nLineHeight = (nLineHeight + DotWidthByte - 1) / DotWidthByte;

                mArrangeChunkData[6] = (byte) chunk_nLineHeight;
                mArrangeChunkData[7] = (byte) (chunk_nLineHeight >> 8);

            }

            System.arraycopy(FrontBmpDotData, TmpPos, mArrangeChunkData, 8, nLineHeight);

            // Adds the header so the whole block, header included, is appended to TotalData.
            nLineHeight += 8;
            System.arraycopy(mArrangeChunkData, 0, TotalData, k, nLineHeight);
            k += nLineHeight;
        }
        return TotalData;
    }

    /**传入一张位图,生成 Esc/POS 打印命令的 byte 值
     * @param bitmap 输入的位图
     * @param PrinterWidth 打印机的打印宽度
     * @return ESC/POS 命令byte数组
     */
    public byte[] getEscDataFromBmp(Bitmap bitmap, int PrinterWidth) {
        if (bitmap == null) return null;

        // The same PrinterWidth goes to both steps, so the row size used for framing matches the
        // rows produced.
        byte[] bitmapDotData = getBitmapDotData(bitmap, PrinterWidth);
        return getEscDataFromDot(bitmapDotData, PrinterWidth);

    }

    /**将一串byte数组转换为HexString
     * @param src 输入的byte数组
     * @param MaxInputLen 要输入的长度
     * @return byte数组转换为HexString
     */
    public static String bytesToHexString(byte[] src, int MaxInputLen){
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input gives null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        if(MaxInputLen>src.length)
        {
            MaxInputLen=src.length;
        }
        // Each byte becomes two lowercase hex digits plus a space, including after the last byte:
        // {0x0A, (byte)0xFF} gives "0a ff ".
        for (int i = 0; i <MaxInputLen; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    /** 将输入的byte数组按小端序转换为int
     * @param InBytes 输入的byte
     * @param Len 要转换的长度
     * @return 转换结果, 输入无效时返回 -1
     */
    public int bytesToInt(byte[] InBytes,int Len){
        int BytelLen=Len;
        int i,v = 0;
        if(InBytes==null || InBytes.length < Len)
        {
            return -1;
        }

        // Walks from index Len-1 down to 0, so the last byte ends up most significant: {0x34,
        // 0x12} with Len 2 gives 0x1234 = 4660.
        for (i = 0; i < Len; i++) {
            v <<= 8;
            v +=byteToInt(InBytes[BytelLen-1-i]);
        }
        return v;
    }

    /**
     * 将byte数组按 ";" 分割转换为String数组
     * @param InBytes 输入的byte
     * @param Len 要输入的长度
     * @return 返回传入byte的String数组
     */
    public String[] getStringListByBytes(byte[] InBytes, int Len){
        String[] mStringEquException = null;
        if(InBytes== null || InBytes.length < Len)
        {
            return mStringEquException;
        }
        // Decodes the first Len bytes with the platform default charset.
        String mStrTmp = new String(InBytes, 0, Len);
        if(mStrTmp.contains(";"))
        {
            // String.split drops trailing empty parts, so "a;b;" gives ["a", "b"].
            mStringEquException = mStrTmp.split(";");
        }else{
            mStringEquException = new String[1];
            mStringEquException[0] = mStrTmp;
        }
        return mStringEquException;
    }
    /**
     * get all serial port device paths under /dev
     * @return sorted list of device paths
     */
    public List<String> getAvailableUartList() {
        // Returns an empty list if /dev cannot be read. Matches are full paths sorted
        // case-insensitively.
        List<String> file_list = new ArrayList<String>();
        File f;
        String[] fileNames;
        f = new File("/dev");
        if(f.isDirectory()) {
            fileNames = f.list();
            if (fileNames != null && fileNames.length > 0) {
                int len = fileNames.length;
                for(int i = 0; i < len; i++){
                    if(fileNames[i].startsWith("ttyS")
                            || fileNames[i].startsWith("ttyMFD")
                            || fileNames[i].startsWith("ttyUS")
                            || fileNames[i].startsWith("ttyHSL")
                            || fileNames[i].startsWith("ttyACM")){
                        file_list.add("/dev/" + fileNames[i]);
                    }
                }
            }
        }
        Collections.sort(file_list, String.CASE_INSENSITIVE_ORDER);
        return file_list;
    }


    /**
     * convert a hex string to a byte array
     * @param StrNum hex string, two characters per byte
     * @return byte array, or null if the string is too short
     */
    public byte[] stringToHexBytes(String StrNum) {
        // A null argument throws a NullPointerException here; a single character gives null.
        if(StrNum.isEmpty() || StrNum.length()<=1)
        {
            return null;
        }
        int bytesnum=StrNum.length()/2;
        byte[] bytes = new byte[bytesnum];
        String hex;
        // An odd trailing character is ignored: "ABC" gives {0xAB}.
        for(int j =0; j< StrNum.length()/2; j++ ){
            hex = StrNum.substring(j << 1, (j << 1) + 2);
            try{
                bytes[j] = (byte)(Integer.valueOf(hex,16) & 0xff);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return bytes;
    }

    private byte[] ditherToBits(Bitmap bitmap, int nWidth) {
        /* 1. Bitmap to byte array using Floyd Steinberg with serpentine row order */
        final float DITHER = (float) 1.0;

        // Dithers a mutable ARGB_8888 copy, leaving the caller's bitmap unchanged.
        Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        byte[] RemapBits = {(byte) 0x80, (byte) 0x40, (byte) 0x20, (byte) 0x10,
                (byte) 0x08, (byte) 0x04, (byte) 0x02, (byte) 0x01 };


        int nHeight = bmp.getHeight();

        nWidth = bmp.getWidth() > nWidth ? nWidth : bmp.getWidth();
        int nMax = (nHeight > nWidth) ? nHeight : nWidth;
        nMax = nMax << 1;
        // Indexed [x][y], one cell per pixel; each side is twice the larger dimension, so 384×1000
        // allocates 2000×2000 ints.
        int[][] error_buf = new int[nMax][nMax];

        /* Init Value*/
        for (int y = 0; y < nMax; y++)
            for (int x = 0; x < nMax; x++)
                error_buf[x][y] = 0;

        for (int y = 0; y < nHeight; y++)
        {
            if ((y & 1)==0)
            {
                //even, left to right
                for (int x = 0; x < nWidth; x++)
                {
                    int g = toGray(bmp.getPixel(x, y), DITHER) ;

                    // The buffer accumulates darkness (255 - gray). Once it reaches 255 the pixel
                    // turns black (0) and 255 is subtracted; otherwise the pixel turns white (-1).
                    error_buf[x][y] = error_buf[x][y] + (255 - g);
                    if (error_buf[x][y] >= 255)
                    {
                        error_buf[x][y] = error_buf[x][y] - 255;
                        bmp.setPixel(x, y, 0);
                    } else
                        bmp.setPixel(x, y,  -1);

                    // The leftover is spread 7/16 ahead, 5/16 below, 3/16 below-behind and 1/16
                    // below-ahead. Integer division by 16 drops up to 15. For gray 100: error 155
                    // stays white, p = 9, so 63, 45, 27 and 9 are passed on.
                    int p = error_buf[x][y] / 16;
                    if (x < nWidth - 1)
                        error_buf[x + 1][y] = error_buf[x + 1][y] + p*7;
                    if (y < nHeight - 1) {
                        error_buf[x][y + 1] = error_buf[x][y + 1] + p*5;
                        if (x > 0)
                            error_buf[x - 1][y + 1] = error_buf[x - 1][y + 1] + p*3;
                        if (x < nWidth - 1)
                            error_buf[x + 1][y + 1] = error_buf[x + 1][y + 1] + p;
                    }
                }
            } else {
                //odd, right to left
                for (int x = nWidth - 1; x >= 0; x--)
                {
                    int g = toGray(bmp.getPixel(x, y), DITHER);

                    error_buf[x][y] = error_buf[x][y] + (255 - g);
                    if (error_buf[x][y] >= 255)
                    {
                        error_buf[x][y] = error_buf[x][y] - 255;
                        bmp.setPixel(x, y, 0);
                    } else
                        bmp.setPixel(x, y,  -1);

                    int p = error_buf[x][y] / 16;

                    // Odd rows run right to left, so "ahead" is x - 1 and the diagonal weights are
                    // mirrored.
                    if (x > 0)
                        error_buf[x - 1][y] = error_buf[x - 1][y] + p*7;
                    if (y < nHeight - 1) {
                        error_buf[x][y + 1] = error_buf[x][y + 1] + p*5;
                        if (x < nWidth - 1)
                            error_buf[x + 1][y + 1] = error_buf[x + 1][y + 1] + p*3;
                        if (x > 0)
                            error_buf[x - 1][y + 1] = error_buf[x - 1][y + 1] + p;
                    }
                }
            }
        }

        /*Convert bitmap to  byte array */
        int size = (nWidth + 7) >> 3;
        // Octal 0007 is 7, so this is nWidth mod 8. A width of 100 gives 13 bytes per row, with 4
        // pixels in the last byte, so reads never pass nWidth.
        int bit = nWidth & 0007; //bits used in the last byte

        byte[] imgword = new byte[size];
        byte[] imgbmp = new byte[size * nHeight ];
        Arrays.fill(imgbmp, (byte) 0);
        int imgpos = 0;
        for (int y = 0; y < nHeight; y++)
        {
            Arrays.fill(imgword, (byte) 0);
            for (int ws = 0; ws < size; ws++) {
                int we = (ws == (size - 1) && bit != 0) ? bit : 8;
                for (int b = 0; b < we; b++) {
                    int colorGray = toGray(bmp.getPixel((ws << 3) + b, y), DITHER);
                    // Only the 0 and -1 values set above reach here: black averages to 0 and sets
                    // the bit, white averages to 255 and leaves it clear.
                    if (colorGray < 127)
                        imgword[ws] |= RemapBits[b];
                }
            }

            System.arraycopy(imgword, 0, imgbmp, imgpos, size);
            imgpos += size;
        }
        return imgbmp;
    }

    private static int toGray(int RGBValue, float fDither) {
        int red = Color.red(RGBValue);
        int green = Color.green(RGBValue);
        int blue = Color.blue(RGBValue);
        // Plain average of red, green and blue with alpha ignored: pure red (255, 0, 0) gives 85.
        int mGray = (int) (red + green + blue) / 3;
        return mGray > 255 ? 255 : mGray;
    }

    /**
     * Convert bitmap to ESC/POS raster data using dithering
     * @param b input bitmap
     * @param nWidth printer width in dots
     * @return ESC/POS command bytes
     */
    public byte[] getEscDataFromBmp1(Bitmap b, int nWidth) {
        byte[] imgbmp = ditherToBits(b, nWidth);
        // ditherToBits sizes its rows from the clamped width, so the same clamp is passed here to
        // keep the header's bytes per row in line with the data.
        return getEscDataFromDot(imgbmp, Math.min(b.getWidth(), nWidth));
    }


    /**
     * Returns raw dithered dot rows, not ESC/POS commands. The work runs as a pool task, but
     * future.get() blocks, so the caller still waits. Any failure or interruption is printed and
     * yields null.
     */
    public byte[] getBitmapDotData1(Bitmap b, int c) {
        byte[] bitmapDotData = null;

        AclasTool tool = this;
        Future future = FutureThreadPool.getInstance().executeTask(new Callable<byte[]>() {
            @Override
            public final byte[] call() throws Exception {
                byte[] resultX = tool.ditherToBits(b, c);
                return resultX;
            }
        });

        try {
            bitmapDotData = (byte[]) future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmapDotData;
    }


    /**
     * Copies the URI's content into the app's external files directory under the last segment of
     * the URI path, overwriting any file of that name. Gives null when the URI is null or its path
     * ends in '/'.
     */
    public String getFilePathFromURI(Context context, Uri uri)
    {
        File filePath = context.getExternalFilesDir(null);
        String filename = null;

        if (uri != null) {
            String path = uri.getPath();
            int cut = path.lastIndexOf('/');
            if (cut != -1) {
                filename = path.substring(cut + 1);
            }
        }

        if (!TextUtils.isEmpty(filename))
        {
            File copyFile = new File(filePath, filename);
            try {
                InputStream input = context.getContentResolver().openInputStream(uri);
                if (input != null) {
                    OutputStream output = new FileOutputStream(copyFile);
                    copyStream(input, output);
                    input.close();
                    output.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The path is returned even when opening or copying failed, so the file may be absent
            // or partial.
            return copyFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Copies in 2048-byte chunks and returns the byte count. The finally block closes both
     * buffered wrappers, which also closes the streams passed in; errors during close are printed,
     * not thrown.
     */
    private static int copyStream(InputStream input, OutputStream output) throws Exception, IOException
    {
        int len=0;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            byte[] buffer=new byte[2048];
            in= new BufferedInputStream(input,buffer.length);
            out=new BufferedOutputStream(output,buffer.length);
            int count=0;
            while ((count=in.read(buffer,0,buffer.length))!=-1) {
                out.write(buffer,0,count);
                len+=count;
            }
            out.flush();
            return len;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Gives the unsigned value 0..255, the same as b & 0xFF: (byte)0x80, which is -128, gives 128.
     */
    public int byteToInt(byte b) {
        int value=0;
        int temp = b;
        temp = temp & 0x7F;
        value +=temp;
        temp = b & 0x80;
        if(temp!=0) {
            value+=0x80;
        }
        return value;
    }

    public static String unicode2String(String unicodeStr) {
        StringBuffer sb = new StringBuffer();
        String str[] = unicodeStr.split("\\\\u");
        Log.d("AclasTool", "unicode2String len:" + str.length + " unicode len:" + unicodeStr.length());
        for (int i = 0; i < str.length; i++) {
            // a leading escape leaves an empty first part
            if (str[i].isEmpty()) continue;
            sb.append((char) Integer.parseInt(str[i], 16));
        }

        return sb.toString();
    }


    /**
     * 将字符串中的unicode转义序列转换为对应字符
     * @param meaage 信息内容
     * @return 转换后的字符串
     */
    public static String unicodeStr2String(String meaage) {
        if (meaage != null) {
            int n = meaage.length();
            String regexp = "\\\\u[a-f0-9A-F]{1,4}";
            Pattern p = Pattern.compile(regexp);
            Matcher m = p.matcher(meaage);
            StringBuffer sb = new StringBuffer();
            int end = 0;
            // Text between matches is copied unchanged; end marks where the previous match
            // stopped.
            while (m.find()) {
                String group = m.group();
                String c = unicode2String(group);
                int start = m.start();
                sb.append(meaage.substring(end, start));
                sb.append(c);
                end = start + group.length();
            }
            sb.append(meaage.substring(end, n));
            return sb.toString();
        }
        return null;
    }

    /**
     * 显示软件Log (bFlagLog 为 true 时)
     * @param TAG Log 标签
     * @param StrLog string 字符串
     */
    public static void showLog(String TAG, String StrLog)
    {
        if(bFlagLog) {
            Log.d(TAG , StrLog);
        }
    }

    public static void showLog(String TAG, byte[] bytes, int len)
    {
        if (bFlagLog) {
            // Empty or null bytes make bytesToHexString return null, which concatenation prints as
            // "null".
            String Show = "Len:" + String.valueOf(len) + " Data:";
            Show += bytesToHexString(bytes, len);
            Log.d(TAG, Show);
        }
    }
}
