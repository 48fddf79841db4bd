/*
 * Static helpers for loading and tinting drawable bitmaps, random numbers, text view setup,
 * version lookup and small string and number conversions. Bitmaps are decoded from raw resource
 * streams; the resource-id variant tints the result and then scales it to the size the current
 * GameRenderer reports, so it needs the renderer created through GameState first. Name-based
 * lookups resolve the drawable id through the activity held by GameState.
 */
package com.game.sh_crew.pocketrogue.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

public class GameUtil {

	public final static String LF = "\n";
	
	/**
	 * リソースから色を変えて縮小したBitmapを取得
	 * @param id
	 * @return
	 */
	public static Bitmap getBitmapAnotherColor(Resources resources, int id, int color){

		// Decodes the resource, tints it with the given color, then scales the tinted copy using
		// the renderer's X and Y values as width and height in pixels, without filtering.
		return Bitmap.createScaledBitmap(
					GameUtil.getBitmapAnotherColor(
							GameUtil.getBitmapByImageFileName(resources, id), color),

							GameState.instance().getQuestViewController().getCharactorReductionRatioX(),
							GameState.instance().getQuestViewController().getCharactorReductionRatioY(),
				false);

	}

	/**
	 * リソースIDからBitmapを取得
	 * @param id
	 * @return
	 */
	public static Bitmap getBitmapByImageFileName(Resources resources, int id) {

		// decodeStream returns null if the data cannot be decoded.
		InputStream is = resources.openRawResource(id);
		Bitmap bmp = BitmapFactory.decodeStream(is, null, null);
		try {
			is.close();
		} catch (IOException e) {
			// The bitmap is already decoded; a stream that fails to close leaves nothing to undo.
		}
		
		return bmp;
	}

	/**
	 * モンスターのBitmapを色変えて取得
	 * @param id
	 * @param monster
	 * @return
	 */
	public static Bitmap getBitmapMonster(Resources resources, int id, Monster monster){
		
		// The tint color comes from the monster's type.
		return getBitmapAnotherColor(resources, id, monster.getMonsterType().getColor());
	}
	

    /**
     * ファイル名からIDを取得
     * @param filename
     * @return
     * @throws Exception
     */
    public static int getImgRscId(String filename) throws Exception
    {
        // getIdentifier returns 0 when no drawable has that name, and openRawResource in
        // getBitmapByImageFileName then fails with a resource-not-found exception.
        Resources resource = GameState.instance().getActivity().getResources();
        return resource.getIdentifier(
                filename,
                "drawable",
                GameState.instance().getActivity().getPackageName());
    }
	
	/**
	 * ファイル名からBitmapを取得
	 * @param filename
	 * @return
	 * @throws Exception
	 */
	public static Bitmap getBitmapByImageFileName(Resources resources, String filename) throws Exception
	{
		int id = GameUtil.getImgRscId(filename);	
		
		InputStream is = resources.openRawResource(id);
		Bitmap bmp = BitmapFactory.decodeStream(is, null, null);
		is.close();
		
		return bmp;
	}
	
	/**
	 * Bitmapを色変えして取得
	 * @param bitmap
	 * @param color
	 * @return
	 */
	public static Bitmap getBitmapAnotherColor(Bitmap bitmap, int color){
		//色替え
			final Bitmap replaceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The input bitmap is recycled right after copying, so callers must not draw or read
            // it afterwards; only the returned copy is usable.
            bitmap.recycle();
			Canvas canvas = new Canvas(replaceBitmap); //キャンパスの作成
            // The top-left pixel becomes the multiply color and the requested color the add color:
            // per RGB channel the filter gives channel × multiply / 255 + add, clamped to 255, so
            // a white corner keeps each channel and adds the color on top.
            final int replaceColor = replaceBitmap.getPixel(0, 0);
			
			// 置換後のカラーフィルタ
            ColorFilter filter = new LightingColorFilter(replaceColor, color);

            Paint paint = new Paint();
            paint.setColorFilter(filter);
            // Drawing the copy onto its own canvas through the filtered paint overwrites it in
            // place with the tinted pixels.
            canvas.drawBitmap(replaceBitmap, 0,0, paint); // 描画

            return replaceBitmap;
	}

