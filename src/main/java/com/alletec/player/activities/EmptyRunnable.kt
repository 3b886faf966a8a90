package com.alletec.player.activities

/**
 * Runnable that does nothing.
 */
class EmptyRunnable : Runnable {
    /**
     * Empty body, so running or posting it has no effect.
     */
    override fun run() {
    }
}
