/*
 * Constants for item effects, declared in groups separated by blank lines; the enum has no fields
 * or methods, so only the names and ordinals carry meaning.
 */
package com.game.sh_crew.pocketrogue.core;

public enum ItemAbility {

	cureHp20parcent,
	cureHp80parcent,

	cureStatus,
	Seriousness,

	statusUp,

	allConfuse,
	allFreeze,
	allPoison,
	allSleep,
	allWeakness,
	allSlow,
	allDamage,

	food,
	food_large,
	food_favorite,

	attackDeamon,
	attackSoul,
	attack,
	attackBeast,
	attackReptale,
	allDamage2,
	allDamage3,

	poison,
	sleep,

	meetRotten,
	meetDragon,
	meetZombie,
	meetNymph,
	;

}
