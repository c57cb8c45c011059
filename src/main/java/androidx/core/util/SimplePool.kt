/*
 * Keeps up to a fixed number of instances for reuse in an array that works as a stack: release
 * pushes onto the top, and acquire pops the most recently released instance.
 */
package androidx.core.util

import androidx.core.util.Pools.Pool

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    @JvmField
    val pool: Array<Any?>
    @JvmField
    var poolSize = 0

    init {
        // A pool size of zero or less makes the constructor throw IllegalArgumentException.
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls<Any>(maxPoolSize)
    }

    override fun acquire(): T? {
        // An empty pool gives null.
        poolSize.takeIf { it > 0 }?.let {
            poolSize = it - 1
            val instance = pool[poolSize]
            @Suppress("UNCHECKED_CAST")
            val result = instance as T
            // Clearing the slot stops the pool from holding a reference to the instance it hands
            // out.
            pool[poolSize] = null
            return result
        }

        return null
    }

    override fun release(instance: T): Boolean {
        // The check compares by identity in a linear scan, so releasing the same instance twice
        // throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        // When the pool is full, this returns false and does not keep the instance.
        return (poolSize < pool.size).also {
            if (it) {
                pool[poolSize] = instance
                ++poolSize
            }
        }
    }

    fun isInPool(instance: Any): Boolean {
        for (i in 0 until poolSize) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}
