/*
 * Carries one game event from the code that produces it to the code that reacts to it. It holds a
 * type and detail code, an optional message, coordinates, a bitmap, the acting creature, an item
 * or a status effect. Each constructor logs through GameLog, then fills only the fields its
 * arguments cover. The other fields keep their initial sentinels of -1 or null. The fields are
 * package-private, so classes in the same package read them directly.
 */
package com.game.sh_crew.pocketrogue.core;

import android.graphics.Bitmap;

/**
 * アクション情報
 * 
 */
public class Action {

    String str;
    
	/**
	 * -1 marks an unset code; constructors that take no actionDetail leave it at -1, which readers
	 * can test for.
	 */
	int actionType = -1;
	int actionDetail = -1;
	String msg = null;
	/**
	 * Stays -1 unless one of the two index constructors sets it, which tie the action to a monster
	 * by position in a list rather than by reference.
	 */
	int monsterIndex = -1;
	Coordinate dst = null;
	Coordinate src = null;
	Bitmap bitmap = null;
	Creature charactor = null;
	InventoryItem item = null;
	/**
	 * Set only by the constructor that also takes an item; it gives that item's drop position.
	 */
	Coordinate dropCoordinate = null;
	/**
	 * Set only by the FloorMonster constructor with the extra coordinate.
	 */
	Coordinate knockbackCoordinate = null;
	/**
	 * status is filled only by the five-argument creature constructor; num is set by no
	 * constructor and starts at 0, not at the -1 sentinel used above.
	 */
	StatusEffect status;
	int num;



	public Action(int actionType, int actionDetail, String msg, Creature charactor, StatusEffect status){
        GameLog.info(String.format("Actionを生成. actionType=%d, actionDetail=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.actionDetail = actionDetail;
		this.msg = msg;
		this.charactor = charactor;
		this.status = status;
	}

	
	public Action(int actionType, int actionDetail, String msg, Creature charactor){
        GameLog.info(String.format("Actionを生成. actionType=%d, actionDetail=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.actionDetail = actionDetail;
		this.msg = msg;
		this.charactor = charactor;
	}
	
	public Action(int actionType,int actionDetail, String msg){
        GameLog.info(String.format("Actionを生成. actionType=%d, actionDetail=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.actionDetail = actionDetail;
		this.msg = msg;
		
	}
	/**
	 * Message-only action; actionDetail stays at its -1 default.
	 */
	public Action(int actionType, String msg){
        GameLog.info(String.format("Actionを生成. actionType=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.msg = msg;
		
	}
	
	/**
	 * charactor is typed FloorMonster here but stored as Creature, so this overload applies to
	 * monster-driven actions with a source and destination.
	 */
	public Action(int actionType,int actionDetail, String msg, Coordinate dst,Coordinate src, Bitmap bitmap,FloorMonster charactor){
        GameLog.info(String.format("Actionを生成. actionType=%d, actionDetail=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.actionDetail = actionDetail;
		this.msg = msg;
		this.dst = dst;
		this.src = src;
		this.bitmap = bitmap;
		this.charactor = charactor;
	}
	
	/**
	 * Same as the previous constructor, plus knockbackCoordinate.
	 */
	public Action(int actionType,int actionDetail, String msg, Coordinate dst,Coordinate src, Bitmap bitmap,FloorMonster charactor, Coordinate knockbackCoordinate){
        GameLog.info(String.format("Actionを生成. actionType=%d, actionDetail=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.actionDetail = actionDetail;
		this.msg = msg;
		this.dst = dst;
		this.src = src;
		this.bitmap = bitmap;
		this.charactor = charactor;
		this.knockbackCoordinate = knockbackCoordinate;
	}
	
	/**
	 * Position-based action with no actor; charactor and item stay null.
	 */
	public Action(int actionType,int actionDetail, String msg, Coordinate dst,Coordinate src, Bitmap bitmap){
        GameLog.info(String.format("Actionを生成. actionType=%d, actionDetail=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.actionDetail = actionDetail;
		this.msg = msg;
		this.dst = dst;
		this.src = src;
		this.bitmap = bitmap;
	}
	/**
	 * Like the bitmap constructor above, but it also records the item involved; dropCoordinate
	 * stays null.
	 */
	public Action(int actionType,int actionDetail, String msg, Coordinate dst,Coordinate src, Bitmap bitmap, InventoryItem item){
        GameLog.info(String.format("Actionを生成. actionType=%d, actionDetail=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.actionDetail = actionDetail;
		this.msg = msg;
		this.dst = dst;
		this.src = src;
		this.bitmap = bitmap;
		this.item = item;
	}
	public Action(int actionType,int actionDetail, String msg, Coordinate dst,Coordinate src, Bitmap bitmap, InventoryItem item, Coordinate  dropCoordinate){
        GameLog.info(String.format("Actionを生成. actionType=%d, actionDetail=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.actionDetail = actionDetail;
		this.msg = msg;
		this.dst = dst;
		this.src = src;
		this.bitmap = bitmap;
		this.item = item;
		this.dropCoordinate = dropCoordinate;
	}
	
	/**
	 * Targets a monster by index instead of by Creature reference; msg stays null.
	 */
	public Action(int actionType,int actionDetail, int monsterIndex){
        GameLog.info(String.format("Actionを生成. actionType=%d, actionDetail=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.actionDetail = actionDetail;
		this.monsterIndex = monsterIndex;
	}
	/**
	 * Bare action: every other field keeps its sentinel or default.
	 */
	public Action(int actionType){
        GameLog.info(String.format("Actionを生成. actionType=%d", actionType));
		this.actionType = actionType;
	}
	
	/**
	 * Index-based action like the one above, but it also carries a message.
	 */
	public Action(int actionType,int actionDetail, int monsterIndex, String msg){
        GameLog.info(String.format("Actionを生成. actionType=%d, actionDetail=%d", actionType, actionDetail));
		this.actionType = actionType;
		this.actionDetail = actionDetail;
		this.monsterIndex =monsterIndex;
		this.msg = msg;
	}
	
}
