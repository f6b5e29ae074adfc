/*
 * Resolves string resources through a Context held in a static field, which each new instance
 * replaces.
 */
package com.ralretor.cmrlparking.cards;

import android.content.Context;

public class Shower
{
	private static Context context;

	public Shower(Context context)
	{
		Shower.context = context;
	}

	public String getString(int resId)
	{
		return context.getResources().getString(resId);
	}
}
