/*
 * Holds a map creature's position, facing, combat stats and a timed status effect, and turns
 * abilities into Action messages. Each status setter pairs a StatusEffect with a cureCount of
 * turns, which is longer for monsters. completeMove counts that down, isCureStatus reports when it
 * has run out, and isMove and the WithStatus getters read the current effect. Direction lookups
 * step one tile from x and y using the 0–7 clockwise facing and read the map size from the shared
 * GameState quest map. Messages, the player and the inventory also come from that GameState
 * singleton, so it must be set up before the ability, lookup and naming methods run.
 */
package com.game.sh_crew.pocketrogue.core;

import android.graphics.Bitmap;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.data.TileType;

public class Creature {

	int direction = 0; // 0から7まで時計回り　スタートは0
	/**
	 * x and y stay at -1 until a setter or the full constructor sets them; the direction lookups
	 * treat them as tile indexes checked against the quest map size.
	 */
	int x = -1;
	int y = -1;
	/**
	 * Selects the image set in getBitmapWithStatus and, through isMonster, whether status
	 * durations are lengthened and whether abilities set the status here at once.
	 */
	TileType tip = TileType.None;
	protected String name = null;
	protected int hpMax = -1;
	protected int hp = -1;
	protected int atkShort = -1;
	protected int atkLong = -1;
	protected int def = -1;
	protected StatusEffect status = StatusEffect.ok;
	/**
	 * Turns left on the current status: completeMove lowers it, isCureStatus treats 0 or below as
	 * expired, and isMove uses its parity for slow.
	 */
	protected int cureCount = 0;


	/**
	 * Leaves the field defaults in place: position and stats -1, name null, status ok, tip None.
	 */
	public Creature() {

	}

	/**
	 *
	 */
	public void changeDirection() {
		// One step clockwise, wrapping so that 7 becomes 8 and then 0.
		this.direction++;
		if (this.direction > 7) {
			this.direction = 0;
		}
		GameLog.debug("direction = " + this.direction);
	}

	/**
	 *
	 * @param status
	 */
	public void changeStatus(StatusEffect status) {
		this.status = status;
		// The duration comes straight from the effect, without the monster multipliers that the
		// setX methods apply.
		this.cureCount = status.getCureCount();
	}

