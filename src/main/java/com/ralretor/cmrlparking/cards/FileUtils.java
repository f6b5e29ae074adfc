/*
 * Copies one bundled asset into the app's private files directory under the same name, overwriting
 * any earlier copy. Returns true only when the whole copy finishes without an exception.
 */
package com.ralretor.cmrlparking.cards;

import android.content.Context;

import com.ralretor.cmrlparking.util.Log;

import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils
{
	public static boolean copyApkFromAssetsToData(Context context, String filename)
	{
		boolean state = false;
		InputStream mInputStream = null;
		String mFile = filename;
		try
		{
			mInputStream = context.getAssets().open(mFile);/* 文件路径 */

			String toFilePath = context.getFilesDir().getAbsolutePath() + "/" + mFile;

			// openFileOutput rejects names that contain a path separator, so filename must be a
			// bare name. Any other name ends in the catch and the method returns false.
			OutputStream fops = context.openFileOutput(mFile, Context.MODE_PRIVATE);
			/** 拷贝 */
			byte b[] = new byte[1048576];
			int j = 0;
			while ((j = mInputStream.read(b)) != -1)
			{
				fops.write(b, 0, j);
			}
			mInputStream.close();
			fops.flush();
			fops.close();
			state = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("APP","copy success");
		}
		return state;
	}
}
