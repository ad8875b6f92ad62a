package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

/**
 * Ignores the transition scope and always yields ExitTransition.None.
 */
class NoExitTransition : (AnimatedContentTransitionScope<*>) -> ExitTransition { override fun invoke(p1: AnimatedContentTransitionScope<*>) = ExitTransition.None }
