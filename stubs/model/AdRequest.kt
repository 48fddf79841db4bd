package model

/**
 * Stand-in for the video ad network's common type of the ads a request is answered with.
 */
interface AdRequest
