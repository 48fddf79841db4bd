/*
 * Hands out the game's sprites and icons as Android bitmaps and keeps each one after it is first
 * loaded. Every image comes from a drawable resource in one of three ways: decoded as is by
 * GameUtil.getBitmapByImageFileName, recolored by GameUtil.getBitmapAnotherColor, or decoded and
 * then resized by createBitmap to the character size reported by the quest view controller.
 * getBitmapByTip maps item tile types to item icons, and getImageContainer maps player and monster
 * tile types to StatusBitmaps built when the cache is constructed. The cache is reached through
 * instance(), which returns the object held by PocketRogueApplication. The shared state is the set
 * of private fields, so a bitmap chosen at first load (its tint or scaled size) stays fixed until
 * the cache object itself is replaced.
 */
package com.game.sh_crew.pocketrogue.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.data.TileType;

/**
 * Lazily loaded bitmap cache. Each getter decodes its image on the first call, keeps it in a field
 * and returns that same object afterwards. Every first load goes through
 * GameState.instance().getActivity(), so it needs an activity to be present then.
 */
public class ImageCache {

	/**
	 * Does not construct anything; it returns whatever cache the application object holds, so all
	 * callers that go through here share the same loaded bitmaps.
	 */
	public static ImageCache instance() {
		return PocketRogueApplication.getInstance().getSpriteHolder();
	}

