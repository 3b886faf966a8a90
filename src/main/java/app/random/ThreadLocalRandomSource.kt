/*
 * Supplies random values from ThreadLocalRandom.current(), looked up on every call, so each thread
 * draws from its own generator.
 */
package app.random

import randombase.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [ThreadLocalRandomSource] uses the random number generator of the current thread.
 */
internal class ThreadLocalRandomSource : BaseRandom() {
    override fun random(): Random = ThreadLocalRandom.current()

    /**
     * Upper bounds are exclusive. from must be less than until, and bounds must be positive, or
     * IllegalArgumentException is thrown.
     */
    override fun nextInt2(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong2(bound: Long) = ThreadLocalRandom.current().nextLong(bound)
    override fun nextDouble2(bound: Double) = ThreadLocalRandom.current().nextDouble(bound)
    override fun nextLongInRange(lowerBound: Long, upperBound: Long) = ThreadLocalRandom.current().nextLong(lowerBound, upperBound)
}
