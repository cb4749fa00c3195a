/*
 * Saves and reads whole text files by name in the app's private internal storage, through the
 * Context given to the constructor; both methods use the platform default charset.
 */
package com.fennovo.xplan.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil {
	private Context context = null;

	public FileUtil(Context context){
		this.context = context;
	}

	public void saveFile(String name, String content) throws Exception {
		// MODE_PRIVATE without MODE_APPEND replaces any existing content.
		FileOutputStream outStream = context.openFileOutput(name, Context.MODE_PRIVATE);
		try {
			outStream.write(content.getBytes());
		} finally {
			outStream.close();
		}
	}

	public String readFile(String name) throws Exception {
		FileInputStream inStream = context.openFileInput(name);
		byte[] buffer = new byte[1024];
		int hasRead = 0;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		// Reads 1024-byte chunks until read returns -1, so a file of any size is collected whole.
		while((hasRead = inStream.read(buffer)) != -1){
			outStream.write(buffer, 0, hasRead);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();

		return new String(data);
	}

}
