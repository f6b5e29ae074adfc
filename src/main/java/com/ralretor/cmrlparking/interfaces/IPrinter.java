package com.ralretor.cmrlparking.interfaces;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Operations a receipt printer implementation must provide, from opening a port to cutting paper
 * and printing images or PDFs.
 */
public interface IPrinter {

  /**
   *  Open printer
   *  @param commGate port to open
   *  @return success/fail
   */
  public boolean openPrinter(int commGate);

  /**
   *  Close and disconnect
   */
  public void closePrinter();

  /**
   *  Send esc bytes
   *  @param data bytes array
   *  @param timeOut time out
   */
  public void sendEscPosData(byte[] data, int timeOut);

  /**
   *  Send bitmap and print
   *  @param bitmap the image
   */
  public void sendBitmap(Bitmap bitmap);

  /**
   *  Send feeding n lines to printer
   *  @param line number of lines to feed
   */
  public void doFeed(int line);

  /**
   *  Do paper cut
   */
  public void doCut();

  /**
   *  Open cash drawer
   */
  public void doOpenDrawer();


  /**
   *  Get line width from printer
   *  @return integer value, width of line print in horizontal, per dot unit
   */
  public int getLineWidthDot();

  /**
   *  Get printer connected status
   */
  public int getPrinterStatus();

  /**
   *  Get printer paper status
   *  @return paper status
   */
  public boolean getPrinterPaperStatus();


  /*
    Contrast values
*/
  void  setContrast(int contrast);

  /*
  set virtual print
   */
  void setVirtualPrint(boolean isVirtual);


  /**
   * Prints the given PDF file; the meaning of pagePrint is left to the implementation.
   */
  void printPDF(File pdfFile,int pagePrint);

}
