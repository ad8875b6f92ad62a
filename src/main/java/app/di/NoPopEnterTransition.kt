package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

/**
 * Ignores the transition scope and always yields EnterTransition.None.
 */
class NoPopEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition { override fun invoke(p1: AnimatedContentTransitionScope<*>) = EnterTransition.None }
