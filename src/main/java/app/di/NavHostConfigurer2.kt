package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import v.u0_2

/**
 * Ignores the transition scope and always yields u0_2.a.
 */
class NavHostConfigurer2 : (AnimatedContentTransitionScope<*>) -> u0_2 { override fun invoke(p1: AnimatedContentTransitionScope<*>) = u0_2.a }
