package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

/**
 * Returns EnterTransition.None for every transition; the scope argument is never read.
 */
class NoEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition { override fun invoke(p1: AnimatedContentTransitionScope<*>) = EnterTransition.None }