	/**
	 * ランダムを取得
	 * @param max
	 * @return
	 */
	public static int getRandomNumZeroStart(int max){

        try{
            // A new generator is made per call; e.g. max 4 yields 0 to 3, while a zero or negative
            // max makes nextInt throw into the catch, whose fallback returns 0 for max 0.
            SecureRandom r = SecureRandom.getInstance("SHA1PRNG");
            return r.nextInt( max );
        } catch (Exception e) {
            return (int) (Math.random() * max);
        }
	}
	
	/**
	 * ランダムを取得(Math.random使用）
	 * @param max
	 * @return
	 */
	public static int getRandomNumber(int max){
		// Yields 0 to max - 1 for a positive max; e.g. max 6 gives 0 to 5, and max 0 gives 0.
		return (int)(Math.random() * max);
	}

    /**
     * TextViewを取得 + フォントセット
     * @param view
     * @return
     */
    public static TextView getTextView(View view, Context context){
        TextView textView =(TextView)view;
        // The typeface is loaded from the asset file on every call, and the view must already be a
        // TextView or the cast fails.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "PixelMplus12-Regular.ttf");
        textView.setTypeface(typeFace);

        textView.setSoundEffectsEnabled (false);
        textView.setClickable(true);

        float scale = Settings.System.getFloat(
                context.getContentResolver(),
                Settings.System.FONT_SCALE,
                1.0f);

        // Dividing by the system font scale means, e.g., a 24px size at scale 1.5 becomes 16px,
        // while a scale of 1.0 leaves the size unchanged.
        float size = textView.getTextSize()/scale;

        GameLog.debug("scale="+scale);
        GameLog.debug("size="+size);

        // font scalingを打ち消したサイズをpx単位で設定
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        return textView;
    }
    
	public static String getVersionName(Context context) throws Exception{
        PackageManager pm = context.getPackageManager();
        // Throws NameNotFoundException if the package cannot be found; flags of 0 request no extra
        // package details.
        PackageInfo p = pm.getPackageInfo(
        		context.getPackageName() , 0);

        return p.versionName;
	}
	/**
	 * パターンマッチ
	 * @param target
	 * @param ptn
	 * @return
	 */
	public static boolean isMatch(final String target, final String ptn){

		// ptn is inserted as a regular expression, so characters such as . or ( keep their regex
		// meaning, and because . does not match line breaks a target with a newline outside the
		// matched part gives false; e.g. isMatch("floor 3", "or") is true.
		String regex = ".*"+ptn+".*";
		
		if(target.matches(regex)){
			return true;
		}
		
		return false;
	}

	/**
	 * 数値の整合性確認
	 * @param str
	 * @return boolean
	 */
	public static boolean isNumber(String str){

		try{
			// Anything parseInt rejects gives false, including null, "12.5", " 7" and
			// "3000000000", which is beyond int range.
			Integer.parseInt(str);
		} catch(Exception e){
	        GameLog.error("not number");
			return false;
		}
		
	  	return true;
	}

	public static List<String> split(String src, String regex){
		// A limit of 0 drops trailing empty strings, so "a,b,," split on "," gives [a, b]; the
		// returned list has a fixed size and does not support add or remove.
		String[] arr = src.split(regex, 0);
		
		return Arrays.asList(arr);
	}

	public static boolean toBoolean(int value){
		
		// Only 1 maps to true; 0, 2 or -1 map to false.
		if(value == 1){
			return true;
		}
		
		return false;
	}

	public static int toNumber(boolean value){
		
		if(value){
			return 1;
		}
		
		return 0;
	}

	/**
	 * 数値を全角に
	 * @param num
	 * @return
	 */
	public static String toZenkaku(int num){
		return toZenkaku(String.valueOf(num));
	}

	/**
	 * 半角英数字を全角に
	 * @param value
	 * @return
	 */
	public static String toZenkaku(String value){
		
		StringBuilder sb = new StringBuilder(value);
        
	    for(int i=0; i<sb.length(); i++) {
	      char c = sb.charAt(i);
	      if( (c>='0'  &&  c<='9')  ||  (c>='A'  &&  c<='Z')  || (c>='a'  &&  c<='z')){
	    	  // Adding 0xFEE0 moves ASCII digits and letters into the Unicode fullwidth forms,
	    	  // e.g. '7' (0x37) to 0xFF17 and 'A' (0x41) to 0xFF21; every other character is left
	    	  // as it is.
	    	  sb.setCharAt(i, (char)(c+0xfee0));
	      }
	    }
	    
	    return sb.toString();
	}
}