	/**
	 * クリーチャーにキャラクタの能力でステータスを変化させる.
	 *
	 * @param ability
	 * @return 変化させた行動の効果
	 */
	public Action changeStatusByAbility(Ability ability, String s) {
		Action action = null;

		// Any active status blocks a new one and null is returned at once; action also stays null
		// in the default case and when unequip or breakItem give no message, so callers must
		// handle null.
		if (this.status != StatusEffect.ok) {
			return action;
		}
		switch (ability) {
		case heal:
			// The amount comes from the player's hpMax whatever creature this is, with integer
			// division: hpMax 45 gives 1 + 45/20 = 1 + 2 = 3.
			int heal = 1 + (GameState.instance().getPlayer().hpMax / 20);
			action = new Action(
					GameConstants.ACT_MSG,
					GameConstants.ACT_DETAIL_CHANGE_STATUS,
					GameState.instance()
							.getActivity()
							.getString(R.string.quest_msg_0106,
									GameState.instance().getPlayer().getName(), heal), this, StatusEffect.heal);

			// The amount travels in num; hp is not changed by this method.
			action.num = heal;
			break;
		case statusdown:
			// Equipment guards count only when this creature's tip is the player; a guarded player
			// gets the blocked message instead of the stat loss.
			if (this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardAll()) {
				action = new Action(GameConstants.ACT_MSG,
						GameState.instance().getActivity().getString(R.string.quest_msg_0111));
			} else {
				// statusDown() only builds the message with a random amount in num; the stats
				// themselves are lowered only by statusDown(int).
				action = statusDown();
			}
			break;
		case unequip:
			if (this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardItem()) {
				action = new Action(GameConstants.ACT_MSG, GameState.instance().getActivity().getString(R.string.quest_msg_0110, s));
			} else {
				// Unequipping always acts on the player from GameState, whatever this creature is;
				// a null message leaves action null.
				String message = GameState.instance().getPlayer().unequip();

				if (message != null) {
					action = new Action(GameConstants.ACT_MSG, GameState.instance().getActivity()
							.getString(R.string.quest_msg_0108, message));
				}
			}
			break;
		case breakItem:
			if (this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardItem()) {
				action = new Action(GameConstants.ACT_MSG, GameState.instance().getActivity().getString(R.string.quest_msg_0109, s));
			} else {
				// Breaks an item from the shared inventory; as with unequip, a null message yields
				// no Action.
				String message = GameState.instance().getInventory().breakItem();

				if (message != null) {
					action = new Action(GameConstants.ACT_MSG, GameState.instance().getActivity()
							.getString(R.string.quest_msg_0107, message));
				}
			}
			break;
		case poison:
			if(this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardAll()) {
				action = new Action(
						GameConstants.ACT_MSG,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0111));
			} else {
				// The Action names this creature and carries StatusEffect.poison; only monsters
				// get the status set here, so for any other tip it exists only in the returned
				// Action.
				action = new Action(
						GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_CHANGE_STATUS,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0101, this.name), this,
						StatusEffect.poison);

				if (this.tip.isMonster()) {
					this.setPoison();
				}
			}
			break;
		case freeze:
			// Freeze and sleep are blocked by either the freeze-and-sleep guard or the all-round
			// guard, and both branches give the same message.
			if(this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardFreezeAndSleep()) {
				action = new Action(
						GameConstants.ACT_MSG,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0111));
			} else if(this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardAll()) {
				action = new Action(
						GameConstants.ACT_MSG,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0111));
			} else {
				action = new Action(
						GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_CHANGE_STATUS,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0100, this.name), this,
						StatusEffect.freeze);

				if (this.tip.isMonster()) {
					this.setFleeze();
				}
			}
			break;
		case sleep:
			if(this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardFreezeAndSleep()) {
				action = new Action(
						GameConstants.ACT_MSG,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0111));
			} else if(this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardAll()) {
				action = new Action(
						GameConstants.ACT_MSG,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0111));
			} else {

				action = new Action(
						GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_CHANGE_STATUS,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0102, this.name), this,
						StatusEffect.sleep);

				if (this.tip.isMonster()) {
					this.setSleep();
				}
			}
			break;
		case weakness:
			if(this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardAll()) {
				action = new Action(
						GameConstants.ACT_MSG,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0111));
			} else {
				action = new Action(
						GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_CHANGE_STATUS,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0103, this.name), this,
						StatusEffect.weakness);

				if (this.tip.isMonster()) {
					this.setWeakness();
				}
			}
			break;
		case confuse:
			if(this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardAll()) {
				action = new Action(
						GameConstants.ACT_MSG,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0111));
			} else {
				action = new Action(
						GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_CHANGE_STATUS,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0104, this.name), this,
						StatusEffect.confuse);

				if (this.tip.isMonster()) {
					this.setConfuse();
				}
			}
			break;
		case slow:
			if(this.getTip() == TileType.Player && GameState.instance().getPlayer().isEquipGuardAll()) {
				action = new Action(
						GameConstants.ACT_MSG,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0111));
			} else {
				action = new Action(
						GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_CHANGE_STATUS,
						GameState.instance().getActivity()
								.getString(R.string.quest_msg_0105, this.name), this,
						StatusEffect.slow);

				if (this.tip.isMonster()) {
					this.setSlow();
				}
			}
			break;
		// Acts on the player's hunger whatever this creature's tip is, while the message names
		// this creature.
		case hungry:
			// 防御装備を無視
			GameState.instance().getPlayer().hungryAtaccked();

			action = new Action(GameConstants.ACT_MSG,
					GameState.instance().getActivity().getString(R.string.quest_msg_0112, this.name));
			break;
		default:
			break;
		}
		return action;
	}

	/**
	 *
	 */
	public void completeMove() {
		// Counts down one turn per call while cureCount is not negative, so it can stop at -1,
		// which isCureStatus treats like 0.
		if (cureCount >= 0) {
			cureCount--;
		}
	}

	/**
	 * 回復します.
	 *
	 * @param point 回復するHP
	 */
	public void cure(int point) {
		// Adds the points and caps the result at hpMax: hp 18, hpMax 20 and cure(5) give 20.
		this.hp += point;
		if (this.hp > this.hpMax) {
			this.hp = this.hpMax;
		}
	}

	/**
	 * ステータスが回復します.
	 */
	public void cureStatus() {
		// Clears every status, seriousness included, unlike resetStatus.
		this.status = StatusEffect.ok;
		this.cureCount = 0;
	}

	/**
	 *
	 * @param damage
	 */
	public void damage(int damage) {

		// HP is floored at 0: hp 5 and damage 8 give 0, not -3.
		this.hp = this.hp - damage;
		if (this.hp <= 0) {
			this.hp = 0;
		}
	}

	/**
	 * 遠距離攻撃を返します.
	 * @return
	 */
	public int getAtkLong() {
		return this.atkLong;
	}

	public int getAtkLongWithStatus() {
		// Scales by the effect's attack percentage with integer division: if getEffectAttack()
		// returned 80, atkLong 15 would give 15*80/100 = 12.
		return this.atkLong * this.status.getEffectAttack() / 100;
	}

	/**
	 * 近距離攻撃を返します.
	 * @return
	 */
	public int getAtkShort() {
		return this.atkShort;
	}

	public int getAtkShortWithStatus() {
		// Same percentage scaling as getAtkLongWithStatus, applied to the short-range value.
		return this.atkShort * this.status.getEffectAttack() / 100;
	}


	public Bitmap getBitmapWithStatus() throws Exception {
		Bitmap image = null;
		// Each listed status has its own image in the tip's container; slow and any other status
		// fall through to the normal image.
		switch (status) {
		case confuse:
			image = ImageCache.instance().getImageContainer(this.tip).confuse();
			break;
		case freeze:
			image = ImageCache.instance().getImageContainer(this.tip).fleeze();
			break;
		case ok:
			image = ImageCache.instance().getImageContainer(this.tip).normal();
			break;
		case poison:
			image = ImageCache.instance().getImageContainer(this.tip).poison();
			break;
		case seriousness:
			image = ImageCache.instance().getImageContainer(this.tip).seriousness();
			break;
		case sleep:
			image = ImageCache.instance().getImageContainer(this.tip).sleep();
			break;
		case weakness:
			image = ImageCache.instance().getImageContainer(this.tip).weakness();
			break;
		default:
			image = ImageCache.instance().getImageContainer(this.tip).normal();
			break;
		}

		return image;
	}

	/**
	 * X,Y座標を返します<br>
	 * TiletypeをCoordinateに設定します。<br>
	 *
	 * @return
	 */
	public Coordinate getCoordinate() {
		// A new Coordinate is built on each call, so changing it does not move the creature.
		return new Coordinate(2, this.x, this.y);
	}

	/**
	 * 逆方向を取得します.<br>
	 *
	 * @return
	 */
	protected Coordinate getCoordinateBackDirection() {
		int x = this.x;
		int y = this.y;

		// Steps to the tile opposite the facing: facing 0 (north) moves to y+1, and facing 2
		// (east) moves to x-1.
		switch (this.direction) {
		case 0:
			// 南
			y = y + 1;
			break;
		case 1:
			// 南西
			x = x - 1;
			y = y + 1;
			break;
		case 2:
			// 西
			x = x - 1;
			break;
		case 3:
			// 北西
			x = x - 1;
			y = y - 1;
			break;
		case 4:
			// 北
			y = y - 1;
			break;
		case 5:
			// 北東
			x = x + 1;
			y = y - 1;
			break;
		case 6:
			// 東
			x = x + 1;
			break;
		case 7:
			// 南東
			x = x + 1;
			y = y + 1;
			break;
		default:
			// 現状ではありえない
			break;
		}

		int mapX = GameState.instance().getQuestMap().getMapX();
		int mapY = GameState.instance().getQuestMap().getMapY();
		// MAP外参照時のエラーチェック
		if (x >= mapX || x < 0 || y >= mapY || y < 0) {
			// Both axes revert together, so a diagonal step that leaves the map on one axis is
			// cancelled entirely and the creature's own tile is returned.
			x = this.x;
			y = this.y;
		}

		return new Coordinate(0, x, y);
	}

	protected Coordinate getCoordinateDirection() {
		return getCoordinateDirection(this.direction);
	}

	public int getCureCount() {
		return this.cureCount;
	}

	/**
	 * 防御力を取得する.
	 *
	 * @return 防御力
	 */
	public int getDef() {
		return this.def;
	}

	public int getDefWithStatus() {
		// Defence scales by the effect's defence percentage in the same way as the attack getters.
		return this.def * this.status.getEffectDefence() / 100;
	}

	/**
	 * 向きを返します
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * HPを取得する.
	 *
	 * @return 現在のHP
	 */
	public int getHp() {
		return hp;
	}

	/**
	 * 最大HPを取得する.
	 *
	 * @return	最大HP
	 */
	public int getHpMax() {
		return hpMax;
	}

	/**
	 * 名前を取得します
	 * @return
	 */
	public String getName() {

		String ret = name;
		try {
			// Only the ru_RU locale passes the name through GameUtil.toZenkaku; any exception
			// raised there falls back to the stored name and is logged.
			if (GameState.instance().getLocale().toString().equals("ru_RU")) {
				ret = GameUtil.toZenkaku(name);
			}

		} catch (Exception e) {
			ret = name;
			GameLog.error(e.getMessage());
		}

		return ret;

	}

	/**
	 *
	 * @return
	 */
	public StatusEffect getStatus() {
		return this.status;
	}

	/**
	 * TileTypeを返します.
	 *
	 * @return
	 */
	public TileType getTip() {
		return tip;
	}

	/**
	 * X座標を返します.
	 * @return
	 */
	public int getX() {
		return this.x;
	}

	/**
	 * y座標を返します.
	 *
	 * @return
	 */
	public int getY() {
		return this.y;
	}

	public boolean isCureStatus() {
		// True only when the turns have run out and some status is still set: poison with
		// cureCount 0 gives true, and ok with cureCount 0 gives false.
		if (this.cureCount <= 0 && this.status != StatusEffect.ok) {
			return true;
		}
		return false;
	}


	/**
	 * ステータスに応じて行動可能か判定する.
	 *
	 * @return 実行可能な場合 {@code true}<br>
	 * 実行不可能な場合 {@code false}<br>
	 */
	public boolean isMove() {
		boolean ret = true;

		switch (this.status) {
		case freeze:
		case sleep:
			ret = false;
			break;
		case slow:
			// 2ターンに１回行動するため
			if (this.cureCount % 2 != 0) {
				ret = false;
			}
			break;
		default:
			break;
		}

		return ret;
	}

	/**
	 * ステータス(悪い方)をリセットを行う.<br>
	 */
	public void resetStatus() {
		// Seriousness is downgraded to weakness with a fresh weakness duration instead of being
		// cleared; every other status returns to ok.
		if (status == StatusEffect.seriousness){
			setWeakness();
		} else {
			this.status = StatusEffect.ok;
			this.cureCount = 0;
		}
	}

	/**
	 * 遠距離攻撃を設定します.
	 *
	 * @param atkLong
	 */
	public void setAtkLong(int atkLong) {
		this.atkLong = atkLong;
	}

	/**
	 * 近距離攻撃を設定します.
	 *
	 * @param atkShort
	 */
	public void setAtkShort(int atkShort) {
		this.atkShort = atkShort;
	}

	/**
	 *
	 */
	public void setConfuse() {
		this.status = StatusEffect.confuse;
		// 10 turns, doubled to 20 for monsters.
		this.cureCount = 10;
		if (tip.isMonster()) {
			this.cureCount = this.cureCount * 2;
		}
	}

	/**
	 *
	 * @param cureCount
	 */
	public void setCureCount(int cureCount) {
		this.cureCount = cureCount;
	}

	/**
	 * 防御力を設定する.
	 *
	 * @param def 防御力
	 */
	public void setDef(int def) {
		this.def = def;
	}

	/**
	 * 向きを設定します.
	 * @param dir
	 */
	public void setDirection(int dir) {
		// No range check is made: any value outside 0–7 makes the direction lookups return the
		// current tile, and a value above 7 resets to 0 on the next changeDirection.
		this.direction = dir;
	}

	/**
	 */
	public void setFleeze() {
		this.status = StatusEffect.freeze;
		// 4 turns, doubled to 8 for monsters.
		this.cureCount = 4;
		if (tip.isMonster()) {
			this.cureCount = this.cureCount * 2;
		}
	}

	/**
	 * HPを設定する.
	 *
	 * @param hp HP
	 */
	public void setHp(int hp){
		this.hp = hp;
	}

	/**
	 *
	 * @param hpMax
	 */
	public void setHpMax(int hpMax) {
		this.hpMax = hpMax;
	}

	/**
	 * 名前を設定します.
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 *
	 */
	public void setPoison() {
		this.status = StatusEffect.poison;
		this.cureCount = 10;
		if (tip.isMonster()) {
			// 10 turns, quadrupled to 40 for monsters, which is the longest monster duration here.
			this.cureCount = this.cureCount * 4;
		}
	}

	/**
	 *
	 */
	public void setSeriousness() {
		this.status = StatusEffect.seriousness;
		// A fixed 20 turns, with no monster multiplier.
		this.cureCount = 20;
	}

	/**
	 *
	 */
	public void setSleep() {
		this.status = StatusEffect.sleep;
		this.cureCount = 4;
		// 4 turns, tripled to 12 for monsters.
		if (tip.isMonster()) {
			this.cureCount = this.cureCount * 3;
		}
	}

	/**
	 *
	 */
	public void setSlow() {
		this.status = StatusEffect.slow;
		this.cureCount = 10;
		if (tip.isMonster()) {
			this.cureCount = this.cureCount * 2;
		}
	}

	/**
	 *
	 * @param status
	 */
	public void setStatus(StatusEffect status) {
		// Leaves cureCount unchanged, unlike changeStatus and the setX methods.
		this.status = status;
	}

	/**
	 *
	 */
	public void setWeakness() {
		this.status = StatusEffect.weakness;
		this.cureCount = 10;
		if (tip.isMonster()) {
			// 10 turns, tripled to 30 for monsters; resetStatus also uses this when it downgrades
			// seriousness.
			this.cureCount = this.cureCount * 3;
		}
	}

	/**
	 * x座標を設定します.
	 *
	 * @param x
	 */
	public void setX(int x) {
		this.x = x;
	}

	/**
	 * y座標を設定します.
	 *
	 * @param y
	 */
	public void setY(int y) {
		this.y = y;
	}

	public Action statusDown() {

		// The amount is one more than GameUtil.getRandomNumZeroStart(3); the message names the
		// player, and no stats change here.
		int value = GameUtil.getRandomNumZeroStart(3) + 1;
		Action ret = new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_STATUS_DOWN,
				GameState.instance().getActivity().getString(R.string.quest_msg_0204, GameState.instance().getPlayer().getName(), value));
		ret.num = value;
		return ret;
	}

	/**
	 * 防御を重視します.
	 * @param value 増大値.
	 */
	public void statusUpDefence(int value) {
		this.def += value;
	}

	/**
	 * ヒットポイントを重視します.
	 *
	 * @param value 増大値.
	 */
	public void statusUpHitPoint(int value) {
		// Raises only the maximum; the current hp is left for cure to fill.
		this.hpMax += value;
	}

	/**
	 * 遠距離攻撃を重視します.
	 *
	 * @param value 増大値.
	 */
	public void statusUpLongRangeAttack(int value) {
		this.atkLong += value;
	}

	/**
	 * 近距離攻撃を重視します.
	 *
	 * @param value 増大値.
	 */
	public void statusUpShortRangeAttack(int value) {
		this.atkShort += value;
	}

	/**
	 * 方向を指定して座標を取得します.<br>
	 * TiletypeをCoordinateに設定します。<br>
	 *
	 * @param direction
	 * @return
	 */
	protected Coordinate getCoordinateDirection(int direction) {
		int x = this.x;
		int y = this.y;

		// 0 is north, with y decreasing, and the steps go clockwise: facing 3 from (4,4) gives
		// (5,5).
		switch (direction) {
		case 0:
			// 北
			y = y - 1;
			break;
		case 1:
			// 北東
			x = x + 1;
			y = y - 1;
			break;
		case 2:
			// 東
			x = x + 1;
			break;
		case 3:
			// 南東
			x = x + 1;
			y = y + 1;
			break;
		case 4:
			// 南
			y = y + 1;
			break;
		case 5:
			// 南西
			x = x - 1;
			y = y + 1;
			break;
		case 6:
			// 西
			x = x - 1;
			break;
		case 7:
			// 北西
			x = x - 1;
			y = y - 1;
			break;
		default:
			// 現状ではありえない
			break;
		}

		int mapX = GameState.instance().getQuestMap().getMapX();
		int mapY = GameState.instance().getQuestMap().getMapY();
		// MAP外参照時のエラーチェック
		if (x >= mapX || x < 0 || y >= mapY || y < 0) {
			// A step off the map returns the creature's own tile, so callers see no movement
			// rather than an out-of-range coordinate.
			x = this.x;
			y = this.y;
		}

		return new Coordinate(0, x, y);
	}


	/**
	 * 対象のキャラクターが、プレイヤーのどの方向にいるのか返します.<br>
	 *
	 * @param from プレイヤーからみた対象のキャラクター
	 * @return
	 * 0: N
	 * 1: NE
	 * 2: E
	 * 3: SE
	 * 4: S
	 * 5: SW
	 * 6: W
	 * 7: NW
	 */
	public int getDirection(Coordinate from) {

		// ret starts at 0, so an offset of (0,0) returns 0 (north) after an error is logged.
		int ret = 0;

		// from is read as an offset, not a map position; the sign on each axis picks the
		// direction, so (2,-1) gives 1 (NE) and (-3,0) gives 6 (W).
		int moveX = from.x;
		int moveY = from.y;

		if (moveX > 0 && moveY > 0) {
			// SE
			ret = 3;
		} else if (moveX > 0 && moveY == 0) {
			// E
			ret = 2;
		} else if (moveX > 0 && moveY < 0) {
			// NE
			ret = 1;
		} else if (moveX == 0 && moveY > 0) {
			// S
			ret = 4;
		} else if (moveX == 0 && moveY == 0) {
			// 同じ位置のため起き得ない
			GameLog.error("プレイヤーとモンスターの座標が同一です");
		} else if (moveX == 0 && moveY < 0) {
			// 北
			ret = 0;
		} else if (moveX < 0 && moveY > 0) {
			// SW
			ret = 5;
		} else if (moveX < 0 && moveY == 0) {
			// 西
			ret = 6;
		} else if (moveX < 0 && moveY < 0) {
			// NW
			ret = 7;
		}

		return ret;

	}

	/**
	 *
	 * @param value
	 */
	public void statusDown(int value) {
		// All five stats drop by the same value before clamping.
		this.hpMax -= value;
		this.hp -= value;
		this.atkShort -= value;
		this.atkLong -= value;
		this.def -= value;

		// The clamps keep hpMax at 5 or more and hp, both attacks and defence at 1 or more: value
		// 3 on def 2 gives -1, which is raised to 1.
		if (this.hpMax < 5) {
			this.hpMax = 5;
		}
		if (this.hp <= 0) {
			this.hp = 1;
		}
		if (this.atkShort < 1) {
			this.atkShort = 1;
		}
		if (this.atkLong < 1) {
			this.atkLong = 1;
		}
		if (this.def < 1) {
			this.def = 1;
		}

	}

	/**
	 * 方向を指定して座標を取得します.<br>
	 * TiletypeをCoordinateに設定します。<br>
	 *
	 * @param coordinate
	 * @param direction
	 * @return
	 */
	protected Coordinate getCoordinateDirection(Coordinate coordinate, int direction) {
		// Uses the same step table as getCoordinateDirection(int) but starts from any coordinate
		// and has no map-bounds check, so (0,0) facing 7 gives (-1,-1).
		int x = coordinate.x;
		int y = coordinate.y;

		switch (direction) {
		case 0:
			// 北
			y = y - 1;
			break;
		case 1:
			// 北東
			x = x + 1;
			y = y - 1;
			break;
		case 2:
			// 東
			x = x + 1;
			break;
		case 3:
			// 南東
			x = x + 1;
			y = y + 1;
			break;
		case 4:
			// 南
			y = y + 1;
			break;
		case 5:
			// 南西
			x = x - 1;
			y = y + 1;
			break;
		case 6:
			// 西
			x = x - 1;
			break;
		case 7:
			// 北西
			x = x - 1;
			y = y - 1;
			break;
		default:
			// 現状ではありえない
			break;
		}

		return new Coordinate(0, x, y);
	}

	/**
	 *
	 * @param direction
	 * @param x
	 * @param y
	 * @param tip
	 * @param name
	 * @param hpMax
	 * @param hp
	 * @param atkShort
	 * @param atkLong
	 * @param def
	 * @param status
	 */
	public Creature(int direction, int x, int y, TileType tip, String name, int hpMax, int hp, int atkShort,
			int atkLong, int def, StatusEffect status) {
		// cureCount is not a parameter and stays 0, so a status passed here counts as expired for
		// isCureStatus until a duration is set.
		this.direction = direction;
		this.x = x;
		this.y = y;
		this.tip = tip;
		this.name = name;
		this.hpMax = hpMax;
		this.hp = hp;
		this.atkShort = atkShort;
		this.atkLong = atkLong;
		this.def = def;
		this.status = status;


	}
}
