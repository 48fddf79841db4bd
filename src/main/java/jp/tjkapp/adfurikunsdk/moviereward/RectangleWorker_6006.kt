/*
 * Uses BannerWorker_6006 unchanged as a rectangle worker, adding nothing of its own.
 */
package jp.tjkapp.adfurikunsdk.moviereward

internal class RectangleWorker_6006 : BannerWorker_6006()
