package app.runtime

/**
 * This packs to code 66847.
 */
internal fun current(): Version = Version(1, 5, 31)
