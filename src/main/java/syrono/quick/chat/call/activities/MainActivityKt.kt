package syrono.quick.chat.call.activities

/**
 * Same values, 2 presses within 2000 ms, as onBackPressed uses.
 */
private const val REQUIRED_BACK_PRESS_COUNT = 2

private const val BACK_PRESS_INTERVAL = 2000
