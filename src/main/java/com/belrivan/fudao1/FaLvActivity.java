/*
 * Starts an activity in another package by explicit class name, passing a path from this
 * activity's manifest meta-data, its label as title and its launcher icon as PNG bytes, then
 * finishes without showing a screen.
 */
package com.belrivan.fudao1;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.belrivan.study.R;

import java.io.ByteArrayOutputStream;

public class FaLvActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=new Intent();  
		intent.setClassName("com.belrivan.xlclibrary", "com.belrivan.xlclibrary.BookViewActivity"); 
		try {
			PackageManager manager = getPackageManager();
			// GET_META_DATA is required, or info.metaData stays null.
			ActivityInfo info = manager.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
			Resources resources = getResources();
			// This throws when the manifest gives this activity no meta-data, and the catch then
			// shows a toast and finishes.
			intent.putExtra("path", info.metaData.getString("path"));
			intent.putExtra("title", resources.getString(info.labelRes));
			Bitmap mBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 is ignored; the bytes travel as the icon
			// extra.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			intent.putExtra("icon", baos.toByteArray());
			startActivity(intent);  
			finish();	
		} catch (Exception e) {
			e.printStackTrace();
			// Every exception from the try ends here, whatever its cause, with the same message.
			Toast.makeText(this, "第三方应用未安装！", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

}
