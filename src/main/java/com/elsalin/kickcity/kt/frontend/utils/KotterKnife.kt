package com.elsalin.kickcity.kt.frontend.utils

/**
 * Bound views are cached per target, so a recreated view needs this reset before binding again.
 */
object KotterKnife {
    /**
     * Drops cache entry associated with provided target
     * Better to use during unbinding
     *
     * @param  target whose cache should be dropped
     */
    fun reset(target: Any) = LazyRegistry.reset(target)
}
