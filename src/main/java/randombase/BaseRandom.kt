package randombase

import java.util.Random

/**
 * A kotlin.random.Random drawing from a java.util.Random that subclasses supply; the ranged
 * draws are open so a source can use its generator's own bounded methods.
 */
abstract class BaseRandom : kotlin.random.Random() {
    abstract fun random(): Random

    override fun nextBits(bitCount: Int): Int = random().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    open fun nextInt2(from: Int, until: Int): Int = nextInt(from, until)
    open fun nextLong2(bound: Long): Long = nextLong(bound)
    open fun nextDouble2(bound: Double): Double = nextDouble(bound)
    open fun nextLongInRange(lowerBound: Long, upperBound: Long): Long = nextLong(lowerBound, upperBound)
}
