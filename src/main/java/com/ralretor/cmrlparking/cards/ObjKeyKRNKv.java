/*
 * Plain holder for three ints, KEY, KRN and KV, that can be passed between Android components as a
 * Parcelable. The no-argument constructor leaves all three at 0. The Parcel constructor rebuilds
 * an instance written by writeToParcel.
 */
package com.ralretor.cmrlparking.cards;

import android.os.Parcel;
import android.os.Parcelable;

public class ObjKeyKRNKv implements Parcelable
{
	int	KEY;
	int	KRN;
	int	KV;
	public static final Parcelable.Creator<ObjKeyKRNKv>	CREATOR	= new Parcelable.Creator<ObjKeyKRNKv>()
																{
																	@Override
																	public ObjKeyKRNKv createFromParcel(Parcel source)
																	{
																		return new ObjKeyKRNKv(source);
																	}

																	@Override
																	public ObjKeyKRNKv[] newArray(int size)
																	{
																		return new ObjKeyKRNKv[size];
																	}
																};

	public ObjKeyKRNKv()
	{

	}

	/**
	 * Reads must follow the exact order writeToParcel writes: KEY, then KRN, then KV. Reordering
	 * either side silently swaps values.
	 */
	public ObjKeyKRNKv(Parcel in)
	{
		this.KEY = in.readInt();
		this.KRN = in.readInt();
		this.KV = in.readInt();

	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(this.KEY);
		dest.writeInt(this.KRN);
		dest.writeInt(this.KV);
	}

	public int getKEY()
	{
		return KEY;
	}

	public void setKEY(int kEY)
	{
		KEY = kEY;
	}

	public int getKRN()
	{
		return KRN;
	}

	public void setKRN(int kRN)
	{
		KRN = kRN;
	}

	public int getKV()
	{
		return KV;
	}

	public void setKV(int kV)
	{
		KV = kV;
	}

}
