package com.belrivan.guoxue1;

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

/**
 * <p>Opens this book in the library app's book viewer.</p>
 */
public class ZhongHuaZhiMouActivity extends Activity {

	/**
	 * Any failure below, such as a missing viewer app or no meta-data, is logged and shown as a
	 * toast, and this activity then finishes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent launch = new Intent();
		launch.setClassName("com.belrivan.xlclibrary", "com.belrivan.xlclibrary.BookViewActivity");
		try {
			ActivityInfo info = this.getPackageManager().getActivityInfo(
					this.getComponentName(), PackageManager.GET_META_DATA);
			Resources res = getResources();
			// metaData is null when the manifest entry has no meta-data, and the exception lands
			// in the catch below.
			launch.putExtra("path", info.metaData.getString("path"));
			launch.putExtra("title", res.getString(info.labelRes));
			Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.ic_launcher);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
			launch.putExtra("icon", baos.toByteArray());
			startActivity(launch);
			// Reached only after startActivity succeeds.
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "第三方应用未安装！", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
