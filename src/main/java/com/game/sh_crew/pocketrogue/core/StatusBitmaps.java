/*
 * Supplies one character sprite in tinted variants, one for each status such as poison or sleep.
 * On its first call each accessor recolours the drawable resId through
 * GameUtil.getBitmapAnotherColor, scales it to the width and height given by the quest view
 * controller, and caches the result in its field. An activity and a quest view controller must be
 * in GameState at that first call, and later calls return the cached bitmap even if those sizes
 * change.
 */
package com.game.sh_crew.pocketrogue.core;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * ステータス変化時に設定するビットマップセット
 */
public class StatusBitmaps {

	/**
	 * リソースID
	 */
	protected int resId;

	/**
	 * デフォルトの色
	 */
	protected int defaultColor = Color.WHITE;

	/**
	 * 混乱
	 */
	private Bitmap confuse;

	/**
	 * 凍結
	 */
	private Bitmap fleeze;

	/**
	 * 通常
	 */
	private Bitmap normal;

	/**
	 * 毒
	 */
	private Bitmap poison;

	/**
	 * 重症
	 */
	private Bitmap seriousness;

	/**
	 * 眠り
	 */
	private Bitmap sleep;

	/**
	 * 衰弱
	 */
	private Bitmap weakness;

	/**
	 * コンストラクタ
	 * @param resId リソースID
	 */
	public StatusBitmaps(int resId) {
		this.resId = resId;
	}

	/**
	 * Gives normal() a base tint other than white.
	 */
	public StatusBitmaps(int resId, int defaultColor) {
		this.resId = resId;
		this.defaultColor = defaultColor;
	}

	/**
	 * 混乱
	 * @return ビットマップ
	 */
	public Bitmap confuse() {
		// The bitmap is built only once, and the final false turns off filtering, so scaling keeps
		// hard pixel edges instead of blending them.
		if (confuse == null) {
			confuse = Bitmap.createScaledBitmap(GameUtil.getBitmapAnotherColor(GameState.instance().getActivity().getResources(), resId, Color.argb(0xFF,  0xEF, 0x75, 0xBC)), GameState.instance().getQuestViewController().getCharactorReductionRatioX(), GameState.instance().getQuestViewController().getCharactorReductionRatioY(), false);
		}
		return confuse;
	}

	/**
	 * 凍結
	 * @return ビットマップ
	 */
	public Bitmap fleeze() {
		if (fleeze == null) {

			// HSVを用いて色相を求める
			float[] hsv = new float[3];

			// Only the hue of this RGB triple is kept. Saturation and value are then forced to 1,
			// which gives the fully saturated, brightest colour of that hue.
			Color.RGBToHSV(15, 10, 208, hsv);
			hsv[1] = 1f;
			hsv[2] = 1f;
			int c = Color.HSVToColor(hsv);

			fleeze = Bitmap.createScaledBitmap(GameUtil.getBitmapAnotherColor(GameState.instance().getActivity().getResources(), resId, c),
					GameState.instance().getQuestViewController().getCharactorReductionRatioX(), 
					GameState.instance().getQuestViewController().getCharactorReductionRatioY(), false);
		}
		return fleeze;
	}

	/**
	 * 通常
	 * @return ビットマップ
	 */
	public Bitmap normal() {
		if (normal == null) {
			// Unlike the other variants, this tint comes from the instance's defaultColor instead
			// of a fixed colour.
			normal = Bitmap.createScaledBitmap(GameUtil.getBitmapAnotherColor(GameState.instance().getActivity().getResources(), resId, defaultColor),
					GameState.instance().getQuestViewController().getCharactorReductionRatioX(), 
					GameState.instance().getQuestViewController().getCharactorReductionRatioY(), false);
		}
		return normal;
	}

	/**
	 * 毒
	 * @return ビットマップ
	 */
	public Bitmap poison() {
		if (poison == null) {
			poison = Bitmap.createScaledBitmap(GameUtil.getBitmapAnotherColor(GameState.instance().getActivity().getResources(), resId, Color.argb(0xFF,  0x00, 0x80, 0x00)),
					GameState.instance().getQuestViewController().getCharactorReductionRatioX(), 
					GameState.instance().getQuestViewController().getCharactorReductionRatioY(), false);
		}
		return poison;
	}

	/**
	 * 重症
	 * @return ビットマップ
	 */
	public Bitmap seriousness() {
		if (seriousness == null) {
			seriousness = Bitmap.createScaledBitmap(GameUtil.getBitmapAnotherColor(GameState.instance().getActivity().getResources(), resId, Color.argb(0xFF,  0xFF, 0x00, 0x00)),
					GameState.instance().getQuestViewController().getCharactorReductionRatioX(), 
					GameState.instance().getQuestViewController().getCharactorReductionRatioY(), false);
		}
		return seriousness;
	}

	/**
	 * 眠り
	 * @return ビットマップ
	 */
	public Bitmap sleep() {
		if (sleep == null) {
			sleep = Bitmap.createScaledBitmap(GameUtil.getBitmapAnotherColor(GameState.instance().getActivity().getResources(), resId, Color.argb(0xFF,  0x8E, 0x00, 0xCC)),
					GameState.instance().getQuestViewController().getCharactorReductionRatioX(), 
					GameState.instance().getQuestViewController().getCharactorReductionRatioY(), false);
		}
		return sleep;
	}

	/**
	 * 衰弱
	 * @return ビットマップ
	 */
	public Bitmap weakness() {
		if (weakness == null) {
			weakness = Bitmap.createScaledBitmap(GameUtil.getBitmapAnotherColor(GameState.instance().getActivity().getResources(), resId, Color.argb(0xFF,  0xFF, 0x00, 0xFF)),
					GameState.instance().getQuestViewController().getCharactorReductionRatioX(), 
					GameState.instance().getQuestViewController().getCharactorReductionRatioY(), false);
		}
		return weakness;
	}

}
