package com.common.support.effect.annotation

/**
 * Marks effect API whose result may still change; callers opt in.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class EffectExperimental