	/**
	 * Each plain Bitmap field stays null until its same-named getter runs once; a null value is
	 * the only signal the getters use to decide whether to load.
	 */
	private Bitmap blank = null;
	private Bitmap wallVertical = null;
	private Bitmap wallHorizontal = null;
	private Bitmap  block = null;
	private Bitmap  floor = null;
	private Bitmap  way = null;
	private Bitmap  door = null;
	private Bitmap  breath = null;
	private Bitmap  jewel = null;
	private Bitmap  stairs = null;
	private Bitmap  weaponShort = null;
	private Bitmap  weaponLong = null;
	private Bitmap  shield = null;
	private Bitmap ring = null;
	private Bitmap  hiddenDoor = null;
	private Bitmap  drug = null;
	private Bitmap  scroll = null;
	private Bitmap  food = null;
	private Bitmap  hint = null;
	private Bitmap  trap = null;
	private Bitmap  shop = null;
	/**
	 * Eight compass directions, each loaded on its own, so showing one direction never decodes the
	 * other seven.
	 */
	private Bitmap  compasNorth = null;
	private Bitmap  compasNorthEast = null;
	private Bitmap  compasEast = null;
	private Bitmap  compasSouthEast = null;
	private Bitmap  compasSouth = null;
	private Bitmap  compasSouthWest = null;
	private Bitmap  compasWest = null;
	private Bitmap  compasNorthWest = null;
	private Bitmap menu = null;
	private Bitmap ok = null;
	private Bitmap ng = null;
	private Bitmap share = null;
	private Bitmap sort = null;
	private Bitmap longrange = null;
	private Bitmap info = null;
	private Bitmap shortrange = null;
	/**
	 * Arrow images for the four line orientations, filled by arrowHorizontal(), arrowVertical(),
	 * arrowNaname1() and arrowNaname2().
	 */
	private Bitmap arrowHorizontal = null;
	private Bitmap arrowVertical = null;
	private Bitmap arrowNaname1 = null;
	private Bitmap arrowNaname2 = null;
	/**
	 * The StatusBitmaps fields are built when the cache itself is constructed, not on first use.
	 * Each one reads its color from the Monster enum at that time.
	 */
	private StatusBitmaps player = new StatusBitmaps(R.drawable.player);
	/**
	 * Status variants of the player image; playerFleeze and playerPoison are filled by their
	 * getters as tinted copies of the player drawable.
	 */
	private Bitmap  playerFleeze = null;
	private Bitmap  playerPoison = null;
	private Bitmap  playerSleep = null;
	/**
	 * Unlike the plain Bitmap fields, these are created while the cache is constructed, in
	 * declaration order, so Monster and its monster types must be usable at that moment or
	 * construction fails.
	 */
	private StatusBitmaps monsterA = new StatusBitmaps(R.drawable.monster_a,
			Monster.A.getMonsterType().getColor());
	private StatusBitmaps monsterB = new StatusBitmaps(R.drawable.monster_b,
			Monster.B.getMonsterType().getColor());
	private StatusBitmaps monsterC = new StatusBitmaps(R.drawable.monster_c,
			Monster.C.getMonsterType().getColor());
	private StatusBitmaps monsterD = new StatusBitmaps(R.drawable.monster_d,Monster.D.getMonsterType().getColor());
	private StatusBitmaps monsterE = new StatusBitmaps(R.drawable.monster_e,Monster.E.getMonsterType().getColor());
	private StatusBitmaps monsterF = new StatusBitmaps(R.drawable.monster_f,Monster.F.getMonsterType().getColor());
	private StatusBitmaps monsterG = new StatusBitmaps(R.drawable.monster_g,Monster.G.getMonsterType().getColor());
	private StatusBitmaps monsterH = new StatusBitmaps(R.drawable.monster_h,Monster.H.getMonsterType().getColor());
	private StatusBitmaps monsterI = new StatusBitmaps(R.drawable.monster_i,Monster.I.getMonsterType().getColor());
	private StatusBitmaps monsterJ = new StatusBitmaps(R.drawable.monster_j,Monster.J.getMonsterType().getColor());
	private StatusBitmaps monsterK = new StatusBitmaps(R.drawable.monster_k,Monster.K.getMonsterType().getColor());
	private StatusBitmaps monsterL = new StatusBitmaps(R.drawable.monster_l,Monster.L.getMonsterType().getColor());
	private StatusBitmaps monsterM = new StatusBitmaps(R.drawable.monster_m,Monster.M.getMonsterType().getColor());
	private StatusBitmaps monsterN = new StatusBitmaps(R.drawable.monster_n,Monster.N.getMonsterType().getColor());
	private StatusBitmaps monsterO = new StatusBitmaps(R.drawable.monster_o,Monster.O.getMonsterType().getColor());
	private StatusBitmaps monsterP = new StatusBitmaps(R.drawable.monster_p,Monster.P.getMonsterType().getColor());
	private StatusBitmaps monsterQ = new StatusBitmaps(R.drawable.monster_q,Monster.Q.getMonsterType().getColor());
	private StatusBitmaps monsterR = new StatusBitmaps(R.drawable.monster_r,Monster.R.getMonsterType().getColor());
	private StatusBitmaps monsterS = new StatusBitmaps(R.drawable.monster_s,Monster.S.getMonsterType().getColor());
	private StatusBitmaps monsterT = new StatusBitmaps(R.drawable.monster_t,Monster.T.getMonsterType().getColor());
	private StatusBitmaps monsterU = new StatusBitmaps(R.drawable.monster_u,Monster.U.getMonsterType().getColor());
	private StatusBitmaps monsterV = new StatusBitmaps(R.drawable.monster_v,Monster.V.getMonsterType().getColor());
	private StatusBitmaps monsterW = new StatusBitmaps(R.drawable.monster_w,Monster.W.getMonsterType().getColor());
	private StatusBitmaps monsterX = new StatusBitmaps(R.drawable.monster_x,Monster.X.getMonsterType().getColor());
	private StatusBitmaps monsterY = new StatusBitmaps(R.drawable.monster_y,Monster.Y.getMonsterType().getColor());
	private StatusBitmaps monsterZ = new StatusBitmaps(R.drawable.monster_z,Monster.Z.getMonsterType().getColor());
	/**
	 * The second series reuses the first series' drawables (monster_a for A2, and so on); only the
	 * color passed in, taken from the matching Monster constant, tells the pair apart.
	 */
	private StatusBitmaps monsterA2 = new StatusBitmaps(R.drawable.monster_a,Monster.A2.getMonsterType().getColor());
	private StatusBitmaps monsterB2 = new StatusBitmaps(R.drawable.monster_b,Monster.B2.getMonsterType().getColor());
	private StatusBitmaps monsterC2 = new StatusBitmaps(R.drawable.monster_c,Monster.C2.getMonsterType().getColor());
	private StatusBitmaps monsterD2 = new StatusBitmaps(R.drawable.monster_d,Monster.D2.getMonsterType().getColor());
	private StatusBitmaps monsterE2 = new StatusBitmaps(R.drawable.monster_e,Monster.E2.getMonsterType().getColor());
	private StatusBitmaps monsterF2 = new StatusBitmaps(R.drawable.monster_f,Monster.F2.getMonsterType().getColor());
	private StatusBitmaps monsterG2 = new StatusBitmaps(R.drawable.monster_g,Monster.G2.getMonsterType().getColor());
	private StatusBitmaps monsterH2 = new StatusBitmaps(R.drawable.monster_h,Monster.H2.getMonsterType().getColor());
	private StatusBitmaps monsterI2 = new StatusBitmaps(R.drawable.monster_i,Monster.I2.getMonsterType().getColor());
	private StatusBitmaps monsterJ2 = new StatusBitmaps(R.drawable.monster_j,Monster.J2.getMonsterType().getColor());
	private StatusBitmaps monsterK2 = new StatusBitmaps(R.drawable.monster_k,Monster.K2.getMonsterType().getColor());
	private StatusBitmaps monsterL2 = new StatusBitmaps(R.drawable.monster_l,Monster.L2.getMonsterType().getColor());
	private StatusBitmaps monsterM2 = new StatusBitmaps(R.drawable.monster_m,Monster.M2.getMonsterType().getColor());
	private StatusBitmaps monsterN2 = new StatusBitmaps(R.drawable.monster_n,Monster.N2.getMonsterType().getColor());
	private StatusBitmaps monsterO2 = new StatusBitmaps(R.drawable.monster_o,Monster.O2.getMonsterType().getColor());
	private StatusBitmaps monsterP2 = new StatusBitmaps(R.drawable.monster_p,Monster.P2.getMonsterType().getColor());
	private StatusBitmaps monsterQ2 = new StatusBitmaps(R.drawable.monster_q,Monster.Q2.getMonsterType().getColor());
	private StatusBitmaps monsterR2 = new StatusBitmaps(R.drawable.monster_r,Monster.R2.getMonsterType().getColor());
	private StatusBitmaps monsterS2 = new StatusBitmaps(R.drawable.monster_s,Monster.S2.getMonsterType().getColor());
	private StatusBitmaps monsterT2 = new StatusBitmaps(R.drawable.monster_t,Monster.T2.getMonsterType().getColor());
	private StatusBitmaps monsterU2 = new StatusBitmaps(R.drawable.monster_u,Monster.U2.getMonsterType().getColor());
	private StatusBitmaps monsterV2 = new StatusBitmaps(R.drawable.monster_v,Monster.V2.getMonsterType().getColor());
	private StatusBitmaps monsterW2 = new StatusBitmaps(R.drawable.monster_w,Monster.W2.getMonsterType().getColor());
	private StatusBitmaps monsterX2 = new StatusBitmaps(R.drawable.monster_x,Monster.X2.getMonsterType().getColor());
	private StatusBitmaps monsterY2 = new StatusBitmaps(R.drawable.monster_y,Monster.Y2.getMonsterType().getColor());
	private StatusBitmaps monsterZ2 = new StatusBitmaps(R.drawable.monster_z,Monster.Z2.getMonsterType().getColor());
	/**
	 * Filled by person(), which tints the player drawable instead of using the player
	 * StatusBitmaps.
	 */
	private Bitmap  person = null;

