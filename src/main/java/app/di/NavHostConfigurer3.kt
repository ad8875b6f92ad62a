package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import v.w0_2

/**
 * Ignores the transition scope and always yields w0_2.a.
 */
class NavHostConfigurer3 : (AnimatedContentTransitionScope<*>) -> w0_2 { override fun invoke(p1: AnimatedContentTransitionScope<*>) = w0_2.a }
