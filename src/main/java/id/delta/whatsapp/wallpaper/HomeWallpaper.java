/*
 * A wallpaper view that, when the key_enable_wallpaper preference is on, loads an image file from
 * the app's files directory into itself through Picasso as soon as it is constructed.
 */
package id.delta.whatsapp.wallpaper;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.obwhatsapp.wallpaper.WallPaperView;

import id.delta.whatsapp.utils.Prefs;
import id.delta.whatsapp.value.Path;
import com.squareup.picasso.Picasso;

import java.io.File;

public class HomeWallpaper extends WallPaperView{
	public HomeWallpaper(Context context) {
		super(context);
		init(context);
	}

	public HomeWallpaper(Context context, @Nullable AttributeSet set) {
		super(context, set);
		init(context);
	}

	public HomeWallpaper(Context context, @Nullable AttributeSet set, int i) {
		super(context,set,i);
		init(context);
	}

	/**
	 * Called from each constructor; without the preference, or when the file is absent, nothing is
	 * loaded.
	 */
	void init(Context context){
		if(Prefs.getBoolean("key_enable_wallpaper",false)){
			try{
				// Built by plain string concatenation, so Path.fileName[0] must begin with its own
				// separator.
				File f=new File(context.getFilesDir().getAbsolutePath()+Path.fileName[0]);
				if(f.exists())Picasso.with(context).load(f).into(this);
			}catch(Exception e){
				// Errors are only printed, so construction still completes.
				e.printStackTrace();
			}
		}
	}
}
