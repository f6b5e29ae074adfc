/*
 * Receives one PIN-input result broadcast, unregisters itself from the stored context and forwards
 * the outcome to an OnPinInputListener. A resultCode of 0 becomes onConfirm with the optional
 * resultData bytes, -1 becomes onCancel, and any other code goes to onError.
 */
package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormerix.aidl.OnPinInputListener;
import com.tormerix.log.LogUtil;

public class PinpadBroadcastReceiver extends BroadcastReceiver {

    private OnPinInputListener pinpad_callback = null;

    private Context mContext;

    /**
     * The context must be the one this receiver was registered on, because onReceive unregisters
     * through it.
     */
    public PinpadBroadcastReceiver(OnPinInputListener callback, Context context) {
        this.pinpad_callback = callback;
        this.mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtil.si(this.getClass(), "进入PinpadBroadcastReceiver");
        LogUtil.si(this.getClass(), "Enter the PinpadBroadcastReceiver");

        LogUtil.si(this.getClass(), "接收广播recvpinblock");
        LogUtil.si(this.getClass(), "Receiving broadcast recvpinblock");

        // A missing extra defaults to -1 and is therefore handled as a cancel.
        int ret = intent.getIntExtra("resultCode", -1);
        LogUtil.si(this.getClass(), "resultCode = " + ret);

        // Unregistering before dispatch makes the receiver one-shot. Android throws
        // IllegalArgumentException if it is not registered on mContext, and this call sits outside
        // the try.
        mContext.unregisterReceiver(this);
        // Exceptions thrown by the listener are caught here and do not leave onReceive.
        try {
            if (0 == ret) {
                LogUtil.si(this.getClass(), "onFinish");
                byte[] data = intent.getByteArrayExtra("resultData");
                if (data != null) {
                    LogUtil.si(this.getClass(), "存在data数据");
                    LogUtil.si(this.getClass(), "Existing data data");
                    this.pinpad_callback.onConfirm(data, false);
                } else {
                    LogUtil.si(this.getClass(), "直接确认");
                    LogUtil.si(this.getClass(), "Directly to confirm");
                    // Passes true, with null data, when a successful result carries no bytes.
                    this.pinpad_callback.onConfirm(data, true);
                }
            } else if (-1 == ret) {
                this.pinpad_callback.onCancel();
            } else {
                this.pinpad_callback.onError(ret);
            }
        } catch (Exception e) {
        }
    }

}
