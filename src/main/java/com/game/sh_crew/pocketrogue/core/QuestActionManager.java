/*
 * Runs the turn loop of a dungeon quest. action() resolves the player's chosen PlayerAction, then
 * lets each monster that can act attack, breathe or queue a move, and records the outcomes as
 * Action objects in actionList. actionOnce() later walks the action list held by GameState's quest
 * and applies the deferred effects: damage to the player, monster removal, status changes and
 * menus. It starts draw and message tasks and stops after the first message or animation, so the
 * screen advances one step per call. The menu methods move cursors stored in GameState and redraw
 * through QuestDrawTask. Shop, stairs and continue-with-ads choices are carried out by reward(),
 * executeStairs() and executeContinueWithAds().
 */
package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;
import android.content.Context;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.data.LibraryDao;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.QuestDto;
import com.game.sh_crew.pocketrogue.data.TileType;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;
import com.game.sh_crew.pocketrogue.levels.TwinRoomVault;
import com.game.sh_crew.pocketrogue.loot.ActionFactory;
import com.game.sh_crew.pocketrogue.loot.DialogMessages;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QuestActionManager {
	/**
	 * The command that action() carries out. It is set from outside or by executeItem(), and it is
	 * not reset after a turn.
	 */
	private PlayerAction playerAction = PlayerAction.none;
	
	/**
	 * Queue of pending Action objects. The combat, item and menu code appends to it, actionOnce()
	 * removes entries as it processes them, and executeStairs() and executeContinueWithAds() wait
	 * until it is empty.
	 */
	private List<Action> actionList = new ArrayList<>();
	
	/**
	 * Set by the move branch of action() when the player lands on a special tile. It is cleared at
	 * the end of the same action() call, once the matching menu action has been queued; isHint,
	 * isShop, isPerson, isTutorial and isItem work the same way.
	 */
	private boolean isStairs = false;
	
	private boolean isHint = false;
	
	private boolean isTrap = false;
	
	private boolean isShop = false;
	
	private boolean isPerson = false;
	
	private boolean isTutorial = false;
	
	private boolean isItem = false;
	
	/**
	 * True once the player has actually stepped this turn. It is reset after the monster actions
	 * are queued.
	 */
	private boolean isPlayerActionMove = false;
	
	/**
	 * Inventory item targeted by the current item command. executeItem() sets it just before
	 * action() and sets it back to null right after, so outside that window it is null.
	 */
	private InventoryItem selectItem = null;
	
	/**
	 * Whether the hint-tile bonus has already been granted on this floor. executeStairs() resets
	 * it when the player descends.
	 */
	private boolean movedHintNowFloor = false;

	public void setPlayerAction(PlayerAction playerAction) {
		this.playerAction = playerAction;
	}

	public void setMovedHintNowFloor(boolean movedHintNowFloor) {
		this.movedHintNowFloor = movedHintNowFloor;
	}

	/**
	 * Only logs the call; the manager keeps no state that needs setting up.
	 */
	public void init() {
		GameLog.called();
	}

	/**
	 * Plays one full turn: the player's action first, then the monster phase, then any
	 * tile-triggered menu. The queued actions are then processed through actionOnce(). Attack
	 * helpers called here add to actionList directly, while monster actions are gathered in local
	 * lists and appended after the loop.
	 */
	public void action() throws Exception {
		Adventurer player = GameState.instance().getPlayer();
		
		// Holds an item built from the map when the player steps onto an item tile. It is non-null
		// only in that branch and is used later under isItem.
		InventoryItem getSelectItem = null;
		// When the player cannot act this turn, the player's command is skipped, but the monster
		// phase below still runs.
		if (GameState.instance().getPlayer().isMove()) {
			switch (playerAction) {
			// Turning is free: it redraws the compass and returns before the monster phase, so no
			// monster acts and no draw task is started.
			case compas:
				changeDirection();
				return;
				
			case move:
				// move() reports whether the step is possible. If it is not, the player attacks
				// whatever is in front instead, which also finds hidden doors and traps.
				if (GameState.instance().getQuestMap().move(player)) {
					isPlayerActionMove = true;
					GameState.instance().getQuestMap().executeMove(player);
					
					// The tile checks form an else-if chain, so one tile feature is handled per
					// step, with stairs taking priority over items, hints, traps, shops, persons
					// and tutorials.
					if (GameState.instance().getQuestMap().isStairs(player)) {
						new QuestMusicTask(SoundId.Notice).execute();
						isStairs = true;
						GameState.instance().getActivity().setRepeating(false);
					}
					else if (GameState.instance().getQuestMap().isItems(player)) {
						isItem = true;
						GameLog.debug("アイテムを取得します");
						// The item is built now from the id string stored on the map. Putting it
						// in the inventory waits for the isItem handling below, so a full
						// inventory can be reported instead.
						ItemKind itemKind = ItemKind.fromString(GameState.instance().getQuestMap().getItemIdString(player));
						getSelectItem = ItemSpawner.getInstance().createItem(itemKind);
						GameState.instance().getActivity().setRepeating(false);
					}
					else if (GameState.instance().getQuestMap().isHint(player)) {
						isHint = true;
						GameState.instance().getActivity().setRepeating(false);
					}
					else if (GameState.instance().getQuestMap().isTrap(player)) {
						// A trap fires only when the player's status is ok; with any other status
						// the player walks over it unaffected.
						if (player.getStatus() == StatusEffect.ok) {
							trap();
						}
						GameState.instance().getActivity().setRepeating(false);
					}
					else if (GameState.instance().getQuestMap().isShop(player)) {
						new QuestMusicTask(SoundId.Shop).execute();
						isShop = true;
						GameState.instance().getActivity().setRepeating(false);
					}
					else if (GameState.instance().getQuestMap().isPerson(player)) {
						isPerson = true;
						GameState.instance().getActivity().setRepeating(false);
					}
					else if (GameState.instance().getQuestMap().isTutorial(player)) {
						isTutorial = true;
						GameState.instance().getActivity().setRepeating(false);
					}
					
				} else {
					// 何かに衝突しました。
					this.attackShortRange();
					GameState.instance().getActivity().setRepeating(false);
				}
				
				// Redrawn after every move attempt, whether the player stepped or attacked.
				GameState.instance().getQuestViewController().drawCompas();
				break;
			case attackShortRange:
				this.attackShortRange();
				break;
			case attackLongRange:
				// 炎を吐くクリーチャーの場合は、前方５マス有効
				if (player.getStatus() == StatusEffect.dragon) {
					// With dragon status, the long-range command becomes a breath. The damage
					// value that attackBreath returns is ignored here, because its actions are
					// already in actionList.
					attackBreath(player);
				} else {
					this.attackLongRange();
				}
				break;
			case throwItem:
				// selectItem is non-null in this and the following item cases only when the turn
				// was started by executeItem().
				throwItem(selectItem);
				break;
				
			case dumpItem:
				dumpItem(selectItem);
				break;
				
			case changeItem:
				changeItem(selectItem);
				break;
				
			case setEquip:
				setEquip(selectItem);
				break;
				
			case removeEquip:
				removeEquip(selectItem);
				break;
				
			case drink:
				drink(selectItem);
				break;
				
			case eat:
				eat(selectItem);
				break;
				
			case read:
				read(selectItem);
				break;
			}
		}
		
		// Called whether or not the player was allowed to act.
		GameState.instance().getPlayer().completeMove();
		
		// モンスター処理
		GameLog.debug("MonsterMapSize=" + GameState.instance().getQuestMap().getMonsterMap().size());
		// Monster results are split so that all attacks are queued before any movement animations.
		List<Action> moveActions = new ArrayList<>();
		List<Action> attackActions = new ArrayList<>();
		
		// Monsters already at zero hp but still in the map are skipped further down; they stay in
		// the map until their ACT_KILL_MONSTER action is processed by actionOnce().
		for (Map.Entry<Integer, FloorMonster> e:GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
			
			if (e.getValue().isMove()) {
				GameLog.info("モンスターの行動. charactor=" + e.getValue().name);
				
				if (e.getValue().hp <= 0) {
					GameLog.info(e.getValue().name + "はすでに死亡しています");
					continue;
				}
				
				// A non-null result is treated as the player being within reach, and the monster
				// makes a melee attack.
				Coordinate coordinate = e.getValue().findPlayerCoordinate();
				if (coordinate != null) {
					GameLog.debug(e.getValue().name + "の周囲にプレイヤーがいます");
					GameState.instance().getActivity().setRepeating(false);
					// attack
					List<Action> monsterActions = new ArrayList<Action>();
					// モンスター攻撃アクション
					
					e.getValue().calcDirectionChase();
					
					// By the file's own comments, getRandomNumZeroStart(n) gives 0 to n-1, so the
					// base damage is 1 to 3. The positive part of attack minus defense is added to
					// it. Example: attack 12 against defense 8 gives 4 + 1..3 = 5..7; when attack
					// does not exceed defense, the damage stays 1..3.
					int damage = GameUtil.getRandomNumZeroStart(3) + 1;
					if (e.getValue().getAtkShortWithStatus() - player.getDefWithStatus() > 0) {
						damage += e.getValue().getAtkShortWithStatus() - player.getDefWithStatus();
					}
					
					// 即死
					if (e.getValue().getAbility() == Ability.death && GameUtil.getRandomNumZeroStart(100) < 10) {
						// A monster with the death ability replaces the damage with 999 on a roll
						// under 10 out of 100.
						damage = 999; 
					}
					
					Action action = null;
					// ノックバック
					if (e.getValue().getAbility() == Ability.knockback && GameUtil.getRandomNumZeroStart(100) < 50) {
						// ノックバック
						Coordinate knockBackCoordinate = this.knockback(e.getValue(), player);
						if (knockBackCoordinate == null) {
							// ノックバック防止
							// プレイヤーが移動できない時
							action = new Action(GameConstants.ACT_MSG_AND_ANIME,
									GameConstants.ACT_DETAIL_ATK_TO_PLAYER,
									GameState.instance().getActivity().getString(R.string.quest_msg_0001, e.getValue().getName(), player.getName(), damage),
									e.getValue().getCoordinateDirection(),
									e.getValue().getCoordinate(), e.getValue().getBitmapWithStatus(), e.getValue());
						
						} else {

							// プレイヤーが移動できる時
							damage = damage * 12 / 10;
							// The damage has just been raised by 20% with integer math before the
							// message is built, for example 7 * 12 / 10 = 8.
							action = new Action(GameConstants.ACT_MSG_AND_ANIME,
												GameConstants.ACT_DETAIL_ATK_TO_PLAYER_WITH_KNOCKBACK,
												GameState.instance().getActivity().getString(R.string.quest_msg_0001, e.getValue().getName(), player.getName(), damage),
												e.getValue().getCoordinateDirection(),
												e.getValue().getCoordinate(), e.getValue().getBitmapWithStatus(), e.getValue(),
												knockBackCoordinate);	
						}
						
					} else {
						// 通常攻撃
						action = new Action(GameConstants.ACT_MSG_AND_ANIME,
								GameConstants.ACT_DETAIL_ATK_TO_PLAYER,
								GameState.instance().getActivity().getString(R.string.quest_msg_0001, e.getValue().getName(), player.getName(), damage),
								e.getValue().getCoordinateDirection(),
								e.getValue().getCoordinate(), e.getValue().getBitmapWithStatus(), e.getValue());
					}	

					// The player's hp is not reduced here. actionOnce() applies action.num when it
					// processes an ATK_TO_PLAYER detail, so the hp drop lines up with the
					// animation.
					action.num = damage;
					
					// Heavy hit sound when the damage exceeds a third of the player's max hp. With
					// hpMax 30, damage of 11 or more counts as heavy.
					if (GameState.instance().getPlayer().getHpMax()/3 < damage) {
						action.str = SoundId.AttackToPlayerHeavy.getFilename();
					} else {
						action.str = SoundId.AttackToPlayerLight.getFilename();
					}
					monsterActions.add(action);
					
					// 通常攻撃時、特殊効果を与える
					if (GameUtil.getRandomNumZeroStart(100) < 50) {
						// Half of the melee hits also try to inflict the monster's ability on the
						// player. changeStatusByAbility may return null, and then nothing extra is
						// queued.
						action = player.changeStatusByAbility(e.getValue().getAbility(), e.getValue().getName());
						if (action != null) {
							monsterActions.add(action);
						}
					}
					
					for (Action a:monsterActions) {
						attackActions.add(a);
					}
						
					// The hp check uses hp minus damage because the damage has not been applied
					// yet. A lethal hit queues the defeat message plus either a continue-with-ads
					// offer or a restart.
					if (player.hp - damage <= 0) {
						attackActions.add(new Action(GameConstants.ACT_MSG,
								GameConstants.ACT_DETAIL_ATK_TO_PLAYER_AND_KILL, GameState.instance().getActivity().getString(R.string.quest_msg_0020,
										player.name)));
						// Records the killer's tile. On restart, actionOnce() uses it for
						// LibraryDao.markLost, and continuing with an ad clears it.
						GameState.instance().getScore().setKillMonster(e.getValue().getTip());
						
						// 広告で継続していない、フロアが５階以上、広告準備済みの場合、広告表示、そうでない場合、ゲームオーバー
						GameLog.info("floor=" + GameState.instance().getFloorCount() + ", isAdContinued=" + GameState.instance().isAdContinued());
						// The ad continue is offered from floor 5 onward, once per run
						// (isAdContinued), and only if an ad has been loaded.
						if (GameState.instance().getFloorCount() >= 5 && !GameState.instance().isAdContinued() && AdManager.getInstance().isPreparedAd()) {
							// ContinueAds
							attackActions.add(new Action(GameConstants.ACT_CONTINUE_WITH_ADS));
						} else {
							attackActions.add(new Action(GameConstants.ACT_RESTART));
						}
					}
				} else if (e.getValue().getAbility() == Ability.breath) {
					// Monsters with the breath ability that are not next to the player try to
					// breathe along their facing direction. attackBreath adds its actions to
					// actionList straight away, so they come before the melee attacks gathered in
					// attackActions. A negative return means no damage was computed: either no
					// target, or the player's accessory blocked the breath. In that case the
					// monster is queued to move.
					int damage = this.attackBreath(e.getValue());
					if (damage < 0 ){
						GameLog.debug(e.getValue().name + "の周囲にプレイヤーがいないので移動します");
						moveActions.add(new Action(GameConstants.ACT_ANIME,
											GameConstants.ACT_DETAIL_MOVE_MONSTER,
											"",
											e.getValue()));
						
					} else {
						GameState.instance().getActivity().setRepeating(false);
						// Same lethal check as for melee. The breath damage itself is applied
						// later by actionOnce() from the action's num.
						if (player.hp - damage <= 0) {
							attackActions.add(new Action(GameConstants.ACT_MSG,
									GameConstants.ACT_DETAIL_ATK_TO_PLAYER_AND_KILL, GameState.instance().getActivity().getString(R.string.quest_msg_0020,
											player.name)));
							GameState.instance().getScore().setKillMonster(e.getValue().getTip());
							
							// 広告で継続していない、フロアが５階以上、広告準備済みの場合、広告表示、そうでない場合、ゲームオーバー
							GameLog.info("floor=" + GameState.instance().getFloorCount() + ", isAdContinued=" + GameState.instance().isAdContinued());
							if (GameState.instance().getFloorCount() >= 5 && !GameState.instance().isAdContinued() && AdManager.getInstance().isPreparedAd()) {
								// ContinueAds
								attackActions.add(new Action(GameConstants.ACT_CONTINUE_WITH_ADS));
							} else {
								attackActions.add(new Action(GameConstants.ACT_RESTART));
							}
						}
					}
				} else {
					GameLog.debug(e.getValue().name + "の周囲にプレイヤーがいないので移動します");
					moveActions.add(new Action(GameConstants.ACT_ANIME,
							GameConstants.ACT_DETAIL_MOVE_MONSTER,
							"",
							e.getValue()));					
				}
			}
			
			// Reached by monsters that did not act this turn as well as by those that did; only
			// monsters skipped as already dead miss this call.
			e.getValue().completeMove();
		}
		
		// アクションリストへの登録処理
		if (isPlayerActionMove) {
			// Attacks are placed ahead of monster moves in the queue.
			for (Action a:attackActions) {
				actionList.add(a);
			}
			
			for (Action a:moveActions) {
				actionList.add(a);
			}			
		} else {
			for (Action a:attackActions) {
				actionList.add(a);
			}
					
			for (Action a:moveActions) {
				actionList.add(a);
			}
		}
		isPlayerActionMove = false;
		
		// 空メッセージ表示
		if (!actionList.isEmpty()) {
			// 最後のモンスター移動時
			if (actionList.get(actionList.size() - 1).actionDetail == GameConstants.ACT_DETAIL_MOVE_MONSTER) {
				// 最後のモンスター移動の際は、空メッセージ表示は登録しない
				GameLog.debug("最後のモンスター移動のため、空メッセージ表示は登録しません");
				
			} else if (isStairs) {
				// 階段メニュー表示の際も、空メッセージ表示は登録しない
				GameLog.debug("階段メニュー表示のため、空メッセージ表示は登録しません");

			} else if (this.selectItem != null && actionList.get(actionList.size() - 1).actionDetail == GameConstants.ACT_DETAIL_THROW_AND_DROP_ITEM) {
				// A thrown item landing on the floor stays the last queued action, with no blank
				// message after it. selectItem is non-null only inside executeItem().
				GameLog.debug("投げたアイテムが地面に落ちます");
				
			} else {
				// In the remaining cases a single-space message is queued after the turn's
				// actions.
				actionList.add(new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_BLANK_MSG, " "));
			}
		}
		
		// cure status
		if (player.isCureStatus()) {
			
			// The cure itself is deferred: actionOnce() calls resetStatus() when it reaches the
			// ACT_DETAIL_CURE_STATUS message. Only the message text differs for the serious
			// status.
			if (player.getStatus() == StatusEffect.seriousness) {
				// 深刻な呪いから解放
				actionList.add(new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_CURE_STATUS,
						GameState.instance().getActivity().getString(R.string.quest_msg_0103,
								player.getName())));
			} else {
				actionList.add(new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_CURE_STATUS,
						GameState.instance().getActivity().getString(R.string.quest_msg_0015,
					player.getName())));
			}

			actionList.add(new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_BLANK_MSG, " "));
			
		}
		
		// The flags come from one branch of the tile else-if chain, so at most one of these menus
		// opens per turn. The display status is switched now, before the menu action itself is
		// processed.
		if (isStairs) {
			isStairs = false;
			GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_STAIRS_MENU);
			actionList.add(new Action(GameConstants.ACT_OPEN_STAIRS_MENU));
			
		} else if (isHint) {
			isHint = false;
			GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_HINT);
			actionList.add(new Action(GameConstants.ACT_OPEN_HINT_MENU));
			
			if (!movedHintNowFloor) {
				// 最初の一回だけ、HPと満腹度が回復する
				player.cure(player.getHpMax() * 10/100);
				// The bonus is given the first time a hint tile is reached on a floor: 10% of max
				// hp (hpMax 45 heals 4) and 500 satiety. Then the flag is set.
				player.eatFood(500);
				movedHintNowFloor = true;
			}
			
		} else if (isItem) {
			isItem = false;
			// With a full inventory the item stays on the map and the message names it.
			// getSelectItem is non-null here because isItem is set only in the branch that creates
			// it.
			if (GameState.instance().getInventory().isFullItems()) {
				actionList.add(new Action(GameConstants.ACT_MSG,
						GameState.instance().getActivity().getString(R.string.quest_msg_0004, getSelectItem.getMstItem().getName())));

				actionList.add(new Action(GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_BLANK_MSG, " "));
			}
			else {
				pickUpItem(getSelectItem, player);
			}

		} else if (isShop) {
			isShop = false;
			Action action = new Action(GameConstants.ACT_OPEN_SHOP_MENU);
			// action.num tells drawShopButton, via actionOnce(), whether an ad is ready (1) or not
			// (0). When none is ready, a reload is started.
			if (AdManager.getInstance().isPreparedAd()) {
				action.num = 1;
			} else {
				AdManager.getInstance().reload();
				action.num = 0;
			}
			actionList.add(action);

		} else if (isPerson) {
			isPerson = false;
			Action action = new Action(GameConstants.ACT_OPEN_PERSON_MENU);
			// The dialogue comes from DialogMessages, keyed by the symbol of the person tile under
			// the player. The tutorial branch below uses the same lookup with getTutorial.
			action.msg = DialogMessages.getInstance().getMessage(GameState.instance().getQuestMap().getPersonTip(player).getSymbol());
			actionList.add(action);

		} else if (isTutorial) {
			isTutorial = false;
			Action action = new Action(GameConstants.ACT_OPEN_PERSON_MENU);
			action.msg = DialogMessages.getInstance().getTutorial(GameState.instance().getQuestMap().getPersonTip(player).getSymbol());
			actionList.add(action);
		}

		// 回復したモンスターは状態解除
		for (Map.Entry<Integer, FloorMonster> e:GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
			// Monsters whose status has run out are reset once the turn's actions are queued.
			if (e.getValue().isCureStatus()) {
				e.getValue().resetStatus();
			}
		}
		
		// 描画処理
		new QuestDrawTask().execute();
		// Starts a redraw and immediately processes the queue up to the first message or
		// animation.
		actionOnce();
	}
	
	/**
	 * Opens the inventory menu without moving its cursor.
	 */
	public void openMenu() throws Exception {
		GameLog.called();
		
		GameState.instance().getQuestViewController().drawStatusButton();
		QuestDrawTask task = new QuestDrawTask();
		task.setAction(new Action(GameConstants.ACT_OPEN_MENU));
		task.execute();
	}
	
	/**
	 * Key codes 2 and 6 are ignored; other codes outside 0 and 4 also do nothing. Key 0 steps the
	 * inventory cursor back and key 4 steps it forward, both wrapping around. With 5 items, key 0
	 * at cursor 0 jumps to 4, and key 4 at cursor 4 returns to 0.
	 */
	public void moveCursor(int keyCode) throws Exception {
		GameLog.called();
		if (keyCode == 2) {
		} else if (keyCode == 6) {
		} else if (keyCode == 0 || keyCode == 4) {
			int cursor = GameState.instance().getInventory().getCursor();
			GameLog.debug("current=" + cursor);
			
			int last = GameState.instance().getInventory().getItemList().size() - 1;
			if (cursor == 0 && keyCode == 0) {
				GameState.instance().getInventory().setCursor(last);
				
			} else if (cursor == last && keyCode == 4) {
				GameState.instance().getInventory().setCursor(0);
				
			} else if (keyCode == 0) {
				GameState.instance().getInventory().setCursor(cursor -1);
				
			} else if (keyCode == 4) {
				GameState.instance().getInventory().setCursor(cursor +1);
				
			} else {
				throw new Exception("内部エラー");
			}
			
			QuestDrawTask task = new QuestDrawTask();
			task.setAction(new Action(GameConstants.ACT_OPEN_MENU));
			task.execute();
		}
	}
	
	/**
	 * The continue-with-ads menu has two entries (0 and 1). Key 0 and key 4 both toggle between
	 * them, and any cursor of 1 or more goes back to 0.
	 */
	public void moveCursorContinueAds(int keyCode) throws Exception {
		GameLog.called();
		if (keyCode == 2) {
		} else if (keyCode == 6) {
		} else if (keyCode == 0 || keyCode == 4) {
			int cursor = GameState.instance().getContinueAdsCursor();
			GameLog.debug("current=" + cursor);
			
			int last = 1;
			if (cursor >= last) {
				cursor = 0;
			} else {
				cursor++;
			}
			
			GameState.instance().setContinueAdsCursor(cursor);
			
			QuestDrawTask task = new QuestDrawTask();
			task.setAction(new Action(GameConstants.ACT_CONTINUE_WITH_ADS));
			task.execute();
		}
	}

	/**
	 * Resolves the player's choice on the continue-with-ads menu after the queued actions are
	 * gone. The polling loop sleeps one second per check and blocks the calling thread until
	 * another caller has emptied actionList.
	 */
	public void executeContinueWithAds() throws Exception {
		GameLog.called();
		while (!actionList.isEmpty()) {
			GameLog.debug("actionList Size=" + actionList.size());
			Thread.sleep(1000);
		}
		
		// Cursor 0 continues the run. It clears the recorded killer and marks the ad continue as
		// used, so the offer does not come again. With no ad prepared, or when showMovieReward()
		// returns true, nothing more happens here. Otherwise the reward is granted at once, the ad
		// count goes up, and the quest ad-exit event is run through ActionFactory before
		// returning.
		if (GameState.instance().getContinueAdsCursor() == 0) {
			// 0: continue with Ads
			GameState.instance().getScore().setKillMonster(null);
			GameState.instance().setAdContinued(true);
			
			if (!AdManager.getInstance().isPreparedAd()) {
				
			} else if (AdManager.getInstance().showMovieReward()) {
				
			} else {
				
				GameState.instance().setRewardOk(true);
				GameState.instance().incrementAdCount();
				GameState.instance().setContinueAdsCursor(0);
				
				GameEvent gameEvent = new GameEvent(EventId.CLICK_QUEST_AD_EXIT, GameState.instance().getActivity());
				ActionFactory actionFactory = ActionFactory.getInstance();
				actionFactory.createAction(gameEvent).doProcess(gameEvent);
				
				return;				
			}
			
		} else {
			// 1: die
			this.diePlayer();
		}
		// Reached on every path except the early return, which resets the cursor itself.
		GameState.instance().setContinueAdsCursor(0);
	}
	
	/**
	 * The shop cursor runs over five entries, 0 to 4. Key 0 moves it by -1 and key 4 by +1, with
	 * wrap-around: from 4, +1 gives 5, which wraps to 0, and from 0, -1 gives 4.
	 */
	public void moveCursorShop(int keyCode) throws Exception {
		GameLog.called();
		// 0:回復, 1:food, 2:武器, 3:レベルアップ薬, 4:もどる, 
		if (keyCode == 2) {
		} else if (keyCode == 6) {
		} else if (keyCode == 0 || keyCode == 4) {
			
			int cursor = GameState.instance().getShopCursor();
			GameLog.debug("current=" + cursor);
			
			int move = 0;
			if (keyCode == 0) {
				move = -1;
			}
			if (keyCode == 4) {
				move = 1;
			}
			
			int next = cursor + move;
			if (next > 4) {
				next = 0;
			} else if (next < 0) {
				next = 4;
			}
			
			GameState.instance().setShopCursor(next);
			
			// num = 1 redraws the shop with the ad-ready button state.
			QuestDrawTask task = new QuestDrawTask();
			Action action = new Action(GameConstants.ACT_OPEN_SHOP_MENU);
			action.num = 1;
			task.setAction(action);
			task.execute();
					
			
		} 
	}
	
	/**
	 * The stairs menu has two entries and toggles like the continue-with-ads menu, whichever of
	 * key 0 or 4 is pressed.
	 */
	public void moveCursorStairs(int keyCode) throws Exception {
		GameLog.called();
		if (keyCode == 2) {
		} else if (keyCode == 6) {
		} else if (keyCode == 0 || keyCode == 4) {
			int cursor = GameState.instance().getStairsCursor();
			GameLog.debug("current=" + cursor);
			
			int last = 1;
			if (cursor >= last) {
				cursor = 0;
			} else {
				cursor++;
			}
			
			GameState.instance().setStairsCursor(cursor);
			
			QuestDrawTask task = new QuestDrawTask();
			task.setAction(new Action(GameConstants.ACT_OPEN_STAIRS_MENU));
			task.execute();
		}
	}
	
	/**
	 * Grants the shop reward for the entry under the shop cursor. actionList is cleared and the
	 * shop menu is reopened with a result text as ACT_DETAIL_REWARD.
	 */
	public void reward() {
		StringBuilder builder = new StringBuilder();
		
		int cursor = GameState.instance().getShopCursor();
		Context context = GameState.instance().getActivity();
		
		// Without the reward flag set by the ad flow, only the reward_4 message is shown and
		// nothing is granted.
		if (!GameState.instance().isRewardOk()) {
			builder.append(context.getString(R.string.reward_4));
			actionList.clear();
			QuestDrawTask task = new QuestDrawTask();
			task.setAction(new Action(GameConstants.ACT_OPEN_SHOP_MENU, GameConstants.ACT_DETAIL_REWARD, builder.toString()));
			task.execute();
			return;
		}
		
		if (cursor == 0) {
			// HP full
			if (GameState.instance().isFreeReward()) {
				// The reward_5 line is placed before the result text when the reward was free; the
				// non-heal branch adds it the same way.
				builder.append(context.getString(R.string.reward_5));
				builder.append("\n");
			}
			builder.append(context.getString(R.string.reward_1));
			// Entry 0: cure(999) and cureStatus() fully restore hp and clear the status.
			GameState.instance().getPlayer().cure(999);
			GameState.instance().getPlayer().cureStatus();
		} else {
			if (GameState.instance().isFreeReward()) {
				builder.append(context.getString(R.string.reward_5));
				builder.append("\n");
			}
			// 持ち物満杯チェック
			if (GameState.instance().getInventory().isFullItems()) {
				// With a full inventory, entries 1 to 4 fall back to the same full heal instead of
				// giving an item.
				builder.append(context.getString(R.string.reward_2));
				GameState.instance().getPlayer().cure(999);
				GameState.instance().getPlayer().cureStatus();
			} else {
				// A single roll picks the item within the chosen entry's table.
				int rand = GameUtil.getRandomNumber(100);
				switch (cursor) {
				case 1:
					// food
					InventoryItem item = null;
					// Food: rolls under 20 give the favorite food, rolls under 50 the large food,
					// and anything higher the plain food.
					if (rand < 20) {
						item = ItemSpawner.getInstance().createItem(ItemKind.food_favorite);
					} else if (rand < 50) {
						item = ItemSpawner.getInstance().createItem(ItemKind.food_large);
					} else {
						item = ItemSpawner.getInstance().createItem(ItemKind.food);
					}
					builder.append(context.getString(R.string.reward_3, item.getMstItem().getName()));
					GameState.instance().getInventory().addItem(item);
					break;
				
				case 2:
					// weapon, shield, ring
					item = null;
					// The weapon, shield and ring table is chosen by max hp tier: under 40, under
					// 80, under 120, under 160, or higher. Within a tier, the roll is split at 25,
					// 50 and 75. Example: hpMax 95 with a roll of 60 falls in the third tier,
					// third quarter, giving lrw_beastkiller.
					if (GameState.instance().getPlayer().getHpMax() < 40) {
						if (rand < 25) {
							item = ItemSpawner.getInstance().createItem(ItemKind.srw_spiritslayer);
						} else if (rand < 50) {
							item = ItemSpawner.getInstance().createItem(ItemKind.srw_dragonslayer);
						} else if (rand < 75) {
							item = ItemSpawner.getInstance().createItem(ItemKind.srw_lightmetalsword);
						} else {
							item = ItemSpawner.getInstance().createItem(ItemKind.shiled_defensiveshield);
						}
						
					} else if (GameState.instance().getPlayer().getHpMax() < 80) {
						if (rand < 25) {
							item = ItemSpawner.getInstance().createItem(ItemKind.srw_blacksword);
						} else if (rand < 50) {
							item = ItemSpawner.getInstance().createItem(ItemKind.shiled_antimagicshield);
						} else if (rand < 75) {
							item = ItemSpawner.getInstance().createItem(ItemKind.shiled_goddessshield);
						} else {
							item = ItemSpawner.getInstance().createItem(ItemKind.ring_healring);
						}

					} else if (GameState.instance().getPlayer().getHpMax() < 120) {
						if (rand < 25) {
							item = ItemSpawner.getInstance().createItem(ItemKind.ring_clairvoyantRing);
						} else if (rand < 50) {
							item = ItemSpawner.getInstance().createItem(ItemKind.ring_satietyring);
						} else if (rand < 75) {
							item = ItemSpawner.getInstance().createItem(ItemKind.lrw_beastkiller);
						} else {
							item = ItemSpawner.getInstance().createItem(ItemKind.shiled_huntershield);
						}
						
					} else if (GameState.instance().getPlayer().getHpMax() < 160) {
						if (rand < 25) {
							item = ItemSpawner.getInstance().createItem(ItemKind.srw_bladewhite);
						} else if (rand < 50) {
							item = ItemSpawner.getInstance().createItem(ItemKind.srw_shockwaver);
						} else if (rand < 75) {
							item = ItemSpawner.getInstance().createItem(ItemKind.shiled_heroshield);
						} else {
							item = ItemSpawner.getInstance().createItem(ItemKind.srw_healingsword);
						}
						
					} else {
						if (rand < 25) {
							item = ItemSpawner.getInstance().createItem(ItemKind.srw_bladeblock);
						} else if (rand < 50) {
							item = ItemSpawner.getInstance().createItem(ItemKind.srw_vorpalsword);
						} else if (rand < 75) {
							item = ItemSpawner.getInstance().createItem(ItemKind.ring_clairvoyantRing);
						} else {
							item = ItemSpawner.getInstance().createItem(ItemKind.ring_heartOfCourage);
						}
						
					}
					
					builder.append(context.getString(R.string.reward_3, item.getMstItem().getName()));
					GameState.instance().getInventory().addItem(item);
					break;
					
				case 3:
					// growth drug 進化の薬
					item = ItemSpawner.getInstance().createItem(ItemKind.drug_growup_potion);
					builder.append(context.getString(R.string.reward_3, item.getMstItem().getName()));
					GameState.instance().getInventory().addItem(item);
					break;
					
				// Entry 4 and any other value grant nothing and show reward_4.
				default:
					builder.append(context.getString(R.string.reward_4));
				}
			}
		}

		// Pending actions are dropped so that the reward screen is the next thing drawn.
		actionList.clear();
		QuestDrawTask task = new QuestDrawTask();
		task.setAction(new Action(GameConstants.ACT_OPEN_SHOP_MENU, GameConstants.ACT_DETAIL_REWARD, builder.toString()));
		task.execute();
	}

	/**
	 * Moves the cursor of the item command menu with the same wrap-around rules as moveCursor,
	 * using the command list built by openItemActionMenu().
	 */
	public void moveCursorItem(int keyCode) throws Exception {
		GameLog.called();
		if (keyCode == 2) {
		} else if (keyCode == 6) {
		} else if (keyCode == 0 || keyCode == 4) {
			int cursor = GameState.instance().getInventory().getCursorItem();
			GameLog.debug("current=" + cursor);
			
			int last = GameState.instance().getInventory().getItemCommandList().size() - 1;
			if (cursor == 0 && keyCode == 0) {
				GameState.instance().getInventory().setCursorItem(last);
				
			} else if (cursor == last && keyCode == 4) {
				GameState.instance().getInventory().setCursorItem(0);
				
			} else if (keyCode == 0) {
				GameState.instance().getInventory().setCursorItem(cursor -1);
				
			} else if (keyCode == 4) {
				GameState.instance().getInventory().setCursorItem(cursor +1);
				
			} else {
				throw new Exception("内部エラー");
			}
			
			QuestDrawTask task = new QuestDrawTask();
			task.setAction(new Action(GameConstants.ACT_OPEN_ITEM_ACTION_MENU));
			task.execute();
			
		}
	}

	private void changeDirection() throws Exception {
		GameState.instance().getPlayer().changeDirection();
		
		GameState.instance().getQuestViewController().drawCompas();
	}

	/**
	 * Rebuilds the command list for the selected item. The first entry depends on the item type
	 * (eat, drink, read, equip or unequip, otherwise use). THROW always follows. Then comes CHANGE
	 * if an item lies under the player, or DUMP if the player stands on floor. Example: an
	 * unequipped shield while standing on empty floor gives EQUIP, THROW, DUMP.
	 */
	public void openItemActionMenu() throws Exception {
		InventoryItem item = GameState.instance().getInventory().getCurrentItem();
		
		// generate action
		List<ItemCommand> itemCommandList = GameState.instance().getInventory().getItemCommandList();
		itemCommandList.clear();
		
		switch (item.getMstItem().getType()) {
		case Food:
			itemCommandList.add(ItemCommand.EAT);
			break;
			
		case Drug:
			itemCommandList.add(ItemCommand.DRINK);
			break;
			
		case Scroll:
			itemCommandList.add(ItemCommand.READ);
			break;
			
		case WeaponLong:
		case WeaponShort:
		case Shield:
		case Ring:
			if (item.isEquiped()) {
				itemCommandList.add(ItemCommand.NO_EQUIP);
			} else {
				itemCommandList.add(ItemCommand.EQUIP);
			}
			break;
			
		default:
			itemCommandList.add(ItemCommand.USE);
			break;
		}
		
		// Throwing is offered for every item type.
		itemCommandList.add(ItemCommand.THROW);
		
		// CHANGE and DUMP exclude each other: with an item already underfoot, the held item can
		// only be swapped with it.
		if (GameState.instance().getQuestMap().isExistDropItemAtCharactor(GameState.instance().getPlayer())) {
			itemCommandList.add(ItemCommand.CHANGE);
			
		} else if (GameState.instance().getQuestMap().isOnFloorCharactor(GameState.instance().getPlayer())) {
			itemCommandList.add(ItemCommand.DUMP);
		}
		
		GameState.instance().getInventory().setItemCommandList(itemCommandList);
		QuestDrawTask task = new QuestDrawTask();
		task.setAction(new Action(GameConstants.ACT_OPEN_ITEM_ACTION_MENU));
		task.execute();
		
	}

	/**
	 * Runs the selected command as a full turn by setting playerAction and selectItem around a
	 * call to action(). It returns false without running a turn for commands that have no case
	 * here, such as USE. In both cases the command cursor is reset to 0.
	 */
	public boolean executeItem() throws Exception {
		GameLog.called();
		InventoryItem currentItem = GameState.instance().getInventory().getCurrentItem();
		ItemCommand itemCommand = GameState.instance().getInventory().getCurrentItemCommand();
		GameLog.debug("itemCommand=" + itemCommand);
		
		boolean executed = true;
		switch (itemCommand) {
		case EQUIP:
			// The equip, unequip, drink, read, throw, dump, eat and change cases all follow this
			// pattern; only the PlayerAction differs.
			playerAction = PlayerAction.setEquip;
			selectItem = currentItem;
			action();
			selectItem = null;
			break;
			
		case NO_EQUIP:
			playerAction = PlayerAction.removeEquip;
			selectItem = currentItem;
			action();
			selectItem = null;
			break;
			
		case DRINK:
			playerAction = PlayerAction.drink;
			selectItem = currentItem;
			action();
			selectItem = null;
			break;
			
		case READ:
			playerAction = PlayerAction.read;
			selectItem = currentItem;
			action();
			selectItem = null;
			break;
			
		case THROW:
			// The throw sound plays right away instead of being queued with the turn's actions.
			SoundManager.instance().startOnce(SoundId.AttackToMonsterByThrow);
			playerAction = PlayerAction.throwItem;
			selectItem = currentItem;
			action();
			selectItem = null;
			break;
			
		case DUMP:
			playerAction = PlayerAction.dumpItem;
			selectItem = currentItem;
			action();
			selectItem = null;
			break;
			
		case EAT:
			playerAction = PlayerAction.eat;
			selectItem = currentItem;
			action();
			selectItem = null;
			break;
			
		case CHANGE:
			playerAction = PlayerAction.changeItem;
			selectItem = currentItem;
			action();
			selectItem = null;
			break;
			
		default:
			executed = false;
			break;
		}
		
		GameState.instance().getInventory().setCursorItem(0);
		return executed;
	}

	/**
	 * Marks the item equipped and puts it in the slot for its type: short weapon, long weapon,
	 * shield or ring. For other types no slot changes, but the equip message and sound still
	 * follow.
	 */
	public void setEquip(InventoryItem item) {
		if (item.getMstItem().getType() == TileType.WeaponShort) {
			item.setEquiped(true);
			GameState.instance().getPlayer().setEquipShortRange(item);
			
		} else if (item.getMstItem().getType() == TileType.WeaponLong) {
			item.setEquiped(true);
			GameState.instance().getPlayer().setEquipLongRange(item);
			
		} else if (item.getMstItem().getType() == TileType.Shield) {
			item.setEquiped(true);
			GameState.instance().getPlayer().setEquipShield(item);
			
		} else if (item.getMstItem().getType() == TileType.Ring) {
			item.setEquiped(true);
			GameState.instance().getPlayer().setEquipAccessory(item);
		}
		actionList.add(new Action(GameConstants.ACT_MSG,
				GameState.instance().getActivity().getString(R.string.quest_msg_0010,
				item.getMstItem().getName())));
		
		new QuestMusicTask(SoundId.Equip).execute();
	}
	
	/**
	 * Trap resolution. A trap that is already visible is avoided on a roll under 80 out of 100.
	 * Otherwise a random debuff is chosen, its message is queued, the matching ability status is
	 * applied through changeStatusByAbility, and the trap is made visible.
	 */
	private void trap() {
		if (GameState.instance().getQuestMap().isVisibleTrap() && GameUtil.getRandomNumZeroStart(100) < 80) {
			// 【罠にかからない】
			GameLog.debug("罠にかからない");
			
		} else {
			// 【罠にかかる】
			Creature player = GameState.instance().getPlayer();
			StatusDebuff statusDebuffResult = StatusDebuff.random();
			switch (statusDebuffResult) {
			case Sleep:
				actionList.add(new Action(GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_TRAP, GameState.instance().getActivity().getString(R.string.trap_msg_001)));
				break;
				
			case Freeze:
				actionList.add(new Action(GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_TRAP, GameState.instance().getActivity().getString(R.string.trap_msg_002)));
				break;
				
			case Confuse:
				actionList.add(new Action(GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_TRAP, GameState.instance().getActivity().getString(R.string.trap_msg_003)));
				break;
				
			case StatusDown:
				actionList.add(new Action(GameConstants.ACT_MSG,
						GameConstants.ACT_DETAIL_TRAP, GameState.instance().getActivity().getString(R.string.trap_msg_004)));
				break;

			default:
				break;
			}
			
			// The status action is queued after the trap message, so the message shows first.
			Action action = player.changeStatusByAbility(statusDebuffResult.getAbility(), null);
			actionList.add(action);
			
			GameState.instance().getQuestMap().visibleTrap();
			isTrap = false;
			new QuestMusicTask(SoundId.Trap).execute();
		}
	}
	
	/**
	 * Melee against the square the player faces. A monster there takes damage at once, and a kill
	 * queues the death message plus an ACT_KILL_MONSTER entry. If no monster is there, a hidden
	 * door on that square is reported. In either case a trap on the square is revealed.
	 */
	private void attackShortRange() throws Exception {
		GameLog.called();
		
		Adventurer player = GameState.instance().getPlayer();
		Coordinate coordinate = player.getCoordinateDirection();
		
		// 進行方向にモンスターがいた場合
		if (TileType.isMonsterSymbol(GameState.instance().getQuestMap().getCharactorMap()[coordinate.x][coordinate.y])) {
			
			GameLog.debug("進行方向にモンスターが存在します");
			
			// Base roll 0 to 4. Most branches below add it to attack minus defense.
			int damage = GameUtil.getRandomNumZeroStart(5);
			
			String target = GameState.instance().getQuestMap().getCharactorMap()[coordinate.x][coordinate.y];
			// Finds the monster whose symbol and position match the target square. The loop stops
			// at the first match.
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				if (e.getValue().tip.getSymbol().equals(target)
						&& e.getValue().x == coordinate.x && e.getValue().y == coordinate.y) {
					
					Action action = null;
					// Weapon abilities are checked in a fixed order, and the first match sets the
					// damage. The beastkiller check reads the ring slot, not the weapon, so a ring
					// with beastkiller counts only when the short weapon has none of the abilities
					// tested before it. A weapon with soulkiller, bladeblack, bladewhite or
					// knockback loses out to such a ring.
					if (player.getEquipShortRange() != null && player.getEquipShortRange().getMstItem().getAbility() == Ability.random) {
						// The random ability ignores defense: damage is a roll below half of max
						// hp.
						damage = GameUtil.getRandomNumZeroStart(player.hpMax/2);
						
					} else if (player.getEquipShortRange() != null && player.getEquipShortRange().getMstItem().getAbility() == Ability.death) {
						// 確率で即死効果 or 通常攻撃
						if (GameUtil.getRandomNumZeroStart(100) < player.getEquipShortRange().getMstItem().getAbilityRate()) {
							// Instant kill when a 0 to 99 roll is below the weapon's abilityRate;
							// otherwise the normal formula applies.
							damage = 999;
						} else {
							damage = player.getAtkShortWithStatus() - e.getValue().def + damage;
						}
						
					} else if (player.getEquipShortRange() != null && player.getEquipShortRange().getMstItem().getAbility() == Ability.dragonkiller) {
						// 龍殺しの場合、通常攻撃　40 ＋ 防御 1/2
						
						if (e.getValue().getTip().isDragon()) {
							// Only the defense is halved (def / 2 binds first). Example: attack 30
							// against a dragon with defense 20 gives calcSpecialDamage(20, 40) =
							// 60 + 0..9, plus the base roll of 0 to 4.
							damage = damage + calcSpecialDamage(player.getAtkShortWithStatus() - e.getValue().def / 2, 40);
						} else {
							damage = player.getAtkShortWithStatus() - e.getValue().def + damage;
						}
					} else if (player.getEquipShortRange() != null && player.getEquipShortRange().getMstItem().getAbility() == Ability.jabberwockkiller) {
						// The same halved-defense bonus of 40 applies against the TileType.J
						// monster; other monsters take normal damage.
						if (e.getValue().getTip() == TileType.J) {
							damage = damage + calcSpecialDamage(player.getAtkShortWithStatus() - e.getValue().def / 2, 40);
						} else {
							damage = player.getAtkShortWithStatus() - e.getValue().def + damage;
						}
					} else if (player.getEquipShortRange() != null && player.getEquipShortRange().getMstItem().getAbility() == Ability.deamonkiller) {
						// 悪魔にダメージ +20(防御力を1/2として計算)
						if (e.getValue().getMonsterType() == MonsterType.deamon) {
							damage = damage + calcSpecialDamage(player.getAtkShortWithStatus() - e.getValue().def / 2, 20);
						} else {
							damage = player.getAtkShortWithStatus() - e.getValue().def + damage;
						}
						
					} else if (player.getEquipAccessory() != null && player.getEquipAccessory().getMstItem().getAbility() == Ability.beastkiller) {
						// 獣にダメージ +20(防御力を1/2として計算)
						if (e.getValue().getMonsterType() == MonsterType.beast) {
							// This branch reads the ring slot's ability, not the short weapon's.
							damage = damage + calcSpecialDamage(player.getAtkShortWithStatus() - e.getValue().def / 2, 20);
						} else {
							damage = player.getAtkShortWithStatus() - e.getValue().def + damage;
						}
						
					} else if (player.getEquipShortRange() != null && player.getEquipShortRange().getMstItem().getAbility() == Ability.soulkiller) {
						// 霊体にダメージ +20(防御力を1/2として計算)
						if (e.getValue().getMonsterType() == MonsterType.soul) {
							damage = damage + calcSpecialDamage(player.getAtkShortWithStatus() - e.getValue().def / 2, 20);
						} else {
							damage = player.getAtkShortWithStatus() - e.getValue().def + damage;
						}
					} else if (player.getEquipShortRange() != null && player.getEquipShortRange().getMstItem().getAbility() == Ability.bladeblack) {
						// 獣・爬虫類にダメージ +20(防御力を1/2として計算)
						if (e.getValue().getMonsterType() == MonsterType.beast || e.getValue().getMonsterType() == MonsterType.reptale) {
							damage = damage + calcSpecialDamage(player.getAtkShortWithStatus() - e.getValue().def / 2, 20);
						} else {
							damage = player.getAtkShortWithStatus() - e.getValue().def + damage;
						}
						
					} else if (player.getEquipShortRange() != null && player.getEquipShortRange().getMstItem().getAbility() == Ability.bladewhite) {
						// 悪魔・霊体にダメージ +20(防御力を1/2として計算)
						if (e.getValue().getMonsterType() == MonsterType.deamon || e.getValue().getMonsterType() == MonsterType.soul) {
							damage = damage + calcSpecialDamage(player.getAtkShortWithStatus() - e.getValue().def / 2, 20);
						} else {
							damage = player.getAtkShortWithStatus() - e.getValue().def + damage;
						}
						
					} else if (player.getEquipShortRange() != null && player.getEquipShortRange().getMstItem().getAbility() == Ability.knockback) {
						// ノックバック時は防御を3/4として計算
						if (GameUtil.getRandomNumZeroStart(100) < player.getEquipShortRange().getMstItem().getAbilityRate()) {
							// On a successful roll the monster is pushed one square in the
							// player's facing direction before the damage is worked out. Defense
							// is then counted at three quarters with integer math: 20 * 3 / 4 =
							// 15.
							this.knockback(player, e.getValue());
							damage = player.getAtkShortWithStatus() - e.getValue().def * 3/4 + damage;
						} else {
							damage = player.getAtkShortWithStatus() - e.getValue().def + damage;
						}
						
					} else {
						damage = player.getAtkShortWithStatus() - e.getValue().def + damage;
					}
					// When defense swallows the hit, the damage becomes 1 plus a roll below floor
					// / 5. For example, on floor 12 it is 1 or 2.
					if (damage <= 0) {
						damage = GameUtil.getRandomNumZeroStart(GameState.instance().getFloorCount()/5) + 1;
					}
					GameLog.debug("damage=" + damage);
					// The monster's hp is reduced below, right away, unlike damage to the player,
					// which actionOnce() applies later from action.num.
					action = new Action(GameConstants.ACT_MSG_AND_ANIME,
							GameConstants.ACT_DETAIL_ATK_TO_MONSTER,
							GameState.instance().getActivity().getString(R.string.quest_msg_0001, GameState.instance().getPlayer().name, e.getValue().name, damage),
							player.getCoordinateDirection(),
							player.getCoordinate(), player.getBitmapWithStatus());
					actionList.add(action);
					
					// Heavy hit sound when the damage exceeds a third of the monster's max hp.
					if (e.getValue().getHpMax()/3 < damage) {
						action.str = SoundId.AttackToMonsterHeavy.getFilename();
					} else {
						action.str = SoundId.AttackToMonsterLight.getFilename();
					}
					
					e.getValue().hp = e.getValue().hp - damage;
					// Killing queues the message and an ACT_KILL_MONSTER carrying the map key.
					// Removal from the map and the drop roll happen in actionOnce(). The possible
					// stat gain is queued last.
					if (e.getValue().hp <= 0) {
						GameState.instance().getScore().killMonster(e.getValue());
						
						action = new Action(GameConstants.ACT_MSG,
							GameConstants.ACT_DETAIL_ATK_TO_MONSTER_AND_KILL,
							GameState.instance().getActivity().getString(R.string.quest_msg_0002, e.getValue().name));
						actionList.add(action);
						
						action = new Action(GameConstants.ACT_KILL_MONSTER,
								GameConstants.ACT_DETAIL_ATK_TO_MONSTER_AND_KILL, e.getKey());
						actionList.add(action);
						
						Action actionStatusUp = player.statusUp(e.getValue().getStatusUpPoint());
						if (actionStatusUp != null) {
							actionList.add(actionStatusUp);
						}
						
					} else {
						// モンスター残存の場合
						
						// プレイヤーがゾンビになっている場合
						if (player.getStatus() == StatusEffect.zombie) {
							// A surviving monster can suffer a follow-up effect. With zombie
							// status the player gains a status-up action; with nymph status the
							// monster is put to sleep on 90 of 100 rolls; otherwise the short
							// weapon's ability is applied at its abilityRate.
							actionList.add(player.getActionStatusUpWithZombie(e.getValue().getName()));
							
						} else if (player.getStatus() == StatusEffect.nymph) {
							// 精霊になっている
							if (GameUtil.getRandomNumZeroStart(100) < 90) {
								action = e.getValue().changeStatusByAbility(Ability.sleep, player.getName());
								if (action != null) {
									actionList.add(action);
								}
							}
							
						} else if (GameState.instance().getPlayer().getEquipShortRange() != null && GameState.instance().getPlayer().getEquipShortRange().getMstItem().getAbility() != null) {
							if (GameUtil.getRandomNumZeroStart(100) < player.getEquipShortRange().getMstItem().getAbilityRate()) {
								Ability a = GameState.instance().getPlayer().getEquipShortRange().getMstItem().getAbility();
								action = e.getValue().changeStatusByAbility(a, player.getName());
								if (action != null) {
									actionList.add(action);
								}
							}
						}
					}
					
					// Stops after the matched monster so that no second entry is hit.
					break;
				}
			}
			
		} else if (GameState.instance().getQuestMap().isHiddenDoor(coordinate.x, coordinate.y)) {
			// The door is revealed only when actionOnce() processes this action and calls
			// findHiddenDoor on its dst coordinate.
			Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
									GameConstants.ACT_DETAIL_FIND_HIDDEN_DOOR,
									GameState.instance().getActivity().getString(R.string.quest_msg_0023),
									player.getCoordinateDirection(),
									player.getCoordinate(), player.getBitmapWithStatus());
			actionList.add(action);
			
		} else {
			GameLog.debug("進行方向にモンスターが存在しません");
		}
		
		// A trap value of 1 on the faced square is revealed by the swing, whether or not a monster
		// was hit.
		if (GameState.instance().getQuestMap().getTrapMap()[coordinate.x][coordinate.y] == 1) {
			GameState.instance().getQuestMap().visibleTrap(coordinate.x, coordinate.y);
			Action action = new Action(GameConstants.ACT_MSG,
					GameConstants.ACT_DETAIL_TRAP,
					GameState.instance().getActivity().getString(R.string.trap_msg_006));
			actionList.add(action);
		}
	}
	
	// 特攻ダメージ: 基本ダメージが負の場合はボーナスのみ、いずれも0~9の乱数を加える
	private int calcSpecialDamage(int damage, int bonus) {
		int random;
		if (damage < 0) {
			random = GameUtil.getRandomNumZeroStart(10);
		} else {
			// Example: base 15 with bonus 20 returns 35 + 0..9. A base of -5 with bonus 20 returns
			// 20 + 0..9. A base of 0 counts as non-negative and adds nothing.
			bonus += damage;
			random = GameUtil.getRandomNumZeroStart(10);
		}
		return bonus + random;
	}
	
	/**
	 * Pushes the creature in the second parameter one square along the attacker's facing
	 * direction, where the first parameter is the attacker. The victim's old cell on the character
	 * map is cleared in both cases. If the attacker is the player, the monster is moved on the map
	 * and null is returned. If the attacker is a monster, the victim is not moved; the target
	 * coordinate is returned for the action to carry.
	 */
	private Coordinate knockback(Creature player, Creature monster) {
		// 攻撃方向に1マス押し出す。床か通路で、モンスターがいない場合のみ移動する
		Coordinate coordinateToKnock = new Coordinate(0, monster.x, monster.y);
		// The step starts from the victim's position but follows the attacker's direction.
		coordinateToKnock = player.getCoordinateDirection(coordinateToKnock, player.getDirection());
		
		if (TileType.Floor.getSymbol().equals(GameState.instance().getQuestMap().getMap()[coordinateToKnock.x][coordinateToKnock.y])
				|| TileType.Way.getSymbol().equals(GameState.instance().getQuestMap().getMap()[coordinateToKnock.x][coordinateToKnock.y])) {
			if (!TileType.isMonsterSymbol(GameState.instance().getQuestMap().getCharactorMap()[coordinateToKnock.x][coordinateToKnock.y])) {
				GameState.instance().getQuestMap().getCharactorMap()[monster.x][monster.y] = TileType.None.getSymbol();
				if (!player.getTip().isMonster()) {
					monster.setX(coordinateToKnock.x);
					monster.setY(coordinateToKnock.y);
					GameState.instance().getQuestMap().getCharactorMap()[monster.x][monster.y] = monster.getTip().getSymbol();
				}
				if (player.getTip().isMonster()) {
					return coordinateToKnock;
				}
			}
			
		}
		return null;
	}

	/**
	 * Queues the pickup message and a blank line, adds the item to the inventory, turns the map
	 * tile back to Floor, and records the item's master entry in the library via LibraryDao.
	 */
	private void pickUpItem(InventoryItem item, Adventurer player) {
		actionList.add(new Action(GameConstants.ACT_MSG, GameState.instance().getActivity().getString(R.string.quest_msg_0003, item.getMstItem().getName())));
		actionList.add(new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_BLANK_MSG, " "));
		GameState.instance().getInventory().addItem(item);
		GameState.instance().getQuestMap().setTipToMap(TileType.Floor, player.x, player.y);
		if (item.getMstItem() != null) {
			LibraryDao.insertIfAbsentType2(GameState.instance().getActivity(), item.getMstItem().toString());
		}
		new QuestMusicTask(SoundId.Get).execute();
	}

	/**
	 * Ranged attack along the facing direction, up to the range of the equipped long weapon, or 5
	 * without one. The flight stops at the first monster or solid tile. A miss queues the flight
	 * animation to where the shot stopped; a hit works out damage and applies it at once.
	 */
	private void attackLongRange() throws Exception {
		GameLog.called();
		
		new QuestMusicTask(SoundId.AttackToMonsterByArrow).execute();
		
		Adventurer player = GameState.instance().getPlayer();
		int direction = player.getDirection();
		Coordinate coordinate = player.getCoordinateDirection();
		
		boolean hitMonster = false;
		Coordinate coordinateMosnter = null;
		boolean thrownMonster = false;
		
		boolean hitWall = false;
		
		int rangeDistance = 5;
		
		if (GameState.instance().getPlayer().getEquipLongRange() != null) {
			rangeDistance = GameState.instance().getPlayer().getEquipLongRange().getMstItem().getRange();
		}
		
		// 自分の向いている方向に向かって射程分、壁までチェック
		for (int i = 0; i < rangeDistance; i++) {
			// 進行方向にモンスターが存在した場合
			if (TileType.isMonsterSymbol(GameState.instance().getQuestMap().getCharactorMap()[coordinate.x][coordinate.y])) {
				GameLog.debug("モンスターにあたった. x=" + coordinate.x + ",y=" + coordinate.y);				
				hitMonster = true;
				coordinateMosnter = new Coordinate(3, coordinate.x, coordinate.y);
				break;
				
			} else if (TileType.isSolidSymbol(GameState.instance().getQuestMap().getMap()[coordinate.x][coordinate.y])) {
				GameLog.debug("障害物にあたった. x=" + coordinate.x + ",y=" + coordinate.y);
				
				coordinateMosnter = new Coordinate(3, coordinate.x, coordinate.y);
				hitWall = true;
				break;
				
			} else {
				// The coordinate is not advanced on the last step, so with nothing hit it ends on
				// the farthest square in range. With range 5, that is the fifth square ahead.
				if (i != rangeDistance -1) {
					coordinate = player.getCoordinateDirection(coordinate, direction);
				}
			}
		}
		
		// Hitting a wall and flying to the end of range queue the same miss animation; only the
		// end square differs.
		if (hitMonster) {
			thrownMonster = true;
			
		} else if (hitWall) {
			
			InventoryItem item = GameState.instance().getPlayer().getEquipLongRange();
			String itemName = GameState.instance().getActivity().getString(R.string.defaultLongRangeWeapon);
			if (item != null) {
				itemName = item.getMstItem().getName();
			}
			
			Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
					GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_BOW,
					GameState.instance().getActivity().getString(R.string.quest_msg_0006, itemName),
					coordinateMosnter,
					player.getCoordinate(), null);
			actionList.add(action);
			
		} else {
			// coordinateMosnter is still null when nothing was hit, so it is set from the last
			// square scanned.
			coordinateMosnter = new Coordinate(3, coordinate.x, coordinate.y);
			
			InventoryItem item = GameState.instance().getPlayer().getEquipLongRange();
			String itemName = GameState.instance().getActivity().getString(R.string.defaultLongRangeWeapon);
			if (item != null) {
				itemName = item.getMstItem().getName();
			}

			Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
					GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_BOW,
					GameState.instance().getActivity().getString(R.string.quest_msg_0006, itemName),
					coordinateMosnter,
					player.getCoordinate(), null);
			actionList.add(action);
		}
		
		if (thrownMonster) {
			// Base damage is 1 to 5. A shield with the withBow trait adds 20.
			int damage = 1 + GameUtil.getRandomNumZeroStart(5);
			// 弓と併用できる盾を装備している場合
			if (player.getEquipShield() != null && player.getEquipShield().getMstItem().getTrait() == ItemTrait.withBow) {
				damage = 20 + damage; 
			}
			
			String target = GameState.instance().getQuestMap().getCharactorMap()[coordinateMosnter.x][coordinateMosnter.y];
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				// coordinate still points at the monster's square, because the scan stopped there.
				if (e.getValue().tip.getSymbol().equals(target)
						&& e.getValue().x == coordinate.x && e.getValue().y == coordinate.y) {

					// 【確率回避】
					int miss = GameUtil.getRandomNumZeroStart(100);
					// Rolls under 20 make the monster evade. The miss animation is queued and the
					// method returns without damage.
					if (miss < 20) {
						Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
								GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_BOW,
								GameState.instance().getActivity().getString(R.string.quest_msg_0000, e.getValue().name, GameState.instance().getPlayer().name),
								coordinateMosnter,
								player.getCoordinate(), null);
						actionList.add(action);
						return;
					}
					
					if (player.getEquipLongRange() != null && player.getEquipLongRange().getMstItem().getAbility() == Ability.reptilekiller) {
						// 爬虫類に対しては防御を無視
						if (e.getValue().getMonsterType() == MonsterType.reptale) {
							// Against reptiles, this weapon skips defense and adds a roll of 0 to
							// 19 instead. Example: atkLong 24 gives 12 + 0..19 + base 1..5.
							// Against other types the usual half attack minus defense applies.
							damage = player.getAtkLongWithStatus()/2
									+ GameUtil.getRandomNumZeroStart(20) + damage;
						} else {
							damage = player.getAtkLongWithStatus()/2 - e.getValue().getDefWithStatus() + damage;
						}
						
					} else if (player.getEquipLongRange() != null && player.getEquipLongRange().getMstItem().getAbility() == Ability.beastkiller) {
						// 獣類に対しては防御を無視
						if (e.getValue().getMonsterType() == MonsterType.beast) {
							damage = player.getAtkLongWithStatus()/2
									+ GameUtil.getRandomNumZeroStart(20) + damage;
						} else {
							damage = player.getAtkLongWithStatus()/2 - e.getValue().getDefWithStatus() + damage;
						}
						
					} else if (player.getEquipLongRange() != null && player.getEquipLongRange().getMstItem().getAbility() == Ability.sacrifice) {
						// A sacrifice weapon replaces the damage completely with the result of
						// sacrifice(), either 1 or 999, ignoring attack, defense and the shield
						// bonus.
						damage = sacrifice(player);

					} else {
						damage = player.getAtkLongWithStatus()/2 - e.getValue().getDefWithStatus() + damage;
					}
					// Ranged hits do at least 1 damage.
					if (damage <= 0) {
						damage = 1;
					}
					GameLog.debug("damage=" + damage);
					Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
							GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_BOW,
							GameState.instance().getActivity().getString(R.string.quest_msg_0001, GameState.instance().getPlayer().name, e.getValue().name, damage),
							coordinateMosnter,
							player.getCoordinate(), null);
					actionList.add(action);
					
					e.getValue().hp = e.getValue().hp - damage;
					if (e.getValue().hp <= 0) {
						GameState.instance().getScore().killMonster(e.getValue());
						
						action = new Action(GameConstants.ACT_MSG,
							GameConstants.ACT_DETAIL_ATK_TO_MONSTER_AND_KILL,
							GameState.instance().getActivity().getString(R.string.quest_msg_0002, e.getValue().name));
						actionList.add(action);
						actionList.add(new Action(GameConstants.ACT_KILL_MONSTER,
										GameConstants.ACT_DETAIL_ATK_TO_MONSTER_AND_KILL, e.getKey()));
						
						Action actionStatusUp = player.statusUp(e.getValue().getStatusUpPoint());
						if (actionStatusUp != null) {
							actionList.add(actionStatusUp);
						}
						// After a kill the method returns, so the weapon's ability roll is not
						// made.
						return;
					}
					
					// damageを与えることを前提として
					if (GameState.instance().getPlayer().getEquipLongRange() != null && GameState.instance().getPlayer().getEquipLongRange().getMstItem().getAbility() != null) {
						if (GameUtil.getRandomNumZeroStart(100) < player.getEquipLongRange().getMstItem().getAbilityRate()) {
							Ability a = GameState.instance().getPlayer().getEquipLongRange().getMstItem().getAbility();
							action = e.getValue().changeStatusByAbility(a, player.getName());
							if (action != null) {
								actionList.add(action);
							}
						}
					}
					
					break;
				}
			}
		}
	}

	/**
	 * Pays one of the player's stats for a hit of 999, or returns 1 when the payment falls short.
	 * If hpMax, atkShort, atkLong and def add up to less than 20, hp and hpMax drop to 1 and
	 * satiety to 0.
	 */
	private int sacrifice(Adventurer player) {
		int result = 1;
		
		int statusBase = player.getHpMax() + player.getAtkShort() + player.getAtkLong() + player.getDef();
		if (statusBase < 20) {
			player.setHpMax(1);
			player.setHp(1);
			player.setSatiety(0);
			
		} else {if (GameUtil.getRandomNumZeroStart(100) < 25) {
				// Each following else-if makes a fresh roll, so with uniform 0 to 99 rolls the
				// four stat branches are chosen about 25%, 37.5%, 28.1% and 9.4% of the time.
				if (player.getHpMax() < 10) {
					player.setHpMax(1);
					player.setHp(1);
					player.setSatiety(0);
				} else if (player.getHpMax() > 20) {
					// A stat above 20 is cut to 30% with integer math, and the hit does 999.
					// Example: hpMax 50 becomes 15, and hp is lowered to 15 if it was higher.
					int hpMax = player.getHpMax() * 30/100;
					player.setHpMax(hpMax);
					if (player.getHp() > hpMax) {
						player.setHp(hpMax);
					}
					result = 999;
				} else {
					player.setHpMax(1);
					player.setHp(1);
				}
			} else if (GameUtil.getRandomNumZeroStart(100) < 50) {
				// A stat under 10 costs hp, hpMax and satiety as in the weak case. A stat from 10
				// to 20 is set to 0, or hp and hpMax are set to 1 in the HP branch, and the hit
				// stays at 1. The long-attack and defense branches below follow the same rule.
				if (player.getAtkShort() < 10) {
					player.setHpMax(1);
					player.setHp(1);
					player.setSatiety(0);
				} else if (player.getAtkShort() > 20) {
					player.setAtkShort(player.getAtkShort() * 30/100);
					result = 999;
				} else {
					player.setAtkShort(0);
				}
			} else if (GameUtil.getRandomNumZeroStart(100) < 75) {
				if (player.getAtkLong() < 10) {
					player.setHpMax(1);
					player.setHp(1);
					player.setSatiety(0);
				} else if (player.getAtkLong() > 20) {
					player.setAtkLong(player.getAtkLong() * 30/100);
					result = 999;
				} else {
					player.setAtkLong(0);
				}
			} else {
				if (player.getDef() < 10) {
					player.setHpMax(1);
					player.setHp(1);
					player.setSatiety(0);
				} else if (player.getDef() > 20) {
					player.setDef(player.getDef() * 30/100);
					result = 999;
				} else {
					player.setDef(0);
				}
			}
		}
		
		
		// result stays 1 unless a stat above 20 was paid.
		return result;
	}
	
	/**
	 * Leaves a menu: resets the view controller's last action, restores the idle buttons and
	 * redraws.
	 */
	public void closeMenu() throws Exception {
		GameLog.called();
		GameState.instance().getQuestViewController().initActionLast();
		GameState.instance().getQuestViewController().drawIdelButton();
		GameState.instance().getQuestViewController().draw();
	}
	
	/**
	 * Throws the given item, which must be the inventory's current item, since deleteCurrentItem()
	 * removes that one. The flight is fixed at five squares and stops at a monster or solid tile.
	 * The item is consumed on a hit, on a wall, or when it cannot land; otherwise a drop action is
	 * queued.
	 */
	private void throwItem(InventoryItem item) throws Exception {
		GameLog.called();
		
		Adventurer player = GameState.instance().getPlayer();
		
		boolean hitMonster = false;
		Coordinate coordinateMosnter = null;
		
		boolean hitWall = false;
		
		int direction = player.getDirection();
		GameLog.debug("direction=" + direction);
		Coordinate coordinate = player.getCoordinateDirection();
		
		// 自分の向いている方向に向かって最大５つ壁までチェック
		for (int i = 0; i < 5; i++) {
			// 進行方向にモンスターが存在した場合
			if (TileType.isMonsterSymbol(GameState.instance().getQuestMap().getCharactorMap()[coordinate.x][coordinate.y])) {
				hitMonster = true;
				coordinateMosnter = new Coordinate(3, coordinate.x, coordinate.y);
				break;
				
			} else if (TileType.isSolidSymbol(GameState.instance().getQuestMap().getMap()[coordinate.x][coordinate.y])) {
				GameLog.debug("障害物にあたった. x=" + coordinate.x + ",y=" + coordinate.y);
				
				coordinateMosnter = new Coordinate(3, coordinate.x, coordinate.y);
				hitWall = true;
				break;
				
			} else {
				if (i != 4) {
					coordinate = player.getCoordinateDirection(coordinate, direction);
				}
			}
		}
		
		if (hitMonster) {
			GameLog.debug("進行方向５マス以内にモンスターが存在します");
 			// Base throw damage is the item's power plus its range, plus a tenth of the player's
 			// current hp and a roll of 0 to 19. Example: power 10, range 2 and hp 55 give 12 + 5 +
 			// 0..19.
 			int damage = item.getMstItem().getPower() + item.getMstItem().getRange();
			
 			// 　プレイヤーの体力10%
 			damage = damage + player.getHp()/10;
 			damage = damage + GameUtil.getRandomNumZeroStart(20);
 			
			String target = GameState.instance().getQuestMap().getCharactorMap()[coordinate.x][coordinate.y];
			// Locates the struck monster by symbol and position, as the melee code does.
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				if (e.getValue().tip.getSymbol().equals(target)
						&& e.getValue().x == coordinate.x && e.getValue().y == coordinate.y) {
					
					// Type-specific effects apply only when the monster type matches; otherwise
					// the check falls through to the later branches and ends in the plain 0 to 4
					// bonus. The generic attack effect matches any monster.
					if (item.getMstItem().getUseEffect() == ItemAbility.attackDeamon && e.getValue().getMonsterType() == MonsterType.deamon) {
						// 悪魔に対しての攻撃(75 + random 0 - 49)
						damage = damage + 75 + GameUtil.getRandomNumZeroStart(50);
						
					} else if (item.getMstItem().getUseEffect() == ItemAbility.attackSoul && e.getValue().getMonsterType() == MonsterType.soul) {
						// 霊体に対しての攻撃(75 + random 0 - 49)
						damage = damage + 75 + GameUtil.getRandomNumZeroStart(50);
					
						
					} else if (item.getMstItem().getUseEffect() == ItemAbility.attack) {
						// 攻撃(50 + random 0 - 49)
						damage = damage + 50 + GameUtil.getRandomNumZeroStart(50);
						
					} else if (item.getMstItem().getUseEffect() == ItemAbility.attackBeast && e.getValue().getMonsterType() == MonsterType.beast) {
						// 獣に対しての攻撃(75 + random 0 - 49)
						damage = damage + 75 + GameUtil.getRandomNumZeroStart(50);
						
					} else if (item.getMstItem().getUseEffect() == ItemAbility.attackReptale && e.getValue().getMonsterType() == MonsterType.reptale) {
						// 爬虫類に対しての攻撃(75 + random 0 - 49)
						damage = damage + 75 + GameUtil.getRandomNumZeroStart(50);

					
					} else if (item.getMstItem().getUseEffect() == ItemAbility.poison) {
						// poison
						// 0~4 ランダムダメージ
						damage = damage + GameUtil.getRandomNumZeroStart(5);
						
						// 中毒効果
						e.getValue().setPoison();
						
					} else if (item.getMstItem().getUseEffect() == ItemAbility.sleep) {
						// sleep
						damage = damage + GameUtil.getRandomNumZeroStart(5);
						
						// 睡眠効果
						e.getValue().setSleep();
						
					} else if (item.getMstItem().getUseEffect() == ItemAbility.meetDragon
							|| item.getMstItem().getUseEffect() == ItemAbility.meetZombie
							|| item.getMstItem().getUseEffect() == ItemAbility.meetNymph
							|| item.getMstItem().getUseEffect() == ItemAbility.meetRotten) {
						// モンスターが変化
						String beforeName = e.getValue().name;
						
						int key = e.getKey();
						
						int monsterX = e.getValue().x;
						int monsterY = e.getValue().y;
						
						// A transform effect replaces the monster with a fresh one built from the
						// master entry linked to the item's effect. It keeps the same map key and
						// position, takes no damage, and the item is consumed before returning.
						FloorMonster newMonster = new FloorMonster(Monster.getMstMonsterByItemUseEffect(item.getMstItem().getUseEffect()));
						newMonster.x = monsterX;
						newMonster.y = monsterY;
						
						// remove then put under the saved key keeps ACT_KILL_MONSTER indexes and
						// other references to this key pointing at the new monster.
						GameState.instance().getQuestMap().getMonsterMap().remove(e.getKey());
						GameState.instance().getQuestMap().getMonsterMap().put(key, newMonster);
						
						// map String type replace monster
						GameState.instance().getQuestMap().getCharactorMap()[coordinateMosnter.x][coordinateMosnter.y] = newMonster.tip.getSymbol();
						
						// The character map above is updated to the new symbol so that later
						// symbol-and-position lookups find the new monster.
						Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
											GameConstants.ACT_DETAIL_CHANGE_MONSTER,
											GameState.instance().getActivity().getString(R.string.change_monster, beforeName, newMonster.name),
											coordinateMosnter,
											player.getCoordinate(), null,
											item);
						actionList.add(action);
						
						// 投げたアイテムを削除
						if (item.isEquiped()) {
							GameState.instance().getPlayer().removeEquip(item);
						}
						GameState.instance().getInventory().deleteCurrentItem();
						
						return;
						
					} else {
						// 0~4 ランダムダメージ
						damage = damage + GameUtil.getRandomNumZeroStart(5);
					}
					
					Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
							GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_ITEM,
							GameState.instance().getActivity().getString(R.string.quest_msg_0005, GameState.instance().getPlayer().name, e.getValue().name, item.getMstItem().getName(), damage),
							coordinateMosnter,
							player.getCoordinate(),
							null,
							item);
					actionList.add(action);
					
					// The damage is applied at once; a kill queues the same message, kill entry
					// and stat gain as the melee path.
					e.getValue().hp = e.getValue().hp - damage;
					if (e.getValue().hp <= 0) {
						GameState.instance().getScore().killMonster(e.getValue());
						
						action = new Action(GameConstants.ACT_MSG,
							GameConstants.ACT_DETAIL_ATK_TO_MONSTER_AND_KILL,
							GameState.instance().getActivity().getString(R.string.quest_msg_0002, e.getValue().name));
						actionList.add(action);
						
						action = new Action(GameConstants.ACT_KILL_MONSTER,
								GameConstants.ACT_DETAIL_ATK_TO_MONSTER_AND_KILL, e.getKey());
						actionList.add(action);
						
						Action actionStatusUp = player.statusUp(e.getValue().getStatusUpPoint());
						if (actionStatusUp != null) {
							actionList.add(actionStatusUp);
						}
					}
					// 投げたアイテムを削除
					if (item.isEquiped()) {
						// An equipped item is unequipped before it leaves the inventory, so no
						// slot keeps pointing at a deleted item.
						GameState.instance().getPlayer().removeEquip(item);
					}
					GameState.instance().getInventory().deleteCurrentItem();
					
					return;
				}
				// Logged for each monster entry that did not match the target square.
				GameLog.info(String.format("target=%s, e.getValue().x=%d, e.getValue().y=%d",
						target, e.getValue().x, e.getValue().y));
			}
			
		} else if (hitWall) {
			// A throw that hits a wall shows the miss message at the wall square and consumes the
			// item.
			Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
					GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_ITEM,
					GameState.instance().getActivity().getString(R.string.quest_msg_0006, item.getMstItem().getName()),
					coordinateMosnter,
					player.getCoordinate(),
					null,
					item);
			actionList.add(action);
			
			// 投げたアイテムを削除
			if (item.isEquiped()) {
				GameState.instance().getPlayer().removeEquip(item);
			}
			GameState.instance().getInventory().deleteCurrentItem();
		} else {
			coordinateMosnter = new Coordinate(3, coordinate.x, coordinate.y);
			
			// When nothing was hit, the item lands on the last square if the map allows a drop
			// there. That drop action keeps the item in the inventory here and carries the
			// inventory cursor in num. If no drop is allowed, the item is consumed with a miss
			// message.
			if (GameState.instance().getQuestMap().isEnableDropItem(coordinate.x, coordinate.y)) {
				// ドロップ処理
				Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
						GameConstants.ACT_DETAIL_THROW_AND_DROP_ITEM,
						GameState.instance().getActivity().getString(R.string.quest_msg_0007, item.getMstItem().getName()),
						coordinateMosnter,
						player.getCoordinate(), null, item,
						new Coordinate(4, coordinate.x, coordinate.y));
				action.num = GameState.instance().getInventory().getCursor();
				actionList.add(action);
				
			} else {
				// マップアイテム描画
				Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
						GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_ITEM,
						GameState.instance().getActivity().getString(R.string.quest_msg_0006, item.getMstItem().getName()),
						coordinateMosnter,
						player.getCoordinate(), null, item);
				actionList.add(action);
				
				// 投げたアイテムを削除
				if (item.isEquiped()) {
					GameState.instance().getPlayer().removeEquip(item);
				}
				GameState.instance().getInventory().deleteCurrentItem();
			}
			return;
		}
	}
	
	public void changeItem(InventoryItem item) {
		// QuestMap.changeItem swaps the held item with the one under the player and returns the
		// item taken, which the message names along with the one left behind.
		InventoryItem droppedItem = GameState.instance().getQuestMap().changeItem(item);
		Action action = new Action(GameConstants.ACT_MSG,
				GameState.instance().getActivity().getString(R.string.quest_msg_0009,
				item.getMstItem().getName(), droppedItem.getMstItem().getName()));
		actionList.add(action);
		SoundManager.instance().startOnce(SoundId.Get);
	}
	
	/**
	 * Places the item on the player's square, queues a message, and removes the current inventory
	 * item.
	 */
	public void dumpItem(InventoryItem item) {
		Adventurer player = GameState.instance().getPlayer();
		GameState.instance().getQuestMap().dumpItem(item, player.x, player.y);
		
		Action action = new Action(GameConstants.ACT_MSG,
				GameState.instance().getActivity().getString(R.string.quest_msg_0008, item.getMstItem().getName()));
		actionList.add(action);
		GameState.instance().getInventory().deleteCurrentItem();
		SoundManager.instance().startOnce(SoundId.Dump);
	}
	
	/**
	 * Only items of type Drug reach player.drink(), whose returned text is added after the header
	 * line. For other types only the header message is queued.
	 */
	public void drink(InventoryItem item) {
		Action action = null;
		StringBuilder builder = new StringBuilder();
		
		builder.append(GameState.instance().getActivity().getString(R.string.quest_msg_0012,
				item.getMstItem().getName()));
		builder.append("\n");
		
		if (item.getMstItem().getType() == TileType.Drug) {
			Adventurer player = GameState.instance().getPlayer();
			
			builder.append(player.drink(item));
		}
		
		action = new Action(GameConstants.ACT_MSG,
				builder.toString());
		actionList.add(action);
		
		new QuestMusicTask(SoundId.Drink).execute();
	}
	
	/**
	 * Reads a scroll. The area effects act on every monster in the map at once. Non-damage effects
	 * append their text to a single message queued after the item is deleted. The damage effects
	 * queue one message per monster and return early. Effects with no case here give only the
	 * header line.
	 */
	public void read(InventoryItem item) {
		Action action = null;
		
		new QuestMusicTask(SoundId.Read).execute();
		
		StringBuilder builder = new StringBuilder();
		
		builder.append(GameState.instance().getActivity().getString(R.string.quest_msg_0301,
				item.getMstItem().getName()));
		builder.append("\n");
		
		FloorMonster monster = null;
		switch (item.getMstItem().getUseEffect()) {
		case allFreeze:
			builder.append(GameState.instance().getActivity().getString(R.string.quest_msg_0303));
			
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				monster = e.getValue();
				monster.setFleeze();
			}
			break;
			
		case allConfuse:
			builder.append(GameState.instance().getActivity().getString(R.string.quest_msg_0302));
			
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				monster = e.getValue();
				monster.setConfuse();
			}
			break;
			
		case allPoison:
			builder.append(GameState.instance().getActivity().getString(R.string.quest_msg_0304));
			
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				monster = e.getValue();
				monster.setPoison();
			}
			break;
			
		case allSleep:
			builder.append(GameState.instance().getActivity().getString(R.string.quest_msg_0305));
			
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				monster = e.getValue();
				monster.setSleep();
			}
			break;
			
		case allWeakness:
			builder.append(GameState.instance().getActivity().getString(R.string.quest_msg_0306));
			
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				monster = e.getValue();
				monster.setWeakness();
			}
			break;
			
		case allSlow:
			builder.append(GameState.instance().getActivity().getString(R.string.quest_msg_0307));
			
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				monster = e.getValue();
				monster.setSlow();
			}
			break;
			
		case allDamage:
			// The header is queued first, so that the per-monster damage lines follow it.
			actionList.add(new Action(GameConstants.ACT_MSG,
					builder.toString()));
			
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				monster = e.getValue();
				// Half of the current hp with integer math, for example 37 takes 18. A positive hp
				// can never drop to zero this way, and no kill actions are queued. The 9/10 and
				// 7/10 cuts below work the same way: 10 hp minus 9 leaves 1.
				int damage = monster.hp / 2;
				action = new Action(GameConstants.ACT_MSG,
						GameState.instance().getActivity().getString(R.string.quest_msg_0308, monster.getName(), damage));
				actionList.add(action);
				monster.hp -= damage;
			}
			GameState.instance().getInventory().deleteCurrentItem();
			return;
			
		case allDamage2:
			actionList.add(new Action(GameConstants.ACT_MSG,
					builder.toString()));
			
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				monster = e.getValue();
				int damage = monster.hp * 9/10;
				action = new Action(GameConstants.ACT_MSG,
						GameState.instance().getActivity().getString(R.string.quest_msg_0308, monster.getName(), damage));
				actionList.add(action);
				monster.hp -= damage;
			}
			Adventurer player = GameState.instance().getPlayer();
			
			// The player also loses 90% of current hp, for example 50 becomes 5. It is applied
			// immediately through damage(), not deferred to actionOnce().
			int damage = player.getHp() * 9 / 10;
			action = new Action(GameConstants.ACT_MSG,
					GameState.instance().getActivity().getString(R.string.quest_msg_0308, player.getName(), damage));
			actionList.add(action);
			player.damage(player.getHp() * 9/10);
			
			GameState.instance().getInventory().deleteCurrentItem();
			return;

		case allDamage3:
			actionList.add(new Action(GameConstants.ACT_MSG,
					builder.toString()));
			
			for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
				monster = e.getValue();
				// Monsters lose 70% of current hp, for example 40 takes 28.
				damage = monster.hp * 7/10;
				action = new Action(GameConstants.ACT_MSG,
						GameState.instance().getActivity().getString(R.string.quest_msg_0308, monster.getName(), damage));
				actionList.add(action);
				monster.hp -= damage;
			}
			GameState.instance().getInventory().deleteCurrentItem();
			return;

		}
		
		// Common ending for the non-damage effects: the scroll is removed, then the combined
		// message is queued.
		GameState.instance().getInventory().deleteCurrentItem();
		action = new Action(GameConstants.ACT_MSG,
				builder.toString());
		actionList.add(action);
	}
	
	public void eat(InventoryItem item) {
		Action action = null;
		
		String eatMessage = GameState.instance().getActivity().getString(R.string.quest_msg_0016, item.getMstItem().getName());
		
		// player.eat() applies the food and returns the text shown on the second line of the
		// message.
		String resultMessage = GameState.instance().getPlayer().eat(item);
		
		action = new Action(GameConstants.ACT_MSG,
				eatMessage + "\n" + resultMessage);
		actionList.add(action);
		
		new QuestMusicTask(SoundId.Eat).execute();
	}
	
	/**
	 * Unequips the item, queues the message and plays the equip sound.
	 */
	public void removeEquip(InventoryItem item) {
		GameState.instance().getPlayer().removeEquip(item);
		Action action = new Action(GameConstants.ACT_MSG,
				GameState.instance().getActivity().getString(R.string.quest_msg_0011, item.getMstItem().getName()));
		actionList.add(action);
		new QuestMusicTask(SoundId.Equip).execute();
	}
	
	/**
	 * Shows the reward_4 message in the shop with the button state for no ad ready (0), dropping
	 * any pending actions first.
	 */
	public void outputMessageDisableAd(Activity activity) throws Exception {
		GameLog.called();
		
		StringBuffer builder = new StringBuffer();
		builder.append(activity.getString(R.string.reward_4));
		actionList.clear();
		
		GameState.instance().getQuestViewController().drawShopButton(0);
		QuestDrawTask task = new QuestDrawTask();
		task.setAction(new Action(GameConstants.ACT_OPEN_SHOP_MENU, GameConstants.ACT_DETAIL_REWARD, builder.toString()));
		task.execute();
	}
	

	/**
	 * Breath along the breather's facing direction for up to five squares. The breather can be a
	 * breath monster or the player in dragon form. It returns the damage worked out, or -1 when
	 * nothing was damaged, and queues its actions directly into actionList.
	 */
	private int attackBreath(Creature monster) throws Exception {
		GameLog.called();
		int damage = -1;
		
		int direction = monster.getDirection();
		Coordinate coordinate = monster.getCoordinateDirection();
		
		for (int i =0; i < 5; i++) {
			// 進行方向にプレイヤーが存在した場合
			if (TileType.Player.getSymbol().equals(GameState.instance().getQuestMap().getCharactorMap()[coordinate.x][coordinate.y])) {
				GameLog.debug("プレイヤーにプレス攻撃");
				
				Coordinate c = new Coordinate(3, coordinate.x, coordinate.y);
				Action action = null;
				// An accessory that guards against breath blocks it: a message naming the
				// accessory is queued and damage stays -1.
				if (GameState.instance().getPlayer().isEquipGuardBreath()) {
					action = new Action(GameConstants.ACT_MSG_AND_ANIME,
							GameConstants.ACT_DETAIL_ATK_TO_PLAYER_BY_BREATH,
							GameState.instance().getActivity().getString(R.string.quest_msg_0022,
									monster.getName(), GameState.instance().getPlayer().getEquipAccessory().getMstItem().getName()),
							c,
							monster.getCoordinate(), null);
				} else {
					
					// A breather with under 100 hp deals 0..2 plus 10% of the player's max hp; a
					// stronger one deals 0..9 plus 30%. Example: hpMax 60 against a 150 hp
					// breather gives 18 + 0..9.
					damage = monster.getHp() < 100 ? GameUtil.getRandomNumZeroStart(3) + GameState.instance().getPlayer().getHpMax() * 10/100 : GameUtil.getRandomNumZeroStart(10) + GameState.instance().getPlayer().getHpMax() * 30/100;
					
					action = new Action(GameConstants.ACT_MSG_AND_ANIME,
							GameConstants.ACT_DETAIL_ATK_TO_PLAYER_BY_BREATH,
							GameState.instance().getActivity().getString(R.string.quest_msg_0021,
									monster.getName(), damage),
							c,
							monster.getCoordinate(), null);
					// The player's hp is reduced only when actionOnce() processes this
					// ATK_TO_PLAYER_BY_BREATH action.
					action.num = damage;
				}
				actionList.add(action);
				break;
				
			} else if (monster.tip.isMonster() || !TileType.isMonsterSymbol(GameState.instance().getQuestMap().getCharactorMap()[coordinate.x][coordinate.y])) {
				// 進行方向に壁
				if (TileType.fromSymbol(GameState.instance().getQuestMap().getMap()[coordinate.x][coordinate.y]).isSolid()) {
					// A solid tile ends the breath without effect. The scan continues past empty
					// squares, and for monster breathers past other monsters as well, because the
					// condition above lets them through.
					break;
				}
				
				coordinate = monster.getCoordinateDirection(coordinate, direction);
				
			} else {
				GameLog.debug("モンスターにプレス攻撃");
				
				Coordinate c = new Coordinate(3, coordinate.x, coordinate.y);
				
				String target = GameState.instance().getQuestMap().getCharactorMap()[c.x][c.y];
				for (Map.Entry<Integer, FloorMonster> e : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
					// The map scan stops at the first entry whose hp is zero or below, whether or
					// not it is the target.
					if (e.getValue().hp <= 0) {
						break;
					}
					
					if (e.getValue().tip.getSymbol().equals(target)
							&& e.getValue().x == coordinate.x && e.getValue().y == coordinate.y) {

						// Damage to a monster is 30 to 69 plus 30% of its max hp. Example: hpMax
						// 80 gives 24 + 30..69, that is 54 to 93. Unlike a hit on the player, it
						// is applied at once.
						damage = GameUtil.getRandomNumZeroStart(40) + 30 + e.getValue().getHpMax() * 30/100;
						
						Action action = new Action(GameConstants.ACT_MSG_AND_ANIME,
								GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_BREATH,
								GameState.instance().getActivity().getString(R.string.quest_msg_0021,
										monster.getName(), damage),
								c, monster.getCoordinate(), null);
						action.num = damage;
						actionList.add(action);
						
						e.getValue().hp -= damage;
						
						
						if (e.getValue().hp <= 0) {
							GameState.instance().getScore().killMonster(e.getValue());
							
							action = new Action(GameConstants.ACT_MSG,
								GameConstants.ACT_DETAIL_ATK_TO_MONSTER_AND_KILL,
								GameState.instance().getActivity().getString(R.string.quest_msg_0002, e.getValue().name));
							actionList.add(action);
							
							action = new Action(GameConstants.ACT_KILL_MONSTER,
									GameConstants.ACT_DETAIL_ATK_TO_MONSTER_AND_KILL, e.getKey());
							actionList.add(action);
							
							Action actionStatusUp = GameState.instance().getPlayer().statusUp(e.getValue().getStatusUpPoint());
							if (actionStatusUp != null) {
								actionList.add(actionStatusUp);
							}
							
						}
					}
				}
				// The breath stops at the first monster reached.
				break;
			}
		}
		
		// -1 when the breath hit nothing or was guarded; otherwise the last damage worked out,
		// which can come from hitting a monster as well as the player.
		return damage;
	}
	
	/**
	 * Resolves the stairs menu after the queued actions are gone, polling once per second. Cursor
	 * 0 descends: from floor 50 onward the ending starts and false is returned. Otherwise the
	 * warehouse items are saved if the current map is TwinRoomVault, the floor advances, the new
	 * map loads, and the quest is saved. Any other cursor only returns true.
	 */
	public boolean executeStairs() throws Exception {
		GameLog.called();
		while (!actionList.isEmpty()) {
			GameLog.debug("actionList Size=" + actionList.size());
			Thread.sleep(1000);
		}
		
		if (GameState.instance().getStairsCursor() == 0) {
			if (GameState.instance().getFloorCount() >= 50) {
				
				GameState.instance().getQuest().goEnding();
				return false;
				
			} else {
				if (GameState.instance().getQuestMap().getMapName().equals(TwinRoomVault.class.getSimpleName())) {
					GameLog.debug("街です");
					GameState.instance().getQuestMap().saveWarehouseItems(GameState.instance().getActivity());
				}
				// The hint-tile bonus becomes available again on the new floor.
				movedHintNowFloor = false;
				
				new QuestMusicTask(SoundId.GoNextFloor).execute();
				GameState.instance().nextFloor();
				
				GameState.instance().getQuestMap().loadMap();
				// The save happens after loadMap(), so the stored quest reflects the new floor.
				QuestDto questDto = new QuestDto(GameState.instance().getPlayer());
				QuestDao.saveQuest(GameState.instance().getActivity(), questDto);
				
			}
		}
		return true;
	}
	
	/**
	 * Sets the ending flag before queuing the restart, so that actionOnce() plays the ending music
	 * and marks the game ended instead of the defeat voice.
	 */
	public void goEnding() throws Exception {
		GameState.instance().setEnding(true);
		actionList.clear();
		actionList.add(new Action(GameConstants.ACT_RESTART));
		actionOnce();
	}
	
	/**
	 * Queues a restart, which actionOnce() turns into the score screen.
	 */
	public void diePlayer() throws Exception {
		
		actionList.add(new Action(GameConstants.ACT_RESTART));
		actionOnce();
	}
	
	/**
	 * Processes the action list held by GameState's quest, in order. Monster kills, monster moves
	 * and menu openings are handled and removed without stopping. A message, an animation, a
	 * restart or a continue-with-ads stops the loop, leaving the remaining actions queued for a
	 * later call. The method is synchronized, so two callers cannot walk the list at the same
	 * time.
	 */
	public synchronized void actionOnce() throws Exception {
		
		GameLog.info("ActionListSize=" + GameState.instance().getQuest().getActionList().size());

		for (Action x : GameState.instance().getQuest().getActionList()) {
			GameLog.info("actionType=" + GameConstants.getActionTypeName(x.actionType));
		}
		
		Iterator<Action> it = GameState.instance().getQuest().getActionList().iterator();
		
		while (it.hasNext()) {
			
			Action action = it.next();
			GameLog.info(String.format("this action : actionType=%s, actionDetail=%d",
					GameConstants.getActionTypeName(action.actionType), action.actionDetail));
			if (action.actionType == GameConstants.ACT_KILL_MONSTER) {
				// monster の死
				FloorMonster monster = GameState.instance().getQuestMap().getMonsterMap().remove(action.monsterIndex);
				// The dead monster's cell is cleared, and the drop rate of its Monster entry is
				// rolled to decide whether an item drops at its position.
				GameState.instance().getQuestMap().getCharactorMap()[monster.x][monster.y] = TileType.None.getSymbol();
				
				if (GameUtil.getRandomNumZeroStart(100) < Monster.toEnum(monster.tip).getDropRate()) {
					// dropItem
					dropItem(monster.getCoordinate());
				}
				
				new QuestDrawTask().execute();
				
				it.remove();
				
			} else if (action.actionType == GameConstants.ACT_MSG_AND_ANIME) {
				
				// The deferred damage to the player is applied here, as the attack animation
				// starts, followed by a vibration.
				if (action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER
						|| action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER_BY_BREATH
						|| action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER_WITH_KNOCKBACK) {
					
					GameState.instance().getPlayer().damage(action.num);
					
					VibrationHelper.vibrate();
					
				} else if (action.actionDetail == GameConstants.ACT_DETAIL_FIND_HIDDEN_DOOR) {
					
					// Reveals the door queued by attackShortRange, using the action's dst
					// coordinate.
					GameState.instance().getQuestMap().findHiddenDoor(action.dst.x, action.dst.y);
				}
				
				if (action.msg != null && !action.msg.isEmpty()) {
					GameLog.debug("アニメーション描画にメッセージも付与されています.msg=" + action.msg);
					
					QuestMessageTask questMessageTask = new QuestMessageTask();
					questMessageTask.setMsg(action.msg);
					questMessageTask.execute();
				}
				
				QuestDrawTask task = new QuestDrawTask();
				task.setAction(action);
				task.execute();
				// Removing the action before breaking means the next call resumes with the
				// following entry.
				it.remove();
				
				break;
			
			} else if (action.actionType == GameConstants.ACT_ANIME
					&& action.actionDetail == GameConstants.ACT_DETAIL_MOVE_MONSTER) {
				// A queued monster move tries at most two directions chosen by judgeDirection()
				// and stays put if both are blocked. Processing continues without a break, so
				// consecutive moves are carried out together.
				FloorMonster monster = (FloorMonster) action.charactor;
				
				for (int i = 0; i <2; i++) {
					monster.judgeDirection();
					if (GameState.instance().getQuestMap().move(monster)) {
						GameState.instance().getQuestMap().executeMove(monster);
						break;
					} else {
						GameLog.info("移動先に障害物があります。リトライします。");
					}
				}
				if (action.msg != null && !action.msg.isEmpty()) {
					GameLog.debug("アニメーション描画にメッセージも付与されています.msg=" + action.msg);
					QuestMessageTask questMessageTask = new QuestMessageTask();
					questMessageTask.setMsg(action.msg);
					questMessageTask.execute();
				}
				new QuestDrawTask().execute();
				it.remove();
				
			} else if (action.actionType == GameConstants.ACT_OPEN_STAIRS_MENU) {
				// Opening the stairs or hint menu swaps in their buttons and draws the menu
				// without stopping the loop.
				GameState.instance().getQuestViewController().drawStairsButton();
				QuestDrawTask task = new QuestDrawTask();
				task.setAction(action);
				task.execute();
				it.remove();
				
			} else if (action.actionType == GameConstants.ACT_OPEN_HINT_MENU) {
				GameState.instance().getQuestViewController().drawYesNoButton();
				QuestDrawTask task = new QuestDrawTask();
				task.setAction(action);
				task.execute();
				it.remove();
				
			} else if (action.actionType == GameConstants.ACT_MSG) {
				// Status messages act on the player by default. CHANGE_STATUS heals the player for
				// a heal, and otherwise changes the status of the creature stored in the action.
				// The stat-up details raise the player's stats by action.num and play the level-up
				// sound.
				Creature creature = GameState.instance().getPlayer();
				
				if (action.actionDetail == GameConstants.ACT_DETAIL_CURE_STATUS) {
					creature.resetStatus();
					
				} else if (action.actionDetail == GameConstants.ACT_DETAIL_CHANGE_STATUS) {
					if (action.status == StatusEffect.heal) {
						creature.cure(action.num);
					} else {
						action.charactor.changeStatus(action.status);
					}
					
				} else if (action.actionDetail == GameConstants.ACT_DETAIL_STATUS_UP_SRA
						|| action.actionDetail == GameConstants.ACT_DETAIL_STATUS_UP_SRA_ZOMBIE) {
					new QuestMusicTask(SoundId.LevelUp).execute();
					creature.statusUpShortRangeAttack(action.num);
					
				} else if (action.actionDetail == GameConstants.ACT_DETAIL_STATUS_UP_LRA
						|| action.actionDetail == GameConstants.ACT_DETAIL_STATUS_UP_LRA_ZOMBIE) {
					new QuestMusicTask(SoundId.LevelUp).execute();
					creature.statusUpLongRangeAttack(action.num);
					
				} else if (action.actionDetail == GameConstants.ACT_DETAIL_STATUS_UP_DEF
						|| action.actionDetail == GameConstants.ACT_DETAIL_STATUS_UP_DEF_ZOMBIE) {
					new QuestMusicTask(SoundId.LevelUp).execute();
					creature.statusUpDefence(action.num);
					
				} else if (action.actionDetail == GameConstants.ACT_DETAIL_STATUS_UP_HP
						|| action.actionDetail == GameConstants.ACT_DETAIL_STATUS_UP_HP_ZOMBIE) {
					new QuestMusicTask(SoundId.LevelUp).execute();
					creature.statusUpHitPoint(action.num);
					
				} else if (action.actionDetail == GameConstants.ACT_DETAIL_STATUS_DOWN) {
					creature.statusDown(action.num);
				}
				
				// Each message vibrates the device and is shown on its own; the loop breaks after
				// it.
				VibrationHelper.vibrate();
				QuestMessageTask questMessageTask = new QuestMessageTask();
				questMessageTask.setMsg(action.msg);
				questMessageTask.execute();
				
				new QuestDrawTask().execute();
				it.remove();
				
				break;
				
			} else if (action.actionType == GameConstants.ACT_RESTART) {
				SoundManager.instance().pauseBgm();
				// At the ending, the ending music plays and the game is marked ended. After a
				// defeat, one of three voices plays at 30/30/40 out of 100.
				if (GameState.instance().isEnding()) {
					SoundManager.instance().startBgm(GameState.instance().getActivity(), SoundId.Ending);
					PocketRogueDataDao.markEnded(GameState.instance().getActivity());
				} else {
					int random = GameUtil.getRandomNumZeroStart(100);
					if (random < 30) {
						SoundManager.instance().startOnce(SoundId.LoseVoiceBeast);
					} else if (random < 60) {
						SoundManager.instance().startOnce(SoundId.LoseVoiceSoul);
					} else {
						SoundManager.instance().startOnce(SoundId.LoseVoiceDeamon);
					}
					
				}
				GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_SCORE);
				GameState.instance().getQuestViewController().drawScoreButton();
				GameState.instance().getActivity().getMessageView().setText("");
				GameState.instance().getActivity().getStatusView().setText("");
				
				// ranking、スコア登録
				RankingManager.instance().write(GameState.instance().getScore().getScore());

				// The saved quest is cleared after the score is written to the ranking.
				QuestDao.clearQuest(GameState.instance().getActivity());
				
				String scoreMessage = GameState.instance().getScore().getScoreMessage(GameState.instance().getActivity());
				action.msg = scoreMessage;
				
				// The monster recorded as the killer is marked lost in the library; continuing
				// with an ad clears this record beforehand.
				if (GameState.instance().getScore().getKillMonster() != null) {
					LibraryDao.markLost(GameState.instance().getActivity(), GameState.instance().getScore().getKillMonster().toString());
				}			

				QuestDrawTask task = new QuestDrawTask();
				task.setAction(action);
				task.execute();
				
				it.remove();
				// Anything left in the list is dropped, because the score screen ends the run.
				GameState.instance().getQuest().getActionList().clear();
				// 以降は実行されない
				break;
				
			} else if (action.actionType == GameConstants.ACT_OPEN_SHOP_MENU) {
				// The shop opens normally while the ad count is under GameState.AD_LIMIT_COUNT;
				// past the limit, the after-ads screen with yes/no buttons is shown instead.
				if (GameState.instance().getAdCount() < GameState.AD_LIMIT_COUNT) {
					GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_SHOP);
					GameState.instance().getQuestViewController().drawShopButton(action.num);
				} else {
					GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_AFTER_ADS);
					GameState.instance().getQuestViewController().drawYesNoButton();
				}
				QuestDrawTask task = new QuestDrawTask();
				task.setAction(action);
				task.execute();
				it.remove();
				
			} else if (action.actionType == GameConstants.ACT_OPEN_PERSON_MENU) {
				// Persons and tutorials share this menu, and their text travels in action.msg.
				GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_PERSON);
				GameState.instance().getQuestViewController().drawYesNoButton();
				QuestDrawTask task = new QuestDrawTask();
				task.setAction(action);
				task.execute();
				it.remove();
				
			} else if (action.actionType == GameConstants.ACT_CONTINUE_WITH_ADS) {
				// Offering the ad continue discards the rest of the queue; the choice is then
				// handled by executeContinueWithAds().
				GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_CONTINUE_ADS_MENU);
				GameState.instance().getQuestViewController().drawStairsButton();	// Yes No ボタンに置き換えています。
				QuestDrawTask task = new QuestDrawTask();
				task.setAction(action);
				task.execute();
				it.remove();
				GameState.instance().getQuest().getActionList().clear();
				// 以降は実行されない
				break;
			}
		}
		
	}
	
	/**
	 * Delegates to QuestMap.dropItem, which actionOnce() calls after a successful drop roll.
	 */
	private void dropItem(Coordinate coordinate) {
		GameLog.debug(String.format("x=%d, y=%d", coordinate.x, coordinate.y));
		GameState.instance().getQuestMap().dropItem(coordinate);
	}

	/**
	 * Returns the live list, so changes made by callers show up in this manager's queue.
	 */
	public List<Action> getActionList() {
		return actionList;
	}
}