	/**
	 * 矢印(|)
	 */
	public Bitmap arrowHorizontal(){
		if (this.arrowHorizontal == null) {
			// The activity and its resources are fetched at load time, so a first call made when
			// GameState has no activity ends in a NullPointerException; later calls return the
			// stored field and do not touch the activity.
			this.arrowHorizontal = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					 R.drawable.arrow_horizontal);
		}
		return this.arrowHorizontal;
	}

	/**
	 * 矢印(＼)
	 */
	public Bitmap arrowNaname1(){
		if (this.arrowNaname1 == null) {
			this.arrowNaname1 = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					 R.drawable.arrow_naname_1);
		}
		return this.arrowNaname1;
	}


	/**
	 * 矢印(／)
	 */
	public Bitmap arrowNaname2(){
		if (this.arrowNaname2 == null) {
			this.arrowNaname2 = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					 R.drawable.arrow_naname_2);
		}
		return this.arrowNaname2;
	}


	/**
	 * 矢印(-)
	 */
	public Bitmap arrowVertical(){
		if (this.arrowVertical == null) {
			this.arrowVertical = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					 R.drawable.arrow_vertical);
		}
		return this.arrowVertical;
	}


	/**
	 * 空白画像
	 */
	public Bitmap blank(){
		// Besides being a getter, blank() is the fallback image of getBitmapByTip, so it gets
		// loaded on the first item lookup even when another icon is chosen.
		if (this.blank == null) {
			this.blank = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					 R.drawable.blank);
		}
		return this.blank;
	}

	/**
	 * 石化
	 */
	public Bitmap block() throws Exception{
		if (this.block == null) {
			// Goes through createBitmap, so this tile is stored at the character display size in
			// force at its first call and is not resized if that size changes later.
			this.block = this.createBitmap(R.drawable.block);
		}
		return this.block;
	}

	/**
	 * 炎
	 */
	public Bitmap breath() throws Exception{
		if (this.breath == null) {
			// Recolored in red rather than the cyan that item icons use.
			this.breath = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					 R.drawable.breath,Color.RED);
		}
		return this.breath;
	}

	/**
	 * コンパス東
	 */
	public Bitmap compasEast(){
		// Every compass getter follows the same load-once pattern with its own field and drawable,
		// with no scaling or tint.
		if (this.compasEast == null) {
			this.compasEast = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.compas_east);
		}
		return this.compasEast;
	}

	/**
	 * コンパス北
	 */
	public Bitmap compasNorth(){
		if (this.compasNorth == null) {
			this.compasNorth = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.compas_north);
		}
		return this.compasNorth;
	}

	/**
	 * コンパス北東
	 */
	public Bitmap compasNorthEast(){
		if (this.compasNorthEast == null) {
			this.compasNorthEast = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.compas_north_east);
		}
		return this.compasNorthEast;
	}

	/**
	 * コンパス北西
	 */
	public Bitmap compasNorthWest(){
		if (this.compasNorthWest == null) {
			this.compasNorthWest = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.compas_north_west);
		}
		return this.compasNorthWest;
	}

	/**
	 * コンパス南
	 */
	public Bitmap compasSouth(){
		if (this.compasSouth == null) {
			this.compasSouth = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.compas_south);
		}
		return this.compasSouth;
	}

	/**
	 * コンパス南東
	 */
	public Bitmap compasSouthEast(){
		if (this.compasSouthEast == null) {
			this.compasSouthEast = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.compas_south_east);
		}
		return this.compasSouthEast;
	}

	/**
	 * コンパス南西
	 */
	public Bitmap compasSouthWest(){
		if (this.compasSouthWest == null) {
			this.compasSouthWest = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.compas_south_west);
		}
		return this.compasSouthWest;
	}

	/**
	 * コンパス西
	 */
	public Bitmap compasWest(){
		if (this.compasWest == null) {
			this.compasWest = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.compas_west);
		}
		return this.compasWest;
	}

	/**
	 * 画像をキャラクタ表示サイズに縮小して読み込む
	 */
	public Bitmap createBitmap(int resourceId) throws Exception{
		// Decodes the resource at full size and then resizes it; the result is a new bitmap, and
		// the stored result is what later calls of the tile getters return.
		return Bitmap.createScaledBitmap(
				GameUtil.getBitmapByImageFileName(
						GameState.instance().getActivity().getResources(),
						resourceId),
				GameState.instance().getQuestViewController().getCharactorReductionRatioX(),
				GameState.instance().getQuestViewController().getCharactorReductionRatioY(),
				false);
	}

	/**
	 * ドア
	 */
	public Bitmap door() throws Exception{
		if (this.door == null) {
			// Scaled like floor, way, block and the walls, so the door lines up with the other map
			// tiles.
			this.door = this.createBitmap(R.drawable.door);
		}
		return this.door;
	}

	/**
	 * ヌメリ
	 */
	public Bitmap drug(){
		if (this.drug == null) {
			// Cyan tint, the same color every item icon returned by getBitmapByTip uses.
			this.drug = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.drug,Color.CYAN);
		}
		return this.drug;
	}

	/**
	 * 床
	 */
	public Bitmap floor() throws Exception{
		if (this.floor == null) {
			this.floor = this.createBitmap(R.drawable.floor);
		}
		return this.floor;
	}

	/**
	 * 食料
	 */
	public Bitmap food(){
		if (this.food == null) {
			this.food = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.food,Color.CYAN);
		}
		return this.food;
	}

	/**
	 * アイテム画像取得
	 */
	public Bitmap getBitmapByTip(TileType tipType){
		// tipType.name() is called before anything else, so a null tile type throws a
		// NullPointerException here rather than falling back to blank.
		GameLog.debug("Tip="+tipType.name());
		// Starting from blank means any tile type not listed below, for example a wall or monster
		// type, yields the blank image instead of null.
		Bitmap result = this.blank();

		// Each case delegates to a getter, so only the chosen icon (plus blank) is decoded on this
		// call; all eight listed cases come back cyan-tinted.
		switch (tipType) {
		case WeaponShort:
			result = this.weaponShort();
			break;
		case WeaponLong:
			result = this.weaponLong();
			break;
		case Shield:
			result = this.shield();
			break;
		case Ring:
			result = this.ring();
			break;
		case Drug:
			result = this.drug();
			break;
		case Jewel:
			result = this.jewel();
			break;
		case Scroll:
			result = this.scroll();
			break;
		case Food:
			result = this.food();
			break;
		}
		return result;
	}

	/**
	 * プレイヤー・モンスター画像取得(該当なしはnull)
	 */
	public StatusBitmaps getImageContainer(TileType tileType) {
		// Unlike getBitmapByTip there is no fallback image: any tile type not matched below, such
		// as an item type, returns null and callers must check for it.
		StatusBitmaps result = null;
		// Returns the stored StatusBitmaps object itself, so every caller asking for the same tile
		// type shares one instance.
		switch (tileType) {
			case Player:result = player;break;
			case A:result = monsterA;break;
			case B:result = monsterB;break;
			case C:result = monsterC;break;
			case D:result = monsterD;break;
			case E:result = monsterE;break;
			case F:result = monsterF;break;
			case G:result = monsterG;break;
			case H:result = monsterH;break;
			case I:result = monsterI;break;
			case J:result = monsterJ;break;
			case K:result = monsterK;break;
			case L:result = monsterL;break;
			case M:result = monsterM;break;
			case N:result = monsterN;break;
			case O:result = monsterO;break;
			case P:result = monsterP;break;
			case Q:result = monsterQ;break;
			case R:result = monsterR;break;
			case S:result = monsterS;break;
			case T:result = monsterT;break;
			case U:result = monsterU;break;
			case V:result = monsterV;break;
			case W:result = monsterW;break;
			case X:result = monsterX;break;
			case Y:result = monsterY;break;
			case Z:result = monsterZ;break;
			// Each second-series case returns its own field even though it shares a drawable with
			// its first-series letter, so the two can differ in color.
			case A2:result=monsterA2;break;
			case B2:result=monsterB2;break;
			case C2:result=monsterC2;break;
			case D2:result=monsterD2;break;
			case E2:result=monsterE2;break;
			case F2:result=monsterF2;break;
			case G2:result=monsterG2;break;
			case H2:result=monsterH2;break;
			case I2:result=monsterI2;break;
			case J2:result=monsterJ2;break;
			case K2:result=monsterK2;break;
			case L2:result=monsterL2;break;
			case M2:result=monsterM2;break;
			case N2:result=monsterN2;break;
			case O2:result=monsterO2;break;
			case P2:result=monsterP2;break;
			case Q2:result=monsterQ2;break;
			case R2:result=monsterR2;break;
			case S2:result=monsterS2;break;
			case T2:result=monsterT2;break;
			case U2:result=monsterU2;break;
			case V2:result=monsterV2;break;
			case W2:result=monsterW2;break;
			case X2:result=monsterX2;break;
			case Y2:result=monsterY2;break;
			case Z2:result=monsterZ2;break;
		}
		return result;
	}

	/**
	 * 見えない扉
	 */
	public Bitmap hiddenDoor(){
		if(this.hiddenDoor == null){
			this.hiddenDoor = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.rod);
		}
		return this.hiddenDoor;
	}

	/**
	 * ヒント
	 */
	public Bitmap hint(){
		if (this.hint == null) {
			// Yellow tint, shared with stairs, shop and person.
			this.hint = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.hint,Color.YELLOW);
		}
		return this.hint;
	}

	/**
	 * インフォメーション
	 */
	public Bitmap info(){
		if (this.info == null) {
			this.info = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.info);
		}
		return this.info;
	}

	/**
	 * 宝石
	 */
	public Bitmap jewel(){
		if (this.jewel == null) {
			this.jewel = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.breath,Color.CYAN);
		}
		return this.jewel;
	}

	/**
	 * 遠隔画像
	 */
	public Bitmap longrange(){
		if (this.longrange == null) {
			this.longrange = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.arrow);
		}
		return this.longrange;
	}

	/**
	 * メニュー
	 */
	public Bitmap menu(){
		if (this.menu == null) {
			this.menu = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.menu);
		}
		return this.menu;
	}

	/**
	 * No
	 */
	public Bitmap ng(){
		if (this.ng == null) {
			this.ng = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.ng);
		}
		return this.ng;
	}

	/**
	 * OK
	 */
	public Bitmap ok(){
		if (this.ok == null) {
			this.ok = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.ok);
		}
		return this.ok;
	}

	public Bitmap person(){
		if (this.person == null) {
			// Built from the player drawable but tinted yellow and stored apart from the player
			// field, so changing one does not affect the other.
			this.person = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.player,Color.YELLOW);
		}
		return this.person;
	}

	/**
	 * プレイヤー(通常)
	 */
	public StatusBitmaps player() throws Exception{
		// The player field is already set when the cache is constructed, so this branch builds a
		// new StatusBitmaps only if the field is null at call time.
		if(this.player == null){
			this.player = new StatusBitmaps(R.drawable.player);
		}
		return this.player;
	}

	/**
	 * フリーズ
	 */
	public Bitmap playerFleeze(){
		if (this.playerFleeze == null) {
			// Scratch array for hue, saturation and value, filled in place by RGBToHSV.
			float[] hsv = new float[3];
			// RGB (15, 10, 208) has blue as its largest channel, so its hue works out to about 240
			// + 60 × (15 − 10) / 198, roughly 241.5 degrees.
			Color.RGBToHSV(15, 10, 208, hsv);
			// Forcing saturation and value to 1 keeps only that hue, so the tint comes out as a
			// fully bright blue near RGB (6, 0, 255) instead of the darker source color.
			hsv[1] = 1.0f;
			hsv[2] = 1.0f;
			// c is the ARGB int handed to getBitmapAnotherColor; it is rebuilt only on the first
			// call, since later calls return the stored bitmap.
			int c = Color.HSVToColor(hsv);
			this.playerFleeze = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.player,
					c);
		}
		return this.playerFleeze;
	}

	/**
	 * 毒
	 */
	public Bitmap playerPoison(){
		if (this.playerPoison == null) {
			// Green tint over the same player drawable used by playerFleeze and person, each kept
			// in its own field.
			this.playerPoison = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.player,Color.GREEN);
		}
		return this.playerPoison;
	}

	/**
	 * 指輪
	 */
	public Bitmap ring(){
		if (this.ring == null) {
			// Cyan tint like the other item icons.
			this.ring = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.ring,Color.CYAN);
		}
		return this.ring;
	}

	/**
	 * スクロール
	 */
	public Bitmap scroll(){
		if (this.scroll == null) {
			this.scroll = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.scroll,Color.CYAN);
		}
		return this.scroll;
	}

	/**
	 * 履歴
	 */
	public Bitmap share(){
		if (this.share == null) {
			this.share = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.share);
		}
		return this.share;
	}

	/**
	 * 盾
	 */
	public Bitmap shield(){
		if (this.shield == null) {
			this.shield = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.shield,Color.CYAN);
		}
		return this.shield;
	}

	/**
	 * ショップ
	 */
	public Bitmap shop() throws Exception{
		if (this.shop == null) {
			// Declares throws Exception though its body calls only the recoloring helper; callers
			// still have to handle or pass on Exception.
			this.shop = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.shop,Color.YELLOW);
		}
		return this.shop;
	}

	/**
	 * 近距離画像
	 */
	public Bitmap shortrange(){
		if (this.shortrange == null) {
			this.shortrange = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.weapon);
		}
		return this.shortrange;
	}

	/**
	 * Sort
	 */
	public Bitmap sort(){
		if (this.sort == null) {
			this.sort = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.sort);
		}
		return this.sort;
	}
	/**
	 * 階段
	 */
	public Bitmap stairs(){
		if (this.stairs == null) {
			// Yellow tint marks the stairs, unlike trap below, which is drawn without a tint.
			this.stairs = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.stairs,Color.YELLOW);
		}
		return this.stairs;
	}

	/**
	 * トラップ
	 */
	public Bitmap trap(){
		if (this.trap == null) {
			// Loaded at its source size with no tint and no scaling to character size.
			this.trap = GameUtil.getBitmapByImageFileName(
					GameState.instance().getActivity().getResources(),
					R.drawable.trap);
		}
		return this.trap;
	}

	/**
	 * 縦
	 */
	public Bitmap wallHorizontal() throws Exception{
		if(this.wallHorizontal == null){
			// Scaled to the character size by createBitmap, like wallVertical, so both wall pieces
			// match the floor tiles.
			this.wallHorizontal = this.createBitmap(R.drawable.wall_horizontal);
		}
		return this.wallHorizontal;
	}

	/**
	 * 厚み
	 */
	public Bitmap wallVertical() throws Exception{
		if(this.wallVertical == null){
			this.wallVertical = this.createBitmap(R.drawable.wall_vertical);
		}
		return this.wallVertical;
	}

	public Bitmap way() throws Exception{
		if (this.way == null) {
			// Another scaled map tile; like the other createBitmap users, it needs the quest view
			// controller to be present at first call.
			this.way = this.createBitmap(R.drawable.way);
		}
		return this.way;
	}

	/**
	 * 長い武器
	 */
	public Bitmap weaponLong(){
		if (this.weaponLong == null) {
			// Returned by getBitmapByTip for the WeaponLong tile type, tinted cyan.
			this.weaponLong = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.weaponlong,Color.CYAN);
		}
		return this.weaponLong;
	}

	/**
	 * 短い武器
	 */
	public Bitmap weaponShort(){
		// Returned by getBitmapByTip for the WeaponShort tile type; drawn from its own weaponshort
		// drawable, separate from the shortrange icon.
		if (this.weaponShort == null) {
			this.weaponShort = GameUtil.getBitmapAnotherColor(
					GameState.instance().getActivity().getResources(),
					R.drawable.weaponshort,Color.CYAN);
		}
		return this.weaponShort;
	}

}
